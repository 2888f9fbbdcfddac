// Stand-in for the game's level: its players, and the blocks and light set at positions.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel {
    public final List<ServerPlayer> players = new ArrayList<>();
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final Map<BlockPos, Integer> light = new HashMap<>();

    public List<ServerPlayer> m_6907_() { return players; }
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, BlockState.AIR); }
    /**
     * Light is only what the map holds, with 0 elsewhere; the game works it out from sky and block
     * light.
     */
    public int m_46803_(BlockPos pos) { return light.getOrDefault(pos, 0); }
    public DamageSources m_269111_() { return new DamageSources(); }
}
