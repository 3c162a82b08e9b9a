// Stand-in for Minecraft's PipeBlock: the side-connection properties that pane-like blocks share.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public abstract class PipeBlock extends Block {
    public static final BooleanProperty NORTH = BooleanProperty.create("north");
    public static final BooleanProperty EAST = BooleanProperty.create("east");
    public static final BooleanProperty SOUTH = BooleanProperty.create("south");
    /**
     * Only four sides here, where Minecraft's PipeBlock also defines UP and DOWN.
     */
    public static final BooleanProperty WEST = BooleanProperty.create("west");

    protected PipeBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
