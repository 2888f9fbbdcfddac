// Stand-in for the game's fluid.
package net.minecraft.world.level.material;

import net.minecraftforge.fluids.FluidType;

public record Fluid(FluidType getFluidType) {
}
