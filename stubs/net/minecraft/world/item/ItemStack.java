// Stand-in for the game's item stack.
package net.minecraft.world.item;

import net.minecraft.core.Holder;

public record ItemStack(Item m_41720_) {
    public static final ItemStack EMPTY = new ItemStack((Item) null);

    public ItemStack(String id) { this(new Item(new Holder(id))); }

    /**
     * Only a null item is empty here; the game also counts air and a zero count as empty.
     */
    public boolean m_41619_() { return m_41720_ == null; }
}
