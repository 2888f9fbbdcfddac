// Stand-in for the game's player: position, game mode, hands, surroundings and health.
package net.minecraft.server.level;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fluids.FluidType;

public class ServerPlayer {
    public final double x, y, z;
    public boolean creative, spectator, insideBlock;
    public FluidType eyeFluid;
    public ItemStack mainHand = ItemStack.EMPTY, offHand = ItemStack.EMPTY;
    public float health = 20;

    public ServerPlayer(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public boolean m_7500_() { return creative; }
    public boolean m_5833_() { return spectator; }
    public boolean m_5830_() { return insideBlock; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public float m_20192_() { return 1.62F; }
    public boolean isEyeInFluidType(FluidType type) { return type == eyeFluid; }
    public ItemStack m_21205_() { return mainHand; }
    public ItemStack m_21206_() { return offHand; }
    /**
     * Takes the full amount on every call, creative or not and even below zero; the game's hurt
     * can refuse damage.
     */
    public boolean m_6469_(DamageSource source, float amount) { health -= amount; return true; }
}
