// Stand-in for NeoForge's ModelData: only the members this mod calls.
package net.neoforged.neoforge.client.model.data;

public class ModelData {
}
