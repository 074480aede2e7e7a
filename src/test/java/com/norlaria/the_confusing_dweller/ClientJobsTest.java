/*
 * Checks the client side of the two mobs: the chase music loops, the ban sound, the animation
 * chosen for each state, and the render type and texture each renderer uses. Every test builds a
 * fresh TestWorld, joins the shared client to its level and logs in a creative player at the
 * origin. It then spawns mobs and advances server and client together with tick. Sounds are read
 * from the client sound manager, where playing holds what is still running and played holds
 * everything ever started. Animations and render types are read from client copies of the server
 * entities.
 */
package com.norlaria.the_confusing_dweller;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.norlaria.the_confusing_dweller.client.ClientSoundHandler;
import com.norlaria.the_confusing_dweller.data.ModWorldData;
import com.norlaria.the_confusing_dweller.entity.ConfusingDweller;
import com.norlaria.the_confusing_dweller.entity.ConfusingDwellerGhost;
import com.norlaria.the_confusing_dweller.init.ModEntities;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;

class ClientJobsTest {
    private final TestWorld world = new TestWorld();
    private final Minecraft client = Minecraft.m_91087_();

    /**
     * ClientSoundHandler keeps its chase loops in static state that outlives a test instance, so
     * both loops are stopped before each test; the chase range is measured against the player
     * logged in here.
     */
    ClientJobsTest() {
        client.join(world.level);
        ClientSoundHandler.stopLivingChase();
        ClientSoundHandler.stopGhostChase();
        world.player(0.5, 0.5).setGameMode(GameType.CREATIVE);
    }

