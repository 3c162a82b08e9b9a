// Stand-in for Minecraft's MapColor: a block's colour on maps, compared by identity (no map is drawn).
package net.minecraft.world.level.material;

public class MapColor {
    public static final MapColor NONE = new MapColor();
    public static final MapColor WOOL = new MapColor();
    public static final MapColor STONE = new MapColor();
    public static final MapColor WOOD = new MapColor();
    public static final MapColor METAL = new MapColor();
    public static final MapColor GOLD = new MapColor();
    public static final MapColor DIRT = new MapColor();
    public static final MapColor COLOR_BLACK = new MapColor();
    public static final MapColor DEEPSLATE = new MapColor();
    public static final MapColor RAW_IRON = new MapColor();

    private MapColor() {
    }
}
