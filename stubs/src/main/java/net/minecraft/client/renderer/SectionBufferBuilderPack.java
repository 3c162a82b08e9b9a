// Stand-in for Minecraft's SectionBufferBuilderPack: only the members this mod calls. One buffer per block layer.
package net.minecraft.client.renderer;

import java.util.Map;
import java.util.stream.Collectors;

import com.mojang.blaze3d.vertex.ByteBufferBuilder;

public class SectionBufferBuilderPack {
    private final Map<RenderType, ByteBufferBuilder> buffers = RenderType.chunkBufferLayers().stream()
            .collect(Collectors.toMap(type -> type, type -> new ByteBufferBuilder()));

    public ByteBufferBuilder buffer(RenderType renderType) {
        return this.buffers.get(renderType);
    }

    public void clearAll() {
        this.buffers.values().forEach(ByteBufferBuilder::clear);
    }

    public void discardAll() {
        this.buffers.values().forEach(ByteBufferBuilder::discard);
    }
}
