// Stand-in for Minecraft's CampfireCookingRecipe: only the members this mod calls.
package net.minecraft.world.item.crafting;

public class CampfireCookingRecipe {
}
