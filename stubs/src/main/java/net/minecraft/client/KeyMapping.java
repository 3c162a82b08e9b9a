// Stand-in for Minecraft's KeyMapping: only the members this mod calls. setDown stands for the player
// pressing (true) or releasing (false) the key; each press counts one click for consumeClick.
package net.minecraft.client;

public class KeyMapping {
    private final String name;
    private boolean isDown;
    private int clickCount;

    public KeyMapping(String name, int keyCode, String category) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public boolean isDown() {
        return this.isDown;
    }

    public void setDown(boolean down) {
        if (down && !this.isDown) {
            this.clickCount++;
        }
        this.isDown = down;
    }

    /** True once for each press not yet consumed. */
    public boolean consumeClick() {
        if (this.clickCount == 0) {
            return false;
        }
        this.clickCount--;
        return true;
    }
}