    /**
     * One server tick, then one client tick, per step, so each client tick sees the server state
     * of that step.
     */
    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            world.tick(1);
            client.tick();
        }
    }

    private static List<String> paths(List<SoundInstance> sounds) {
        return sounds.stream().map(sound -> sound.getLocation().getPath()).toList();
    }

    /**
     * Reads the first controller of a GeckoLib entity; process runs first so that the current raw
     * animation reflects the entity's state at this moment, and only the first stage is returned.
     */
    private static RawAnimation.Stage animation(Entity entity) {
        AnimationController<?> controller = ((GeoEntity) entity).getAnimatableInstanceCache().getControllers().get(0);
        controller.process();
        return controller.getCurrentRawAnimation().getAnimationStages().get(0);
    }

    /**
     * Builds the renderer registered for the entity's type and draws one frame into a buffer that
     * records every render type requested, then returns the first one; it also checks the 0.3
     * value in f_114477_ that both renderers share.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Entity> RenderType render(T entity) {
        List<RenderType> drawn = new ArrayList<>();
        EntityRenderer<T> renderer = ((EntityRendererProvider<T>) EntityRenderers.PROVIDERS.get(entity.getType()))
                .create(new EntityRendererProvider.Context());
        renderer.m_7392_(entity, 0, 1, new PoseStack(), drawn::add, 0);
        assertEquals(0.3F, renderer.f_114477_);
        return drawn.get(0);
    }

    @Test
    void dwellersNearbyPlayOneChaseLoopUntilTheyLeave() {
        // Dwellers at 10.5 and 14.5 are near and the one at 50.5 is far; still only one dweller
        // loop plays, however many are near.
        ConfusingDweller dweller = world.spawn(ModEntities.CONFUSING_DWELLER.get(), 10.5, 64, 0.5);
        world.spawn(ModEntities.CONFUSING_DWELLER.get(), 14.5, 64, 0.5);
        world.spawn(ModEntities.CONFUSING_DWELLER.get(), 50.5, 64, 0.5);
        tick(2);
        assertEquals(List.of("confusing_dweller.chase"), paths(client.m_91106_().playing));
        // Ghosts get a loop of their own beside the dweller's: one for the near ghost at 5.5, and
        // nothing extra for the far one at 45.5.
        world.spawn(ModEntities.CONFUSING_DWELLER_GHOST.get(), 5.5, 64, 0.5);
        world.spawn(ModEntities.CONFUSING_DWELLER_GHOST.get(), 45.5, 64, 0.5);
        tick(1);
        assertEquals(List.of("confusing_dweller.chase", "confusing_dweller_ghost.chase"), paths(client.m_91106_().playing));
        // Every mob within 20 blocks of the first dweller (the two near dwellers and the ghost at
        // 5.5) moves 40 blocks further along x, to 45.5 or beyond, so no mob is near and both
        // loops stop after one tick.
        world.level.m_45976_(Mob.class, dweller.m_20191_().m_82400_(20)).forEach(mob -> mob.m_6034_(mob.m_20185_() + 40, 64, 0.5));
        tick(1);
        assertEquals(List.of(), paths(client.m_91106_().playing));
    }

    @Test
    void aChaseLoopEndsWhenItsMobDies() {
        ConfusingDweller dweller = world.spawn(ModEntities.CONFUSING_DWELLER.get(), 10.5, 64, 0.5);
        tick(1);
        // Death stops the loop within one tick, played shows it was started once, and a new
        // dweller then starts a fresh loop.
        dweller.die(new DamageSource(null));
        tick(1);
        assertEquals(List.of(), paths(client.m_91106_().playing));
        assertEquals(List.of("confusing_dweller.chase"), paths(client.m_91106_().played));
        world.spawn(ModEntities.CONFUSING_DWELLER.get(), 12.5, 64, 0.5);
        tick(1);
        assertEquals(List.of("confusing_dweller.chase"), paths(client.m_91106_().playing));
    }

    @Test
    void bannedDwellersStopTheChaseAndEachPlayTheDisappearSound() {
        world.spawn(ModEntities.CONFUSING_DWELLER.get(), 10.5, 64, 0.5);
        world.spawn(ModEntities.CONFUSING_DWELLER.get(), 12.5, 64, 0.5);
        tick(1);
        // Banning through the world data makes each dweller play its own banned sound, so played
        // lists it twice, and the dweller chase gives way to a single ghost chase loop for the
        // ghosts the ban spawns.
        ModWorldData.get(world.level).canSpawn = false;
        tick(10);
        assertEquals(List.of("confusing_dweller.chase", "confusing_dweller.banned", "confusing_dweller.banned", "confusing_dweller_ghost.chase"),
                paths(client.m_91106_().played));
        assertEquals(List.of("confusing_dweller.banned", "confusing_dweller.banned", "confusing_dweller_ghost.chase"),
                paths(client.m_91106_().playing));
    }

    @Test
    void eachStateOfBothMobsHasItsAnimation() {
        ConfusingDweller dweller = world.spawn(ModEntities.CONFUSING_DWELLER.get(), 10.5, 64, 0.5);
        ConfusingDwellerGhost ghost = world.spawn(ModEntities.CONFUSING_DWELLER_GHOST.get(), 10.5, 64, 5.5);
        tick(2);
        // The client copies are taken after two ticks and then driven directly: with no motion
        // they idle, after m_20334_(0.1, 0, 0) they walk, and setClimbing picks climb.
        ConfusingDweller copy = (ConfusingDweller) client.copyOf(dweller);
        ConfusingDwellerGhost ghostCopy = (ConfusingDwellerGhost) client.copyOf(ghost);
        for (Entity mob : List.of(copy, ghostCopy)) {
            assertEquals("idle", animation(mob).animationName());
            mob.m_20334_(0.1, 0, 0);
            assertEquals("walk", animation(mob).animationName());
        }
        copy.setClimbing(true);
        ghostCopy.setClimbing(true);
        assertEquals("climb", animation(copy).animationName());
        assertEquals("climb", animation(ghostCopy).animationName());
        // Water at the dweller's block makes its copy swim after two more ticks, so the copy
        // follows the server state as well as the local setters.
        world.level.setBlock(new BlockPos(10, 64, 0), Blocks.WATER);
        tick(2);
        assertEquals("swim", animation(copy).animationName());
        ModWorldData.get(world.level).canSpawn = false;
        tick(1);
        // The ban's animation is a single disappear stage, played once rather than looped.
        assertEquals(new RawAnimation.Stage("disappear", Animation.LoopType.PLAY_ONCE), animation(copy));
    }

    @Test
    void theDwellerIsDrawnCutoutAndTheGhostTranslucent() {
        ConfusingDweller dweller = world.spawn(ModEntities.CONFUSING_DWELLER.get(), 10.5, 64, 0.5);
        ConfusingDwellerGhost ghost = world.spawn(ModEntities.CONFUSING_DWELLER_GHOST.get(), 5.5, 64, 0.5);
        tick(2);
        // The dweller's texture is drawn with the cutout type and the ghost's with the translucent
        // one, both under textures/entity/ in the mod namespace.
        String textures = "textures/entity/";
        assertEquals(new RenderType("entity_cutout", new ResourceLocation(TheConfusingDweller.MODID, textures + "the_confusing_dweller.png")),
                render(client.copyOf(dweller)));
        assertEquals(new RenderType("entity_translucent", new ResourceLocation(TheConfusingDweller.MODID, textures + "the_confusing_dweller_ghost.png")),
                render(client.copyOf(ghost)));
        assertEquals("idle", animation(client.copyOf(ghost)).animationName());
    }
}
