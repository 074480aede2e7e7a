/*
 * Declares the mod's sound events in one Forge DeferredRegister under the mod id. Each entry pairs
 * a register name with a supplier that builds a SoundEvent from a ResourceLocation via m_262824_.
 * The suppliers run only after TheConfusingDweller attaches SOUND_EVENTS to the mod bus and the
 * registry event fires, so calling get() on a RegistryObject before then fails.
 */
package com.norlaria.the_confusing_dweller.core;

import com.norlaria.the_confusing_dweller.TheConfusingDweller;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {

    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, TheConfusingDweller.MODID);

    public static final RegistryObject<SoundEvent> CONFUSING_SPAWN =
            SOUND_EVENTS.register("confusing_spawn",
                    () -> SoundEvent.m_262824_(
                            new ResourceLocation(TheConfusingDweller.MODID, "confusing_dweller.spawn")));

    /**
     * The register name and the location path differ: confusing_chase is the key, while the
     * supplier builds confusing_dweller.chase, so renaming one leaves the other unchanged.
     */
    public static final RegistryObject<SoundEvent> CONFUSING_CHASE =
            SOUND_EVENTS.register("confusing_chase",
                    () -> SoundEvent.m_262824_(
                            new ResourceLocation(TheConfusingDweller.MODID, "confusing_dweller.chase")));

    public static final RegistryObject<SoundEvent> CONFUSING_BANNED =
            SOUND_EVENTS.register("confusing_banned",
                    () -> SoundEvent.m_262824_(
                            new ResourceLocation(TheConfusingDweller.MODID, "confusing_dweller.banned")));

    public static final RegistryObject<SoundEvent> CONFUSING_WHISPER =
            SOUND_EVENTS.register("confusing_whisper",
                    () -> SoundEvent.m_262824_(
                            new ResourceLocation(TheConfusingDweller.MODID, "confusing_dweller.whisper")));

    /**
     * Its location path starts with confusing_dweller_ghost rather than confusing_dweller.
     */
    public static final RegistryObject<SoundEvent> CONFUSING_GHOST_CHASE =
            SOUND_EVENTS.register("confusing_ghost_chase",
                    () -> SoundEvent.m_262824_(
                            new ResourceLocation(TheConfusingDweller.MODID, "confusing_dweller_ghost.chase")));
}
