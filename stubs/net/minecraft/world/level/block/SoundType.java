// Stand-in for Minecraft's SoundType: here only a block's break sound.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public record SoundType(SoundEvent m_56775_) {
    public static final SoundType STONE = new SoundType(SoundEvent.m_262824_(new ResourceLocation("minecraft", "block.stone.break")));
}
