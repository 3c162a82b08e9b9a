package com.landabex.xenotech;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

// The value here should match an entry in the META-INF/neoforge.mods.toml file
@Mod(XenoTech.MODID)
public class XenoTech {
    // Define mod id in a common place for everything to reference
    public static final String MODID = "xenotech";
    // Directly reference a log4j logger
    private static final Logger LOGGER = LogManager.getLogger();
    
    public XenoTechCommon common;
    public Object client;
    
    public XenoTech(IEventBus modEventBus, ModContainer modContainer) {
    	this.common = new XenoTechCommon(modEventBus, modContainer);
    	// The common part is built first on both sides. XenoTechClient is built only on the
    	// physical client. The field is typed Object so its declaration does not name the client
    	// class.
    	if (FMLEnvironment.dist == Dist.CLIENT) {
    		this.client = new XenoTechClient(modEventBus);
    	}        
    }
}
