/*
 * Subscribes on the Forge event bus and hands each player who logs in a text component, styled by
 * the section-sign codes in the string, announcing that the mod is loaded.
 */
package com.norlaria.the_confusing_dweller.event;

import net.minecraft.network.chat.Component;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "the_confusing_dweller", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ForgeEvents {

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        event.getEntity().m_213846_(Component.m_237113_("§1§l§oThe Confusing Dweller Mod is loaded"));
    }

}
