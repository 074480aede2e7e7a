/*
 * Sound instance bound to one entity in the HOSTILE source, set up like the chase sounds except
 * that f_119578_ is false and f_119573_ is 2.0. Each m_7788_ call copies the entity's m_20185_,
 * m_20186_ and m_20189_ into f_119575_ to f_119577_ with no m_6084_ check, so the copy happens
 * whatever that check would return.
 */
package com.norlaria.the_confusing_dweller.client.sounds;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;

public class EntityDisappearSound extends AbstractTickableSoundInstance  {
    private final Entity entity;

    public EntityDisappearSound(Entity entity, SoundEvent sound) {
        super(sound, SoundSource.HOSTILE, SoundInstance.m_235150_());
        this.entity = entity;
        this.f_119578_ = false;
        this.f_119579_ = 0;
        this.f_119573_ = 2.0F;
        this.f_119574_ = 1.0F;
        this.f_119575_ = (float) entity.m_20185_();
        this.f_119576_ = (float) entity.m_20186_();
        this.f_119577_ = (float) entity.m_20189_();
    }

    @Override
    public void m_7788_() {
        this.f_119575_ = (float) entity.m_20185_();
        this.f_119576_ = (float) entity.m_20186_();
        this.f_119577_ = (float) entity.m_20189_();
    }
}
