// Stand-in for the game's block.
package net.minecraft.world.level.block;

import net.minecraft.core.Holder;

public record Block(Holder m_204297_) {
}
