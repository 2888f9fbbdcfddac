// Stand-in for the game's block state.
package net.minecraft.world.level.block.state;

import net.minecraft.core.Holder;
import net.minecraft.world.level.block.Block;

public record BlockState(Block m_60734_) {
    /**
     * The game's BlockState has no AIR constant; the game gets air from
     * Blocks.AIR.defaultBlockState().
     */
    public static final BlockState AIR = new BlockState("minecraft:air");

    public BlockState(String id) { this(new Block(new Holder(id))); }
}
