// Stand-in for NeoForge's ModelData: only the members this mod calls. Extra data a block's model reads.
package net.neoforged.neoforge.client.model.data;

public final class ModelData {
    public static final ModelData EMPTY = new ModelData();

    private ModelData() {
    }
}
