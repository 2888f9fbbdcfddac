// Stand-in for the game's item.
package net.minecraft.world.item;

import net.minecraft.core.Holder;

public record Item(Holder m_204114_) {
}
