// Stand-in for the game's item stack.
package net.minecraft.world.item;

public record ItemStack(Item m_41720_) {
    public static final ItemStack EMPTY = new ItemStack(null);

    public boolean m_41619_() { return m_41720_ == null; }
}
