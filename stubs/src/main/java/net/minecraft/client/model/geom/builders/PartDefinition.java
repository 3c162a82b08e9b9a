// Stand-in for Minecraft's PartDefinition: only the members this mod calls.
package net.minecraft.client.model.geom.builders;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;

public class PartDefinition {
    private final List<float[]> boxes;
    private final Map<String, PartDefinition> children = new HashMap<>();

    /**
     * The pose is dropped here, while Minecraft's PartDefinition bakes it in as the part's
     * starting pose.
     */
    PartDefinition(List<float[]> boxes, PartPose pose) {
        this.boxes = boxes;
    }

    public PartDefinition addOrReplaceChild(String name, CubeListBuilder cubes, PartPose pose) {
        PartDefinition child = new PartDefinition(List.copyOf(cubes.boxes), pose);
        this.children.put(name, child);
        return child;
    }

    ModelPart bake() {
        Map<String, ModelPart> bakedChildren = new HashMap<>();
        this.children.forEach((name, child) -> bakedChildren.put(name, child.bake()));
        return new ModelPart(this.boxes, bakedChildren);
    }
}
