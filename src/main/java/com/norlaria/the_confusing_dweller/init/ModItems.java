/*
 * Registers the mod's three items in a deferred item register: a spawn egg for each entity type in
 * ModEntities, and the crucifix.
 */
package com.norlaria.the_confusing_dweller.init;

import com.norlaria.the_confusing_dweller.item.Crucifix;

import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {

    /**
     * Like ModEntities.ENTITIES, this creates nothing until it is registered on an event bus.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "the_confusing_dweller");

    /**
     * ForgeSpawnEggItem takes the RegistryObject as a supplier, so the egg can be built before the
     * entity type is resolved. Both eggs share the colours 0xF00000 and 0x000000.
     */
    public static final RegistryObject<Item> CONFUSING_DWELLER_SPAWN_EGG =
            ITEMS.register("confusing_dweller_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.CONFUSING_DWELLER, 0xF00000, 0x000000, new Item.Properties()));

    public static final RegistryObject<Item> CONFUSING_DWELLER_GHOST_SPAWN_EGG =
            ITEMS.register("confusing_dweller_ghost_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.CONFUSING_DWELLER_GHOST, 0xF00000, 0x000000, new Item.Properties()));

    /**
     * Only the crucifix adjusts its properties, passing 1 through m_41487_ before construction.
     */
    public static final RegistryObject<Item> CRUCIFIX =
            ITEMS.register("crucifix", () -> new Crucifix(new Item.Properties().m_41487_(1)));
}
