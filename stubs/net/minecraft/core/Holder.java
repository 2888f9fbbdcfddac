// Stand-in for the game's registry holder of a block or an item.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public record Holder(ResourceKey m_205785_) {
    public Holder(String id) {
        this(new ResourceKey(ResourceLocation.m_135820_(id)));
    }
}
