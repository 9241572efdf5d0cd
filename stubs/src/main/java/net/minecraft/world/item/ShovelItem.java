// Stand-in for Minecraft 1.20.1, which can't be had here: what the mod calls.
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class ShovelItem extends DiggerItem {
    /**
     * Has no Tier or path making, unlike Minecraft.
     */
    public ShovelItem(Properties properties) { super(properties, TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("mineable/shovel"))); }
}
