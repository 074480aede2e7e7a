/*
 * Notifies nearby ConfusingDweller mobs when a server-side player dies, by listening for
 * living-entity deaths on the default Forge bus.
 */
package com.norlaria.the_confusing_dweller.haendler;

import com.norlaria.the_confusing_dweller.entity.ConfusingDweller;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class PlayerDeathHandler {

    @SubscribeEvent
    public static void onPlayerDeath(LivingDeathEvent event) {
        if(event.getEntity() instanceof ServerPlayer player) {
            Level level = player.m_9236_();
            // The search box is the player's bounding box widened by 64 on each side; dwellers
            // outside it never get onPlayerKilled.
            List<ConfusingDweller> mobs = level.m_45976_(ConfusingDweller.class, player.m_20191_().m_82400_(64));
            for(ConfusingDweller mob: mobs) {
                mob.onPlayerKilled(player);
            }
        }
    }
}
