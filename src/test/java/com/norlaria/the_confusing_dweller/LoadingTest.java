/*
 * Checks what loading the mod for the client dist registers. It covers the two entity types with
 * their size, category, spawn placement and default attributes; the spawn eggs and the crucifix;
 * the sound events; the spawn game rule; the renderers; and the creative tab contents. Each check
 * looks up an id in the mod namespace through id and compares the registered object with the
 * expected value, using the loader that TestWorld keeps in a static field.
 */
package com.norlaria.the_confusing_dweller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.norlaria.the_confusing_dweller.init.ModGamerules;
import com.norlaria.the_confusing_dweller.renderer.ConfusingDwellerGhostRenderer;
import com.norlaria.the_confusing_dweller.renderer.ConfusingDwellerRenderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class LoadingTest {
    /**
     * Shared with the other test classes, so the mod is loaded once and these checks see the same
     * registries the world tests use.
     */
    private final ModLoader loader = TestWorld.LOADER;

    private static ResourceLocation id(String path) {
        return new ResourceLocation(TheConfusingDweller.MODID, path);
    }

    @Test
    void loadingRegistersEverythingTheModDeclares() {
        assertInstanceOf(TheConfusingDweller.class, loader.mod);
        EntityType<?> dweller = ForgeRegistries.ENTITY_TYPES.getValue(id("confusing_dweller"));
        EntityType<?> ghost = ForgeRegistries.ENTITY_TYPES.getValue(id("confusing_dweller_ghost"));
        // Both mobs share one hitbox of 0.6 by 2.5 and spawn on the ground against the same
        // heightmap.
        for (EntityType<?> type : List.of(dweller, ghost)) {
            assertEquals(MobCategory.MONSTER, type.getCategory());
            assertEquals(0.6F, type.getWidth());
            assertEquals(2.5F, type.getHeight());
            assertEquals(SpawnPlacements.Type.ON_GROUND, SpawnPlacements.get(type).placement());
            assertEquals(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, SpawnPlacements.get(type).heightmap());
        }
        // The dweller's 8.0 matches the 8 points per hit that ServerJobsTest sees, taking the
        // player from 20 to 12 and then to 4.
        assertEquals(1000.0, DefaultAttributes.getSupplier(dweller).getValue(Attributes.f_22276_));
        assertEquals(8.0, DefaultAttributes.getSupplier(dweller).getValue(Attributes.f_22281_));
        assertEquals(40.0, DefaultAttributes.getSupplier(ghost).getValue(Attributes.f_22276_));
        assertEquals(24.0, DefaultAttributes.getSupplier(ghost).getValue(Attributes.f_22277_));

        assertInstanceOf(ForgeSpawnEggItem.class, ForgeRegistries.ITEMS.getValue(id("confusing_dweller_spawn_egg")));
        assertInstanceOf(ForgeSpawnEggItem.class, ForgeRegistries.ITEMS.getValue(id("confusing_dweller_ghost_spawn_egg")));
        assertEquals(1, ForgeRegistries.ITEMS.getValue(id("crucifix")).getMaxStackSize());

        // Registry names differ from sound locations: confusing_spawn, for example, plays the
        // sound at confusing_dweller.spawn, and locations like these are the paths ClientJobsTest
        // compares.
        assertEquals(id("confusing_dweller.spawn"), ForgeRegistries.SOUND_EVENTS.getValue(id("confusing_spawn")).getLocation());
        assertEquals(id("confusing_dweller.chase"), ForgeRegistries.SOUND_EVENTS.getValue(id("confusing_chase")).getLocation());
        assertEquals(id("confusing_dweller.banned"), ForgeRegistries.SOUND_EVENTS.getValue(id("confusing_banned")).getLocation());
        assertEquals(id("confusing_dweller.whisper"), ForgeRegistries.SOUND_EVENTS.getValue(id("confusing_whisper")).getLocation());
        assertEquals(id("confusing_dweller_ghost.chase"), ForgeRegistries.SOUND_EVENTS.getValue(id("confusing_ghost_chase")).getLocation());

        // A new server starts with the spawn rule on.
        assertTrue(new MinecraftServer(new CompoundTag()).getGameRules().m_46170_(ModGamerules.SPAWN_GAMERULE).m_46223_());

        EntityRendererProvider.Context context = new EntityRendererProvider.Context();
        assertInstanceOf(ConfusingDwellerRenderer.class, EntityRenderers.PROVIDERS.get(dweller).create(context));
        assertInstanceOf(ConfusingDwellerGhostRenderer.class, EntityRenderers.PROVIDERS.get(ghost).create(context));
    }

    @Test
    void creativeTabsGetTheEggsAndTheCrucifix() {
        Item egg = ForgeRegistries.ITEMS.getValue(id("confusing_dweller_spawn_egg"));
        Item ghostEgg = ForgeRegistries.ITEMS.getValue(id("confusing_dweller_ghost_spawn_egg"));
        // The two eggs go to one tab in this order, the crucifix goes to a second tab, and the
        // combat tab gets nothing.
        assertEquals(List.of(egg, ghostEgg), loader.tabContents.get(CreativeModeTabs.f_256731_));
        assertEquals(List.of(ForgeRegistries.ITEMS.getValue(id("crucifix"))), loader.tabContents.get(CreativeModeTabs.f_256869_));
        assertEquals(List.of(), loader.tabContents.get(new ResourceLocation("minecraft", "combat")));
    }
}
