// Stand-in for Minecraft's CubeListBuilder: only the members this mod calls.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

public class CubeListBuilder {
    final List<float[]> boxes = new ArrayList<>();

    public static CubeListBuilder create() {
        return new CubeListBuilder();
    }

    /** A box from (x, y, z) of the given size, in sixteenths of a block. */
    public CubeListBuilder addBox(float x, float y, float z, float width, float height, float depth) {
        this.boxes.add(new float[] {x, y, z, width, height, depth});
        return this;
    }
}
