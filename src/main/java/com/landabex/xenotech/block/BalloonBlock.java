/*
 * A plain block with no behaviour of its own beyond the Properties it is given.
 */
package com.landabex.xenotech.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class BalloonBlock extends Block {
    public BalloonBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

}
