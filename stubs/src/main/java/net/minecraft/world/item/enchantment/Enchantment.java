// Stand-in for Minecraft's Enchantment: only the members this mod calls (an entry of the enchantment registry).
package net.minecraft.world.item.enchantment;

public class Enchantment {
}
