/*
 * Two per-world flags stored as saved data under the name confusing_dweller_world_data. get
 * fetches or creates the instance through the server level's m_8895_, using load for stored data
 * and the constructor otherwise.
 */
package com.norlaria.the_confusing_dweller.data;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedData;

public class ModWorldData extends SavedData {

    /**
     * These defaults apply only when no stored data exists; load replaces both with values read
     * from the tag.
     */
    public boolean canSpawn  = true;
    public boolean mobBanned = false;

    public static ModWorldData get(Level level) {
        if(level instanceof ServerLevel serverLevel) {
            return serverLevel.m_8895_().m_164861_(
                    ModWorldData::load,
                    ModWorldData::new,
                    "confusing_dweller_world_data"
            );
        }
        throw new RuntimeException("Cannot access world data on client");
    }

    public static ModWorldData load(CompoundTag tag) {
        ModWorldData data = new ModWorldData();
        data.canSpawn = tag.m_128471_("canSpawn");
        data.mobBanned = tag.m_128471_("mobBanned");
        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        // These keys must match the ones read in load.
        tag.m_128379_("canSpawn", canSpawn);
        tag.m_128379_("mobBanned", mobBanned);
        return tag;
    }
}
