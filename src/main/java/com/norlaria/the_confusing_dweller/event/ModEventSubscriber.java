/*
 * Handles two mod-bus events: it adds the mod's items to two creative tabs and registers attribute
 * sets for both custom entities. Each entity's attributes come from its own createAttributes
 * builder and are built once here.
 */
package com.norlaria.the_confusing_dweller.event;

import com.norlaria.the_confusing_dweller.entity.ConfusingDweller;
import com.norlaria.the_confusing_dweller.entity.ConfusingDwellerGhost;
import com.norlaria.the_confusing_dweller.init.ModEntities;
import com.norlaria.the_confusing_dweller.init.ModItems;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "the_confusing_dweller", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEventSubscriber {

    @SubscribeEvent
    public static void onBuildCreativeContents(BuildCreativeModeTabContentsEvent event) {
        // Tab keys are compared by reference. Both spawn eggs go into one tab and the crucifix
        // into another, in the order they are added here.
        if (event.getTabKey() == CreativeModeTabs.f_256731_) {
            event.m_246326_(ModItems.CONFUSING_DWELLER_SPAWN_EGG.get());
            event.m_246326_(ModItems.CONFUSING_DWELLER_GHOST_SPAWN_EGG.get());
        }
        if (event.getTabKey() == CreativeModeTabs.f_256869_) {
            event.m_246326_(ModItems.CRUCIFIX.get());
        }
    }

    @SubscribeEvent
    public static void onAttributeCreate(EntityAttributeCreationEvent event) {
        event.put(ModEntities.CONFUSING_DWELLER.get(), ConfusingDweller.createAttributes().m_22265_());
        event.put(ModEntities.CONFUSING_DWELLER_GHOST.get(), ConfusingDwellerGhost.createAttributes().m_22265_());
    }

}
