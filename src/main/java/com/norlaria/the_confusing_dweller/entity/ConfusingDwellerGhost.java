/*
 * Defines a hostile ghost monster with GeckoLib animations that climbs walls, removes itself with
 * particles and a sound under the condition the file's comment marks as touching water, and drives
 * a client-side chase sound. A synced byte flag holds the climbing state. The server recomputes it
 * each tick, and both the animation predicate and the climbing override read it back. A static
 * spawn check gates non-egg spawns on world data, the block below and difficulty.
 */
package com.norlaria.the_confusing_dweller.entity;

import com.norlaria.the_confusing_dweller.client.ClientSoundHandler;
import com.norlaria.the_confusing_dweller.core.ModSounds;
import com.norlaria.the_confusing_dweller.data.ModWorldData;
import com.norlaria.the_confusing_dweller.goals.ConfusingDwellerGhostAttackGoal;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WallClimberNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class ConfusingDwellerGhost extends Monster implements GeoEntity {

    /**
     * One GeckoLib cache per entity instance, returned from getAnimatableInstanceCache so the
     * controller registered below keeps per-entity state.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Synced byte used as a bit field; only bit 0x1 (climbing) is read or written here, and
     * setClimbing leaves the other bits as they were.
     */
    private static final EntityDataAccessor<Byte> CLIMBING =
            SynchedEntityData.m_135353_(ConfusingDwellerGhost.class, EntityDataSerializers.f_135027_);

    /**
     * Squared horizontal speed above which a grounded ghost counts as walking; 1.0E-6 corresponds
     * to a speed of 0.001, so tiny drift does not switch to the walk loop.
     */
    private static final double MOVE_THRESHOLD_SQ = 1.0E-6;
    private static final RawAnimation ANIM_IDLE = RawAnimation.begin().thenLoop("idle");
    private static final RawAnimation ANIM_WALK = RawAnimation.begin().thenLoop("walk");
    private static final RawAnimation ANIM_CLIMB =
            RawAnimation.begin().thenLoop("climb");

    public ConfusingDwellerGhost(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.f_21364_ = 5;
        this.m_274367_(1.0F);
    }

    @Override
    public void m_8099_() {
        // The attack goal at priority 1 outranks the look goal at 3 in the same selector, and the
        // player-targeting goal sits alone in the second selector.
        this.f_21345_.m_25352_(1, new ConfusingDwellerGhostAttackGoal(this, 1.0D));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 32.0F));
        this.f_21346_.m_25352_(0, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 40.0D)
                .m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22277_, 24.0D)
                .m_22268_(Attributes.f_22281_, 3.0D)
                .m_22268_(Attributes.f_22282_, 1.0D);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        if (!m_9236_().m_5776_()) {
            ServerLevel serverLevel = (ServerLevel) m_9236_();

            // The ghost dissolves as soon as it touches water
            if (this.m_20069_()) {
                serverLevel.m_8767_(ParticleTypes.f_123762_, this.m_20185_(), this.m_20186_() + 1.0D, this.m_20189_(),
                        20, 0.3D, 0.5D, 0.3D, 0.01D);
                serverLevel.m_5594_(null, this.m_20183_(), SoundEvents.f_12090_,
                        SoundSource.HOSTILE, 1.0F, 1.0F);
                this.m_146870_();
            }

            // Recomputed on every server tick, so the flag clears as soon as either condition
            // fails; clients only read the synced value.
            boolean shouldClimb = this.f_19862_ && !this.m_20096_();
            this.setClimbing(shouldClimb);

            if (shouldClimb) {
                Vec3 motion = this.m_20184_();
                // Keeps vertical speed at least 0.2 while climbing: a motion of (x, -0.1, z)
                // becomes (x, 0.2, z), an upward 0.5 is left alone, and the horizontal parts are
                // kept.
                this.m_20334_(motion.f_82479_, Math.max(motion.f_82480_, 0.2D), motion.f_82481_);
                this.f_19789_ = 0.0F;

                // Stops the current path on every climbing tick; the pattern check skips this when
                // the navigation is some other type.
                if (this.m_21573_() instanceof WallClimberNavigation nav) {
                    nav.m_26573_();
                }
            }
        } else {
            // The chase sound plays while a player is within 32 blocks and this ghost is alive and
            // not removed; otherwise it is stopped if this ghost started it.
            Player player = this.m_9236_().m_45930_(this, 32.0D);
            if (player != null && this.m_20270_(player) < 32.0D && this.m_6084_() && !this.m_213877_()) {
                ClientSoundHandler.startGhostChase(this,ModSounds.CONFUSING_GHOST_CHASE.get());
            } else {
                ClientSoundHandler.stopGhostChase(this);
            }
        }
    }

    @Override
    public boolean m_6147_() {
        return this.isClimbing();
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Registers the climbing byte with all bits cleared, so isClimbing is false until a server
        // tick sets it.
        this.f_19804_.m_135372_(CLIMBING, (byte) 0);
    }

    @Override
    protected PathNavigation m_6037_(Level level) {
        WallClimberNavigation nav = new WallClimberNavigation(this, level);
        nav.m_7008_(true);
        return nav;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A single controller with a 5-tick transition between animations, choosing its loop from
        // animationPredicate.
        controllers.add(new AnimationController<>(this, "controller", 5, this::animationPredicate));
    }

    /**
     * Checks climb first, then walk when grounded and faster than the threshold, then idle when
     * grounded; airborne and not climbing, it sets nothing and leaves the previous animation in
     * place.
     */
    private <T extends GeoEntity> PlayState animationPredicate(AnimationState<T> state) {
        Vec3 motion = m_20184_();
        double horizontalSpeedSq = motion.m_165925_();

        if (isClimbing()) {
            state.setAnimation(ANIM_CLIMB);
            return PlayState.CONTINUE;
        }

        if (m_20096_() && horizontalSpeedSq > MOVE_THRESHOLD_SQ) {
            state.setAnimation(ANIM_WALK);
            return PlayState.CONTINUE;
        }

        if (m_20096_()) {
            state.setAnimation(ANIM_IDLE);
        }

        return PlayState.CONTINUE;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    public boolean isClimbing() {
        return (this.f_19804_.m_135370_(CLIMBING) & 0x1) != 0;
    }

    /**
     * Spawn eggs always pass; other reasons need canSpawn in the world data to be false, the block
     * below the position to pass its check, and a non-peaceful difficulty.
     */
    public static boolean m_217057_(EntityType<? extends Mob> type, @NotNull LevelAccessor level, MobSpawnType reason, BlockPos blockPos, RandomSource random) {
        if (reason == MobSpawnType.SPAWN_EGG)
            return true;

        return !ModWorldData.get((Level) level).canSpawn &&
                level.m_8055_(blockPos.m_7495_()).m_280296_() &&
                level.m_46791_() != Difficulty.PEACEFUL;
    }

    /**
     * Sets or clears only bit 0x1: with flags 0b0110, climb=true gives 0b0111 and climb=false
     * gives 0b0110.
     */
    public void setClimbing(boolean climb) {
        byte flags = this.f_19804_.m_135370_(CLIMBING);
        this.f_19804_.m_135381_(CLIMBING, climb ? (byte) (flags | 0x1) : (byte) (flags & ~0x1));
    }

}
