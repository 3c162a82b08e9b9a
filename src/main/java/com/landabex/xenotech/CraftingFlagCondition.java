package com.landabex.xenotech;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.neoforged.neoforge.common.conditions.ICondition;

/**
 * A recipe condition, registered as xenotech:crafting_flag, that names one crafting flag of the
 * common config (for example {"type": "xenotech:crafting_flag", "flag": "enablePropeller"}). It
 * holds while that flag is on, so turning a flag off removes the recipe.
 */
public class CraftingFlagCondition implements ICondition {
	public static final MapCodec<CraftingFlagCondition> CODEC =
			Codec.STRING.fieldOf("flag").xmap(CraftingFlagCondition::new, condition -> condition.flag);
	
	private final String flag;
	
	public CraftingFlagCondition(String flag) {
		this.flag = flag;
	}
	
	@Override
	public boolean test(IContext context) {
		return XenoTechCraftingFlags.getFlag(flag);
	}
	
	@Override
	public MapCodec<? extends ICondition> codec() {
		return CODEC;
	}
}
