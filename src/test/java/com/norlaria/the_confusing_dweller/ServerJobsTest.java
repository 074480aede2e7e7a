/*
 * Checks the server side of the mod, on a fresh TestWorld per test. It covers spawning by egg and
 * by spawn rules; the dweller's hunt, climbing, block breaking, whispering, giving up and
 * swimming; the crucifix ban and its ghosts; the game rule and world data that keep the ban across
 * a reload; the clean-up after a player's death; and the ghost's hunt, approach, climb and end in
 * water. Tests drive the world with server ticks only and read results from the level's recorded
 * sounds and particles, the players' chat lists and the entities' state. A ban can be set through
 * the crucifix, the game rule or canSpawn in ModWorldData, and several tests show one of these
 * changing the others.
 */
package com.norlaria.the_confusing_dweller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;

import com.norlaria.the_confusing_dweller.core.ModSounds;
import com.norlaria.the_confusing_dweller.data.ModWorldData;
import com.norlaria.the_confusing_dweller.entity.ConfusingDweller;
import com.norlaria.the_confusing_dweller.entity.ConfusingDwellerGhost;
import com.norlaria.the_confusing_dweller.goals.ConfusingDwellerGhostAttackGoal;
import com.norlaria.the_confusing_dweller.init.ModEntities;
import com.norlaria.the_confusing_dweller.init.ModGamerules;
import com.norlaria.the_confusing_dweller.init.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class ServerJobsTest {
    private final TestWorld world = new TestWorld();
    private final EntityType<ConfusingDweller> dwellerType = ModEntities.CONFUSING_DWELLER.get();
    private final EntityType<ConfusingDwellerGhost> ghostType = ModEntities.CONFUSING_DWELLER_GHOST.get();

    /**
     * Locations of every sound the level has recorded so far, in order.
     */
    private List<ResourceLocation> sounds() {
        return world.level.sounds.stream().map(s -> s.sound().getLocation()).toList();
    }

    private GameRules.BooleanValue spawnRule(TestWorld in) {
        return in.server.getGameRules().m_46170_(ModGamerules.SPAWN_GAMERULE);
    }

    @Test
    void aPlayerIsGreetedOnLogin() {
        // Index 0 of every player's chat is this greeting, which is why later tests read replies
        // from index 1.
        assertEquals(List.of("§1§l§oThe Confusing Dweller Mod is loaded"), world.player(0, 0).chat);
    }

    @Test
    void spawnEggsSpawnThroughFinalizeSpawn() {
        ServerPlayer player = world.player(0.5, 0.5);
        TestWorld.hold(player, ModItems.CONFUSING_DWELLER_SPAWN_EGG.get());
        // The egg used on the floor block at (3, 63, 0) puts the dweller on top of it at (3, 64,
        // 0), and the spawn sound at volume 3.0 is the first sound recorded.
        player.useItemOn(InteractionHand.MAIN_HAND, new BlockPos(3, 63, 0));
        ConfusingDweller dweller = world.level.m_45976_(ConfusingDweller.class, player.m_20191_().m_82400_(10)).get(0);
        assertEquals(new BlockPos(3, 64, 0), dweller.m_20183_());
        assertEquals(new Level.PlayedSound(ModSounds.CONFUSING_SPAWN.get(), new BlockPos(3, 64, 0), 3.0F), world.level.sounds.get(0));

        // With the rule off, the second egg spawns nothing: no new sound is recorded, and the
        // player is told so at chat index 1.
        spawnRule(world).m_46246_(false, world.server);
        player.useItemOn(InteractionHand.MAIN_HAND, new BlockPos(-3, 63, 0));
        assertEquals(1, world.level.sounds.size());
        assertEquals("This mob can't spawn!", player.chat.get(1));

        // The ghost egg still spawns its mob while the rule is off.
        TestWorld.hold(player, ModItems.CONFUSING_DWELLER_GHOST_SPAWN_EGG.get());
        player.useItemOn(InteractionHand.MAIN_HAND, new BlockPos(0, 63, 3));
        assertEquals(1, world.level.m_45976_(ConfusingDwellerGhost.class, player.m_20191_().m_82400_(10)).size());
    }

    @Test
    void spawnRulesFollowTheWorldData() {
        ServerLevel level = world.level;
        BlockPos ground = new BlockPos(0, 64, 0);
        RandomSource random = new RandomSource();
        // While spawning is open, only the dweller may spawn naturally on the floor, though the
        // ghost can still come from an egg; at y 70, above the floor, natural spawning fails.
        assertTrue(SpawnPlacements.checkSpawnRules(dwellerType, level, MobSpawnType.NATURAL, ground, random));
        assertFalse(SpawnPlacements.checkSpawnRules(ghostType, level, MobSpawnType.NATURAL, ground, random));
        assertTrue(SpawnPlacements.checkSpawnRules(ghostType, level, MobSpawnType.SPAWN_EGG, ground, random));
        assertFalse(SpawnPlacements.checkSpawnRules(dwellerType, level, MobSpawnType.NATURAL, new BlockPos(0, 70, 0), random));
        // Peaceful blocks natural dweller spawns but not egg spawns.
        level.difficulty = Difficulty.PEACEFUL;
        assertFalse(SpawnPlacements.checkSpawnRules(dwellerType, level, MobSpawnType.NATURAL, ground, random));
        assertTrue(SpawnPlacements.checkSpawnRules(dwellerType, level, MobSpawnType.SPAWN_EGG, ground, random));
        level.difficulty = Difficulty.NORMAL;
        // Closing canSpawn swaps the natural roles: the dweller can no longer spawn and the ghost
        // now can.
        ModWorldData.get(level).canSpawn = false;
        assertFalse(SpawnPlacements.checkSpawnRules(dwellerType, level, MobSpawnType.NATURAL, ground, random));
        assertTrue(SpawnPlacements.checkSpawnRules(ghostType, level, MobSpawnType.NATURAL, ground, random));
    }

    @Test
    void theDwellerHuntsAndHitsEveryTwentyTicks() {
        ServerPlayer player = world.player(0.5, 0.5);
        ConfusingDweller dweller = world.spawn(dwellerType, 6.5, 64, 0.5);
        // Ticks until the first hit lands, capped at 100 ticks; the first hit takes the player
        // from 20 to 12, so each hit does 8.
        for (int i = 0; i < 100 && player.getHealth() == 20; i++) {
            world.tick(1);
        }
        assertEquals(12, player.getHealth());
        assertSame(player, dweller.m_5448_());
        assertNotNull(player.getEffect(MobEffects.f_216964_));
        // The next hit comes exactly 20 ticks after the first: none after 19 ticks and one on the
        // 20th, leaving 4.
        world.tick(19);
        assertEquals(12, player.getHealth());
        world.tick(1);
        assertEquals(4, player.getHealth());

        // assertSame shows that after the player's 1-point hit, m_20184_ returns the very same
        // object as before the hit.
        Vec3 motion = dweller.m_20184_();
        dweller.hurt(new DamageSource(player), 1);
        assertSame(motion, dweller.m_20184_());
    }

    @Test
    void theDwellerClimbsAWallTowardsItsTarget() {
        // A four-block wall at x 1, from y 64 to 67, stands between the dweller at x 0.5 and the
        // player at x 6.5.
        for (int y = 64; y <= 67; y++) {
            world.level.setBlock(new BlockPos(1, y, 0), Blocks.STONE);
        }
        world.player(6.5, 0.5);
        ConfusingDweller dweller = world.spawn(dwellerType, 0.5, 64, 0.5);
        world.tick(2);
        assertTrue(dweller.isClimbing());
        double y = dweller.m_20186_();
        // While climbing, the dweller rises exactly 0.25 per tick.
        world.tick(1);
        assertEquals(y + 0.25, dweller.m_20186_(), 1e-9);
        // Twenty ticks later the dweller has reached the wall top at 67 and stopped climbing.
        world.tick(20);
        assertFalse(dweller.isClimbing());
        assertTrue(dweller.m_20186_() >= 67);
    }

    @Test
    void theDwellerBreaksTheBlocksAheadButNotBedrockOrPortals() {
        // Stone sits at foot height in the path, with f_50257_ at y 66 and f_50752_ at y 67 above
        // it.
        world.level.setBlock(new BlockPos(1, 64, 0), Blocks.STONE);
        world.level.setBlock(new BlockPos(1, 66, 0), Blocks.f_50257_);
        world.level.setBlock(new BlockPos(1, 67, 0), Blocks.f_50752_);
        world.player(6.5, 0.5);
        world.spawn(dwellerType, 0.5, 64, 0.5);
        // The stone survives 20 ticks and is gone on the 21st; the stone break sound is the only
        // sound, and the two other blocks stay.
        world.tick(20);
        assertFalse(world.level.m_8055_(new BlockPos(1, 64, 0)).m_60795_());
        world.tick(1);
        assertTrue(world.level.m_8055_(new BlockPos(1, 64, 0)).m_60795_());
        assertSame(Blocks.f_50257_, world.level.m_8055_(new BlockPos(1, 66, 0)).m_60734_());
        assertSame(Blocks.f_50752_, world.level.m_8055_(new BlockPos(1, 67, 0)).m_60734_());
        assertEquals(List.of(new ResourceLocation("minecraft", "block.stone.break")), sounds());
    }

    @Test
    void theDwellerWhispersAndGivesUpAfterSixtySeconds() {
        // The player is creative and five blocks away; the fixed seed makes the random whisper
        // come at the same point on each run.
        world.player(5.5, 0.5).setGameMode(GameType.CREATIVE);
        ConfusingDweller dweller = world.spawn(dwellerType, 0.5, 64, 0.5);
        dweller.getRandom().setSeed(4985);
        // After 1200 ticks, sixty seconds at 20 ticks per second, the dweller is still present
        // with a whisper as the first sound; one more tick removes it.
        world.tick(1200);
        assertFalse(dweller.m_213877_());
        assertEquals(ModSounds.CONFUSING_WHISPER.get().getLocation(), sounds().get(0));
        world.tick(1);
        assertTrue(dweller.m_213877_());
    }

    @Test
    void losingThePlayerResetsTheCount() {
        ServerPlayer player = world.player(5.5, 0.5);
        player.setGameMode(GameType.CREATIVE);
        ConfusingDweller dweller = world.spawn(dwellerType, 0.5, 64, 0.5);
        world.tick(1000);
        // After 1000 ticks the player steps to x 40, beyond the floor that ends at 20, so a block
        // is laid under it; one tick away and another 1000 ticks near, 2001 in all, still leave
        // the dweller, so its count started over.
        player.m_6034_(40, 64, 0);
        world.level.setBlock(new BlockPos(40, 63, 0), Blocks.STONE);
        world.tick(1);
        player.m_6034_(5.5, 64, 0.5);
        world.tick(1000);
        assertFalse(dweller.m_213877_());
    }

    @Test
    void theDwellerSwimsUpInWaterWithoutFallDamage() {
        // A water column at x 0, from y 64 to 70, holds the dweller.
        for (int y = 64; y <= 70; y++) {
            world.level.setBlock(new BlockPos(0, y, 0), Blocks.WATER);
        }
        ConfusingDweller dweller = world.spawn(dwellerType, 0.5, 64, 0.5);
        // f_19789_ starts at 5 and is 0 after one tick in the water; after that the dweller rises
        // 0.1 per tick.
        dweller.f_19789_ = 5;
        world.tick(1);
        assertEquals(0, dweller.f_19789_);
        double y = dweller.m_20186_();
        world.tick(1);
        assertEquals(y + 0.1, dweller.m_20186_(), 1e-9);
    }

    @Test
    void theCrucifixBansTheDwellerOnce() {
        ServerPlayer player = world.player(0.5, 0.5);
        ConfusingDweller dweller = world.spawn(dwellerType, 4.5, 64, 0.5);
        ItemStack crucifix = TestWorld.hold(player, ModItems.CRUCIFIX.get());
        // The first useItem comes before the player looks at the dweller and adds no chat line;
        // only the use after lookAt bans it, leaving one line after the greeting.
        player.useItem(InteractionHand.MAIN_HAND);
        player.lookAt(dweller.m_146892_());
        player.useItem(InteractionHand.MAIN_HAND);
        assertEquals(List.of("The §l§cConfusing Dweller §r§fcan no longer appear"), player.chat.subList(1, player.chat.size()));
        // A survival player's crucifix is used up, and the dweller gets f_19597_ with amplifier
        // 100 for 200 ticks.
        assertEquals(0, crucifix.getCount());
        MobEffectInstance slowness = dweller.getEffect(MobEffects.f_19597_);
        assertEquals(100, slowness.amplifier);
        assertEquals(200, slowness.duration);
        // Loading a new TestWorld from the server's save shows the ban is written to the saved
        // world data.
        assertFalse(ModWorldData.get(new TestWorld(world.server.save()).level).canSpawn);

        // A second, creative player at z 1.5 tries again: the ban is already in place, so it is
        // told so and keeps its crucifix.
        ServerPlayer other = world.player(0.5, 1.5);
        other.setGameMode(GameType.CREATIVE);
        ItemStack second = TestWorld.hold(other, ModItems.CRUCIFIX.get());
        other.lookAt(dweller.m_146892_());
        other.useItem(InteractionHand.MAIN_HAND);
        assertEquals("You have already used this item", other.chat.get(1));
        assertEquals(1, second.getCount());
    }

    @Test
    void aCreativePlayerKeepsTheCrucifix() {
        ServerPlayer player = world.player(0.5, 0.5);
        player.setGameMode(GameType.CREATIVE);
        ConfusingDweller dweller = world.spawn(dwellerType, 4.5, 64, 0.5);
        ItemStack crucifix = TestWorld.hold(player, ModItems.CRUCIFIX.get());
        player.lookAt(dweller.m_146892_());
        player.useItem(InteractionHand.MAIN_HAND);
        // In creative mode the ban still happens, but the stack keeps its count of 1.
        assertFalse(ModWorldData.get(world.level).canSpawn);
        assertEquals(1, crucifix.getCount());
    }

    @Test
    void aBannedDwellerTurnsIntoSevenGhostsAndVanishes() {
        // canSpawn is closed before the dweller exists, so its first tick alone marks it banned,
        // turns the game rule off and gives it f_19597_.
        ModWorldData.get(world.level).canSpawn = false;
        ConfusingDweller dweller = world.spawn(dwellerType, 0.5, 64, 0.5);
        world.tick(1);
        assertTrue(dweller.isMobBanned());
        assertFalse(spawnRule(world).m_46223_());
        assertNotNull(dweller.getEffect(MobEffects.f_19597_));
        // Seven ghosts appear one block apart, from y 64 to 70, and the level lists them in that
        // order.
        List<Double> heights = world.level.m_45976_(ConfusingDwellerGhost.class, dweller.m_20191_().m_82400_(10)).stream()
                .map(ghost -> ghost.m_20186_()).toList();
        assertEquals(List.of(64.0, 65.0, 66.0, 67.0, 68.0, 69.0, 70.0), heights);
        // The dweller is removed on the 41st tick after spawning, and all seven ghosts stay.
        world.tick(39);
        assertFalse(dweller.m_213877_());
        world.tick(1);
        assertTrue(dweller.m_213877_());
        assertEquals(7, world.level.m_45976_(ConfusingDwellerGhost.class, dweller.m_20191_().m_82400_(10)).size());
    }

    @Test
    void theGameRuleSetsTheWorldDataAndSurvivesAReload() {
        // Turning the rule off sets both world data flags: mobBanned on and canSpawn off.
        spawnRule(world).m_46246_(false, world.server);
        ModWorldData data = ModWorldData.get(world.level);
        assertTrue(data.mobBanned);
        assertFalse(data.canSpawn);

        // After a save and reload, the rule and canSpawn are still off; turning the rule back on
        // reopens canSpawn and clears mobBanned.
        TestWorld reloaded = new TestWorld(world.server.save());
        assertFalse(spawnRule(reloaded).m_46223_());
        assertFalse(ModWorldData.get(reloaded.level).canSpawn);
        spawnRule(reloaded).m_46246_(true, reloaded.server);
        assertTrue(ModWorldData.get(reloaded.level).canSpawn);
        assertFalse(ModWorldData.get(reloaded.level).mobBanned);
    }

    @Test
    void worldDataStartsOpenAndIsServerOnly() {
        assertTrue(ModWorldData.get(world.level).canSpawn);
        assertFalse(ModWorldData.get(world.level).mobBanned);
        // get returns one shared instance per level, and a plain Level that is not the server
        // level makes it throw.
        assertSame(ModWorldData.get(world.level), ModWorldData.get(world.level));
        assertThrows(RuntimeException.class, () -> ModWorldData.get(new Level(true, new HashMap<>())));
    }

    @Test
    void aPlayersDeathRemovesTheDwellersNearby() {
        ServerPlayer player = world.player(0.5, 0.5);
        // A survival player's death removes the dweller 30 blocks away and leaves the one 70 away;
        // the removal leaves a 20-count burst of f_123762_ and a single sound,
        // SoundEvents.f_12090_.
        ConfusingDweller near = world.spawn(dwellerType, 30, 64, 0);
        ConfusingDweller far = world.spawn(dwellerType, 70, 64, 0);
        player.die(new DamageSource(null));
        assertTrue(near.m_213877_());
        assertFalse(far.m_213877_());
        assertEquals(ParticleTypes.f_123762_, world.level.particles.get(0).type());
        assertEquals(20, world.level.particles.get(0).count());
        assertEquals(List.of(SoundEvents.f_12090_.getLocation()), sounds());
    }

    @Test
    void aCreativeOrSpectatorDeathLeavesTheDwellers() {
        ConfusingDweller dweller = world.spawn(dwellerType, 5, 64, 0);
        // Two players die in turn at the same spot, one creative and one spectator, and neither
        // death removes the dweller 5 blocks off.
        for (GameType mode : List.of(GameType.CREATIVE, GameType.SPECTATOR)) {
            ServerPlayer player = world.player(0.5, 0.5);
            player.setGameMode(mode);
            player.die(new DamageSource(null));
        }
        assertFalse(dweller.m_213877_());
    }

    @Test
    void theGhostHuntsAPlayerNearby() {
        ServerPlayer player = world.player(0.5, 0.5);
        ConfusingDwellerGhost ghost = world.spawn(ghostType, 3.5, 64, 0.5);
        // Even with the player looking at it from three blocks, the ghost takes the player as its
        // target and hurts it within 40 ticks.
        player.lookAt(ghost.m_146892_());
        world.tick(40);
        assertSame(player, ghost.m_5448_());
        assertTrue(player.getHealth() < 20);
    }

    @Test
    void theGhostComesFromAfarOnlyWhenNotSeen() {
        ServerPlayer player = world.player(0.5, 0.5);
        ConfusingDwellerGhost ghost = world.spawn(ghostType, 10.5, 64, 0.5);
        ghost.setTarget(player);
        ConfusingDwellerGhostAttackGoal goal = new ConfusingDwellerGhostAttackGoal(ghost, 1.0);
        // At ten blocks the goal's m_8036_ refuses while the player looks at the ghost or 45
        // degrees off, and accepts at 90 degrees; moved to five blocks, the ghost passes even
        // while looked at.
        player.lookAt(ghost.m_146892_());
        player.yRot += 45;
        assertFalse(goal.m_8036_());
        player.yRot += 45;
        assertTrue(goal.m_8036_());
        player.lookAt(ghost.m_146892_());
        ghost.m_6034_(5.5, 64, 0.5);
        assertTrue(goal.m_8036_());
    }

    @Test
    void theGhostClimbsAWallOffTheGround() {
        for (int y = 64; y <= 70; y++) {
            world.level.setBlock(new BlockPos(1, y, 0), Blocks.STONE);
        }
        world.player(5.5, 0.5);
        // The ghost starts at y 66, two blocks above the floor, beside a wall up to y 70; after
        // one tick it climbs with at least 0.2 in the middle component of m_20184_ and keeps
        // rising.
        ConfusingDwellerGhost ghost = world.spawn(ghostType, 0.5, 66, 0.5);
        world.tick(1);
        assertTrue(ghost.isClimbing());
        assertTrue(ghost.m_20184_().f_82480_ >= 0.2);
        double y = ghost.m_20186_();
        world.tick(1);
        assertTrue(ghost.m_20186_() > y);
    }

    @Test
    void theGhostDissolvesInWater() {
        // A single water block at its feet removes the ghost in one tick, with the same particle
        // type as the death burst.
        world.level.setBlock(new BlockPos(0, 64, 0), Blocks.WATER);
        ConfusingDwellerGhost ghost = world.spawn(ghostType, 0.5, 64, 0.5);
        world.tick(1);
        assertTrue(ghost.m_213877_());
        assertEquals(ParticleTypes.f_123762_, world.level.particles.get(0).type());
    }
}
