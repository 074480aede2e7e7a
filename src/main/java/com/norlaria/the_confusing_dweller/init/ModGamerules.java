/*
 * Defines a boolean world rule, on by default, whose change callback copies the new value into the
 * saved ModWorldData flags.
 */
package com.norlaria.the_confusing_dweller.init;

import com.norlaria.the_confusing_dweller.data.ModWorldData;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.GameRules;

public class ModGamerules {

    /**
     * Empty; calling it only forces class loading, which creates the static rule key.
     */
    public static void init() {
    }

    public static final GameRules.Key<GameRules.BooleanValue> SPAWN_GAMERULE = GameRules.m_46189_("confusingDwellerSpawn", GameRules.Category.MISC, GameRules.BooleanValue.m_46252_(true, (server, value) -> {
        boolean enabled = value.m_46223_();

        ServerLevel level = server.m_129783_();

        ModWorldData data = ModWorldData.get(level);

        // Turning the rule on clears mobBanned and restores canSpawn, even after a crucifix set
        // canSpawn false; turning it off sets both the other way.
        if(enabled) {
            data.mobBanned = false;
            data.canSpawn = true;
        } else  {
            data.mobBanned = true;
            data.canSpawn = false;
        }
        // Follows the flag writes, as in Crucifix, so the changed data is stored.
        data.m_77762_();
    }));


}
