// Stand-in for Minecraft's ParticleTypes: the one particle the mod sends.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;

public class ParticleTypes {
    public static final ResourceLocation f_123762_ = new ResourceLocation("minecraft", "f_123762_");
}
