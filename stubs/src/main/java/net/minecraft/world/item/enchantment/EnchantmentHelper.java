// Stand-in for Minecraft's EnchantmentHelper: only the members this mod calls (and its mixin targets).
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.LivingEntity;

public class EnchantmentHelper {
    /** The stand-in's entities wear no enchanted armour. */
    public static int getDepthStrider(LivingEntity entity) {
        return 0;
    }
}
