// Stand-in for Minecraft's BlockState: one shared instance per combination of a block's property values.
package net.minecraft.world.level.block.state;

import java.util.Map;

import com.mojang.serialization.Codec;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockState extends BlockBehaviour.BlockStateBase {
    // {Name: block id, Properties: {property: value name}}; unknown properties or values are skipped when read.
    public static final Codec<BlockState> CODEC = new Codec<>() {
        @Override
        public Tag toTag(BlockState state) {
            CompoundTag tag = new CompoundTag();
            tag.putString("Name", BuiltInRegistries.BLOCK.getKey(state.getBlock()).toString());
            if (!state.getValues().isEmpty()) {
                CompoundTag properties = new CompoundTag();
                state.getValues().forEach((property, value) -> properties.putString(property.getName(), valueName(property, value)));
                tag.put("Properties", properties);
            }
            return tag;
        }

        @Override
        public BlockState fromTag(Tag tag) {
            CompoundTag compound = (CompoundTag) tag;
            BlockState state = BuiltInRegistries.BLOCK.get(ResourceLocation.parse(compound.getString("Name"))).defaultBlockState();
            CompoundTag properties = compound.getCompound("Properties");
            for (String name : properties.getAllKeys()) {
                for (Property<?> property : state.getValues().keySet()) {
                    if (property.getName().equals(name)) {
                        state = withNamedValue(state, property, properties.getString(name));
                    }
                }
            }
            return state;
        }
    };

    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values, StateDefinition<Block, BlockState> definition) {
        super(owner, values, definition);
    }

    private static <T extends Comparable<T>> BlockState withNamedValue(BlockState state, Property<T> property, String valueName) {
        for (T value : property.getPossibleValues()) {
            if (property.getName(value).equals(valueName)) {
                return state.setValue(property, value);
            }
        }
        return state;
    }
}
