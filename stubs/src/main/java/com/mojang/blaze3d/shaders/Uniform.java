// Stand-in for Mojang's Uniform: only the members this mod calls. There is no GL, so no program has uniforms.
package com.mojang.blaze3d.shaders;

public class Uniform {
    private final String name;

    public Uniform(String name) {
        this.name = name;
    }

    public static int glGetUniformLocation(int program, CharSequence name) {
        return -1;
    }

    public String getName() {
        return this.name;
    }

    public void setLocation(int location) {
    }
}
