// Stand-in for Minecraft's ShaderInstance: only the members this mod calls. A named shader with no GL program.
package net.minecraft.client.renderer;

public class ShaderInstance {
    private final String name;

    public ShaderInstance(String name) {
        this.name = name;
    }

    public int getId() {
        return 0;
    }

    public String getName() {
        return this.name;
    }

    public void apply() {
    }
}
