/*
 * Gives both entity types spawn placement rules when Forge fires SpawnPlacementRegisterEvent. Both
 * are placed on the ground at the MOTION_BLOCKING_NO_LEAVES heightmap, and each is checked by the
 * m_217057_ predicate its class exposes.
 */
package com.norlaria.the_confusing_dweller.registry;

import com.norlaria.the_confusing_dweller.entity.ConfusingDweller;
import com.norlaria.the_confusing_dweller.entity.ConfusingDwellerGhost;
import com.norlaria.the_confusing_dweller.init.ModEntities;

import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Subscribes on the MOD bus, where SpawnPlacementRegisterEvent is fired, unlike
 * PlayerDeathHandler, which uses the default bus.
 */
@Mod.EventBusSubscriber(
        modid = "the_confusing_dweller",
        bus   = Mod.EventBusSubscriber.Bus.MOD
)
public class ModSpawnPlacements {

    @SubscribeEvent
    public static void onRegisterSpawnPlacements(
            SpawnPlacementRegisterEvent event
    ) {
        // get() relies on the entity register from ModEntities having been filled before this
        // event fires.
        event.register(
                ModEntities.CONFUSING_DWELLER.get(),
                SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                ConfusingDweller::m_217057_,
                SpawnPlacementRegisterEvent.Operation.OR
        );

        // OR combines this predicate with any other predicate registered for the same type, so a
        // spawn passes if either check allows it.
        event.register(
                ModEntities.CONFUSING_DWELLER_GHOST.get(),
                SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                ConfusingDwellerGhost::m_217057_,
                SpawnPlacementRegisterEvent.Operation.OR
        );
    }
}
