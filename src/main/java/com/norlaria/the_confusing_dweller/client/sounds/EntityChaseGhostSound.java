/*
 * Sound instance bound to one entity in the HOSTILE source. The constructor sets f_119578_ true,
 * f_119579_ to zero and f_119573_ and f_119574_ to 1.0, then copies the entity's m_20185_,
 * m_20186_ and m_20189_ into f_119575_ to f_119577_ as floats, and each m_7788_ call repeats that
 * copy.
 */
package com.norlaria.the_confusing_dweller.client.sounds;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;

public class EntityChaseGhostSound extends AbstractTickableSoundInstance {
    private final Entity entity;

    public EntityChaseGhostSound(Entity entity, SoundEvent sound) {
        super(sound, SoundSource.HOSTILE, SoundInstance.m_235150_());
        this.entity = entity;
        this.f_119578_ = true;
        this.f_119579_ = 0;
        this.f_119573_ = 1.0F;
        this.f_119574_ = 1.0F;
        this.f_119575_ = (float) entity.m_20185_();
        this.f_119576_ = (float) entity.m_20186_();
        this.f_119577_ = (float) entity.m_20189_();
    }

    @Override
    public void m_7788_() {
        // Once m_6084_ is false it calls m_119609_, and the fields keep their last copied values.
        if (!entity.m_6084_()) {
            this.m_119609_();
            return;
        }

        this.f_119575_ = (float) entity.m_20185_();
        this.f_119576_ = (float) entity.m_20186_();
        this.f_119577_ = (float) entity.m_20189_();
    }
}
