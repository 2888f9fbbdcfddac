// Stand-in for the game's fluids: water alone.
package net.minecraft.world.level.material;

import net.minecraftforge.fluids.FluidType;

public class Fluids {
    public static final Fluid f_76193_ = new Fluid(new FluidType());
}
