/*
 * Resolves a Create multiblock part to its controller block entity when that controller is of the
 * requested class; any other input comes back as the object given.
 */
package com.landabex.xenotech;

import com.simibubi.create.foundation.blockEntity.IMultiBlockEntityContainer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class CreateModCompat {
	private static final Logger LOGGER = LogManager.getLogger();
	public static <T> T lookupController(Object worldContainer, Class<T> lookupClass) {
		if (worldContainer instanceof IMultiBlockEntityContainer mbe) {
			IMultiBlockEntityContainer controllerEntity = (IMultiBlockEntityContainer) mbe.getControllerBE();
			if (controllerEntity != null && lookupClass.isInstance(controllerEntity)) {
				worldContainer = controllerEntity;
			}
		}
		return (T) worldContainer;
	}
}
