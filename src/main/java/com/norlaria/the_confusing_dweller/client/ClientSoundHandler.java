package com.norlaria.the_confusing_dweller.client;

import com.norlaria.the_confusing_dweller.client.sounds.EntityChaseGhostSound;
import com.norlaria.the_confusing_dweller.client.sounds.EntityChaseSound;
import com.norlaria.the_confusing_dweller.client.sounds.EntityDisappearSound;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ClientSoundHandler {

    private static AbstractTickableSoundInstance chaseLivingSound;
    private static AbstractTickableSoundInstance disappearSoundInstance;
    private static AbstractTickableSoundInstance chaseGhostSound;
    private static Entity chaseLivingEntity;
    private static Entity chaseGhostEntity;
    private static final Set<Entity> disappearedEntities = Collections.newSetFromMap(new WeakHashMap<>());

    public static void startLivingChase(Entity entity, SoundEvent sound) {
        if(chaseLivingSound == null || chaseLivingSound.m_7801_()) {
            // Only one living-chase loop plays at a time; further calls are ignored until
            // stopLivingChase clears the slot or the loop ends itself, even if the entity differs.
            chaseLivingSound = new EntityChaseSound(entity, sound);
            chaseLivingEntity = entity;
            Minecraft.m_91087_().m_91106_().m_120367_(chaseLivingSound);
        }
    }

    /**
     * Does nothing when no chase sound is active, so it can be called on every tick or state
     * change.
     */
    public static void stopLivingChase() {
        if (chaseLivingSound != null) {
            Minecraft.m_91087_().m_91106_().m_120399_(chaseLivingSound);
            // Clearing the slot is what lets the next startLivingChase create and play a fresh
            // instance.
            chaseLivingSound = null;
        }
    }

    /**
     * Stops the living chase only when this entity started it, so a far entity leaves a near
     * one's loop playing.
     */
    public static void stopLivingChase(Entity entity) {
        if (chaseLivingEntity == entity) {
            stopLivingChase();
        }
    }

    /**
     * Plays once for each entity; later calls for an entity that already played it do nothing.
     */
    public static void disappearLivingSound(Entity entity, SoundEvent sound) {
        if(disappearedEntities.add(entity)) {
            disappearSoundInstance = new EntityDisappearSound(entity, sound);
            Minecraft.m_91087_().m_91106_().m_120367_(disappearSoundInstance);
        }

    }

    /**
     * Same single-slot rule as the living chase, tracked separately so both chase loops can play
     * together.
     */
    public static void startGhostChase(Entity entity, SoundEvent sound) {
        if(chaseGhostSound == null || chaseGhostSound.m_7801_()) {
            chaseGhostSound = new EntityChaseGhostSound(entity, sound);
            chaseGhostEntity = entity;
            Minecraft.m_91087_().m_91106_().m_120367_(chaseGhostSound);
        }
    }

    public static void stopGhostChase() {
        if (chaseGhostSound != null) {
            Minecraft.m_91087_().m_91106_().m_120399_(chaseGhostSound);
            chaseGhostSound = null;
        }
    }

    public static void stopGhostChase(Entity entity) {
        if (chaseGhostEntity == entity) {
            stopGhostChase();
        }
    }
}
