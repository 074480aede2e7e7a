/*
 * Declares the mod's two mob entity types in a deferred register under the_confusing_dweller
 * namespace. Each type is built lazily from its supplier once register hands the register to an
 * event bus. Other classes then reach the types through the RegistryObject fields.
 */
package com.norlaria.the_confusing_dweller.init;

import com.norlaria.the_confusing_dweller.entity.ConfusingDweller;
import com.norlaria.the_confusing_dweller.entity.ConfusingDwellerGhost;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "the_confusing_dweller");

    /**
     * Both types use MONSTER, the same 0.6 by 2.5 size, and a final id equal to their registry
     * name.
     */
    public static final RegistryObject<EntityType<ConfusingDweller>> CONFUSING_DWELLER =
            ENTITIES.register("confusing_dweller", () ->
                    EntityType.Builder.m_20704_(ConfusingDweller::new, MobCategory.MONSTER)
                            .m_20699_(0.6F, 2.5F)
                            .m_20712_("confusing_dweller"));

    public static final RegistryObject<EntityType<ConfusingDwellerGhost>> CONFUSING_DWELLER_GHOST =
            ENTITIES.register("confusing_dweller_ghost", () ->
                    EntityType.Builder.m_20704_(ConfusingDwellerGhost::new, MobCategory.MONSTER)
                            .m_20699_(0.6F, 2.5F)
                            .m_20712_("confusing_dweller_ghost"));

    /**
     * Call once with the mod event bus during setup; the types only exist after that bus runs
     * registration.
     */
    public static void register(IEventBus eventBus) {
        ENTITIES.register(eventBus);
    }


}
