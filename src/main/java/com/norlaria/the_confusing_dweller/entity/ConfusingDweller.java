/*
 * Defines a GeckoLib-animated hostile monster. Its server tick decides climbing, block breaking, a
 * chase timer and a banned shutdown, and its client tick picks chase or banned sounds through
 * ClientSoundHandler. Two synced bytes, CLIMBING and MOB_BANNED, carry the server's decisions to
 * the client, where isClimbing and isMobBanned feed the animation predicate and the sound choice.
 * The banned path starts when ModWorldData reports canSpawn false. The server then sets
 * MOB_BANNED, turns ModGamerules.SPAWN_GAMERULE off, spawns seven ConfusingDwellerGhost entities
 * once, and calls m_146870_ 40 ticks later.
 */
package com.norlaria.the_confusing_dweller.entity;

import com.norlaria.the_confusing_dweller.client.ClientSoundHandler;
import com.norlaria.the_confusing_dweller.core.ModSounds;
import com.norlaria.the_confusing_dweller.data.ModWorldData;
import com.norlaria.the_confusing_dweller.goals.ConfusingDwellerAttackGoal;
import com.norlaria.the_confusing_dweller.init.ModEntities;
import com.norlaria.the_confusing_dweller.init.ModGamerules;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WallClimberNavigation;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Extends Monster for vanilla mob behaviour and implements GeoEntity, so GeckoLib can call
 * registerControllers and getAnimatableInstanceCache.
 */
public class ConfusingDweller extends Monster implements GeoEntity {
    /**
     * Per-instance GeckoLib cache built from this entity at construction and handed back by
     * getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Compared against squared horizontal speed, so the walk animation needs more than 0.001
     * blocks per tick of horizontal motion, since 0.001 squared is 1.0e-6.
     */
    private static final double MOVE_THRESHOLD_SQ = 1.0e-6; // small threshold for animations
    /**
     * The break loop in m_8119_ leaves a block in place when its state.m_60734_() is in this set.
     */
    private static final Set<Block> NOT_BREAKABLE_BLOCKS = Set.of(Blocks.f_50752_, Blocks.f_50257_);
    /**
     * Counts down only on ticks where the target is a Player. It is reset to 20 only after a break
     * pass, so while the mob keeps moving the check repeats every tick once it reaches 0.
     */
    private int breakCooldown = 20; // ticks between block-breaking actions
    /**
     * -1 means not hostile. Otherwise it counts consecutive hostile server ticks and drops back to
     * -1 on the first tick that is not hostile.
     */
    private int despawnTimer = -1; // Timer to track how long a mob has chased the player
    /**
     * Stays -1 until the banned branch first runs. After that it counts up each server tick, and
     * at 40 the mob calls m_146870_.
     */
    private int bannedTimer = -1;
    /**
     * 1200 ticks, which at 20 ticks per second is the 60 seconds stated.
     */
    private static final int DESPAWN_TICKS = 20 * 60; // Despawn after 60 seconds
    /**
     * Set after the seven ghosts are spawned, so each instance spawns them once however many ticks
     * it stays banned.
     */
    private boolean spawnMobs = false;

    /**
     * Synced byte whose bit 0 is the climbing state. setClimbing writes it on the server, and
     * isClimbing reads it on either side.
     */
    private static final EntityDataAccessor<Byte> CLIMBING =
            SynchedEntityData.m_135353_(ConfusingDweller.class, EntityDataSerializers.f_135027_);

    /**
     * Looping animations that animationPredicate chooses from movement state. Each string names
     * the animation to play.
     */
    private static final RawAnimation ANIM_IDLE = RawAnimation.begin().thenLoop("idle");
    private static final RawAnimation ANIM_WALK = RawAnimation.begin().thenLoop("walk");
    private static final RawAnimation ANIM_SWIM = RawAnimation.begin().thenLoop("swim");
    private static final RawAnimation ANIM_CLIMB = RawAnimation.begin().thenLoop("climb");

    /**
     * Plays once. animationPredicate sets it only when it is not already current, so it is not
     * restarted on every call.
     */
    private static final RawAnimation ANIM_DISAPPEAR = RawAnimation.begin().then("disappear", Animation.LoopType.PLAY_ONCE);

    /**
     * Set to 1 on the server while ModWorldData.canSpawn is false, and nothing in this class sets
     * it back to 0. isMobBanned compares it to 1 on both sides.
     */
    private static final EntityDataAccessor<Byte> MOB_BANNED = SynchedEntityData.m_135353_(ConfusingDweller.class, EntityDataSerializers.f_135027_);

    public ConfusingDweller(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.f_21364_ = 5; // Set experience reward
    }

    /**
     * Adds movement goals to f_21345_ and target goals to f_21346_, where a lower number takes
     * priority. FloatGoal at 0 outranks the attack goal. Villagers and iron golems share priority
     * 3, below players at 2 and retaliation at 1.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new ConfusingDwellerAttackGoal(this, 1.0));
        this.f_21345_.m_25352_(2, new WaterAvoidingRandomStrollGoal(this, 1.0));
        this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this));

        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        // The true argument makes this target goal require line of sight.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true)); // target players
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Villager.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
    }

    /**
     * Starts from Monster's base builder and overrides five attributes. The 0.6 set on f_22279_ is
     * the value m_7023_ reads as its swim speed.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 1000.0)
                .m_22268_(Attributes.f_22279_, 0.6)
                .m_22268_(Attributes.f_22281_, 8.0)
                .m_22268_(Attributes.f_22283_, 0.2)
                .m_22268_(Attributes.f_22277_,32.0);
    }

    /**
     * Shows particles, plays a sound and calls m_146870_. It returns first if the mob's m_6084_()
     * is false or the player's m_7500_() or m_5833_() is true. The ServerLevel cast means it must
     * be called on a server level, or the cast throws.
     */
    public void onPlayerKilled(Player player) {
        if (!this.m_6084_()) {
            return;
        }

        if (player.m_7500_()) {
            return;
        }

        if (player.m_5833_()) {
            return;
        }

        ServerLevel level = (ServerLevel) this.m_9236_();

        // Effekt + Sound
        level.m_8767_(
                ParticleTypes.f_123762_,
                this.m_20185_(),
                this.m_20186_() + 1.0,
                this.m_20189_(),
                20,
                0.3,
                0.5,
                0.3,
                0.01
        );

        // Same sound as the dead-target case in m_8119_, played at the mob's block position with
        // volume and pitch 1.0.
        level.m_5594_(
                null,
                this.m_20183_(),
                SoundEvents.f_12090_,
                SoundSource.HOSTILE,
                1.0F,
                1.0F
        );

        this.m_146870_(); // Mob löschen
    }

    /**
     * Per-tick update that runs after super.m_8119_(). Server ticks work in a fixed order:
     * climbing, banned flag, despawn timer, removal checks, banned effects, target effects and
     * breaking, then the whisper. Client ticks only choose sounds.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();

        // Runs on both sides before the side split. It replaces only the vertical velocity with
        // 0.1 and keeps the horizontal motion.
        if (this.m_20069_()) {
            this.m_20334_(this.m_20184_().f_82479_, 0.1, this.m_20184_().f_82481_); // Swim upward
            this.f_19789_ = 0.0f; // Reset fall distance
        }

        // Server-side logic
        if (!this.m_9236_().m_5776_()) {
            // The cast holds because this branch is the server side of the m_5776_() check.
            ServerLevel level = (ServerLevel) this.m_9236_();
            Entity target = this.m_5448_();
            // Looked up every tick. Only canSpawn is read here.
            ModWorldData data = ModWorldData.get(level);

            // Compute climb state from facing block and target position
            boolean climbState = false;
            // Climbing needs a target. Without one, climbState stays false and the synced flag is
            // cleared below.
            if (target != null) {
                BlockPos frontEye = this.m_20183_().m_6630_(1).m_121945_(this.m_6350_());
                BlockPos frontHead = this.m_20183_().m_6630_(2).m_121945_(this.m_6350_());

                BlockState eyeState = m_9236_().m_8055_(frontEye);
                BlockState headState = m_9236_().m_8055_(frontHead);

                boolean eyeSolid = eyeState.m_60804_(m_9236_(), frontEye);
                boolean headSolid = headState.m_60804_(m_9236_(), frontHead);

                BlockPos frontBelow = this.m_20183_().m_121945_(this.m_6350_()).m_7495_();
                boolean groundFree = m_9236_().m_8055_(frontBelow).m_60795_();

                // Climbs only when eyeSolid or headSolid is true, groundFree is false, and
                // m_20280_(target) is above 1.0. For example, a solid block one above the feet in
                // front, with the cell below the next step not empty, gives true. The same wall
                // with that lower cell empty gives false.
                climbState = (eyeSolid || headSolid) && !groundFree && this.m_20280_(target) > 1.0D;
            }

            // Written every server tick, so the synced bit clears as soon as any condition fails.
            this.setClimbing(climbState);

            if (climbState) {
                // move purely vertical while climbing
                this.m_20334_(0.0D, 0.25D, 0.0D);
                // Cleared on each climbing tick so the height gained does not build up f_19789_.
                this.f_19789_ = 0.0F;

                // stop any horizontal path-following to avoid diagonal overrides from navigation
                if (this.m_21573_() instanceof WallClimberNavigation nav) {
                    nav.m_26573_();
                }
            }

            // Only fires while world data forbids spawning. After that the mob stays banned even
            // if canSpawn turns true again.
            if(!data.canSpawn) {
                this.f_19804_.m_135381_(MOB_BANNED, (byte)1);
            }

            // Despawn logic
            boolean shouldBeHostile = target instanceof Player || this.m_9236_().m_45930_(this, 32.0) != null;
            if (shouldBeHostile) {
                despawnTimer = (despawnTimer < 0) ? 0 : despawnTimer + 1;
            } else {
                despawnTimer = -1;
            }

            // disappear

            if(bannedTimer >= 0) {
                bannedTimer++;
                if (bannedTimer >= 40) {
                    this.m_146870_();
                }
            }

            // The return skips the remaining server work on the tick the mob is removed.
            if (despawnTimer >= DESPAWN_TICKS) {
                this.m_146870_();
                return;
            }

            // Each banned tick turns SPAWN_GAMERULE off again and reapplies the effect. Only the
            // ghost spawn and the timer start are guarded to happen once.
            if(isMobBanned()) {
                GameRules.BooleanValue spawn = level.m_46469_().m_46170_(ModGamerules.SPAWN_GAMERULE);

                // Writes false into the boolean rule, passing the server from m_7654_().
                spawn.m_46246_(false, level.m_7654_());

                // Duration 1200 ticks and amplifier 100, with the ambient and visible flags both
                // false. It is renewed every banned tick.
                this.m_7292_(new MobEffectInstance(MobEffects.f_19597_,1200, 100,false, false));

                if(!spawnMobs) {
                    // The ghosts share the mob's x and z, and each one's y is raised by its index.
                    // They are stacked one block apart, from foot level (i = 0) to six blocks up
                    // (i = 6).
                    int ghostsSpawnen = 7;
                    for (int i = 0; i < ghostsSpawnen; i++) {
                        ConfusingDwellerGhost ghost = new ConfusingDwellerGhost(ModEntities.CONFUSING_DWELLER_GHOST.get(), level);
                        ghost.m_6034_(this.m_20185_(), this.m_20186_() + i, this.m_20189_());
                        level.m_7967_(ghost);
                    }
                    spawnMobs = true;
                }
                // Starts the countdown only once. Later banned ticks leave the running count
                // alone.
                if(bannedTimer == -1) {
                    bannedTimer = 0;
                }
            }

            // Effect / block-breaking
            if (target instanceof Player player) {
                // effect when close
                if (this.m_20270_(player) <= 20.0F) {
                    // Renewed every tick while m_20270_(player) is within 20.0. The 40-tick
                    // duration keeps the effect on while the player stays close and lets it lapse
                    // about two seconds after they leave.
                    player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 40, 0, false, false));
                }
                // Repeats the particles, sound and m_146870_ of onPlayerKilled, but without the
                // m_7500_ and m_5833_ checks. It does not return, so the breaking code below still
                // runs this tick.
                if(!player.m_6084_()) {
                    level.m_8767_(
                            ParticleTypes.f_123762_,
                            this.m_20185_(),
                            this.m_20186_() + 1.0,
                            this.m_20189_(),
                            20,
                            0.3,
                            0.5,
                            0.3,
                            0.01
                    );

                    level.m_5594_(
                            null,
                            this.m_20183_(),
                            SoundEvents.f_12090_,
                            SoundSource.HOSTILE,
                            1.0F,
                            1.0F
                    );

                    this.m_146870_();
                }

                // block breaking: only when not climbing and basically not moving (horizontally nearly zero)
                if (breakCooldown > 0) {
                    // Ticks down only while a player is the target.
                    breakCooldown--;
                } else {
                    // The squared horizontal speed must be below 0.0001, which is under 0.01
                    // blocks per tick.
                    boolean notMovingHorizontally = this.m_20184_().m_165925_() < 0.0001;
                    boolean shouldBreak = !climbState && notMovingHorizontally;

                    if (shouldBreak) {
                        // Four cells in the facing direction, from foot level to three blocks up,
                        // so a wall up to four blocks tall is cleared in one pass.
                        BlockPos[] positions = new BlockPos[]{
                                this.m_20183_().m_6630_(0).m_121945_(this.m_6350_()),
                                this.m_20183_().m_6630_(1).m_121945_(this.m_6350_()),
                                this.m_20183_().m_6630_(2).m_121945_(this.m_6350_()),
                                this.m_20183_().m_6630_(3).m_121945_(this.m_6350_())
                        };
                        for (BlockPos pos : positions) {
                            BlockState state = m_9236_().m_8055_(pos);
                            // Skips cells whose state reports m_60795_() and block types in
                            // NOT_BREAKABLE_BLOCKS. Each other cell is passed to m_46953_ with
                            // true and this mob, and its state's sound plays there.
                            if (!state.m_60795_() && !NOT_BREAKABLE_BLOCKS.contains(state.m_60734_())) {
                                m_9236_().m_46953_(pos, true, this);
                                m_9236_().m_5594_(null, pos, state.m_60827_().m_56775_(), SoundSource.BLOCKS, 1.0f, 1.0f);
                            }
                        }
                        // short cooldown after breaking
                        breakCooldown = 20;
                    }
                }
            }

            // Ambient ghost whisper sound every 100 ticks with 20% chance when player nearby
            if (this.f_19797_ % 100 == 0) {
                Player nearest = this.m_9236_().m_45930_(this, 10.0D);
                if (nearest != null && this.f_19796_.m_188501_() < 0.2f) {
                    // The pitch is 0.8 plus a second random float times 0.4, so it lies between
                    // 0.8 and 1.2.
                    this.m_9236_().m_5594_(
                            null,
                            this.m_20183_(),
                            ModSounds.CONFUSING_WHISPER.get(),
                            SoundSource.HOSTILE,
                            1.0f,
                            0.8f + this.f_19796_.m_188501_() * 0.4f
                    );
                }
            }

        } else {
            // Client-side: handle chase music using ClientSoundHandler
            Player player = this.m_9236_().m_45930_(this, 32.0);

            // Only play music if a player is within range
            if (player != null && this.m_20270_(player) < 32.0 && this.m_6084_() && !this.m_213877_()) {
                // Inside this range check, the banned flag switches from the chase track to the
                // CONFUSING_BANNED sound.
                if(!isMobBanned()) {
                    ClientSoundHandler.startLivingChase(this, ModSounds.CONFUSING_CHASE.get());
                } else {
                    ClientSoundHandler.disappearLivingSound(this, ModSounds.CONFUSING_BANNED.get());
                }
            } else {
                // No player in range, or the mob fails the m_6084_ or m_213877_ check, so the
                // chase handler is told to stop.
                ClientSoundHandler.stopLivingChase(this);
            }
            // Runs after the branch above, so a banned mob with a player in range gets
            // disappearLivingSound and then stopLivingChase in the same tick.
            if(isMobBanned()) {
                ClientSoundHandler.stopLivingChase(this);
            }
        }
    }

    /**
     * Reads the synced byte, so the client sees the server's ban decision.
     */
    public boolean isMobBanned() {
        return this.f_19804_.m_135370_(MOB_BANNED) == (byte)1;
    }

    /**
     * In water it moves with m_19920_ at the speed attribute, applies m_6478_, then damps motion:
     * horizontal times 0.9, vertical times 0.8 plus 0.02. A vertical 0.1 stays at 0.1 (0.08 +
     * 0.02), matching the upward push set in m_8119_. Out of water the parent handles travel.
     */
    @Override
    public void m_7023_(@NotNull Vec3 travelVector) {
        if (this.m_20069_()) {
            float speed = (float)(this.m_21133_(Attributes.f_22279_) * 1.0);

            // Let the mob move using its AI and normal swimming rules
            this.m_19920_(speed, travelVector);

            // Apply movement and reduce vertical bobbing
            this.m_6478_(MoverType.SELF, this.m_20184_());
            Vec3 motion = this.m_20184_();

            // Add slight upward drift when underwater
            double waterUpwardDrift = 0.02; // subtle upward push
            this.m_20334_(
                    motion.f_82479_ * 0.9,
                    motion.f_82480_ * 0.8 + waterUpwardDrift,
                    motion.f_82481_ * 0.9
            );

            // Prevent fall damage
            this.f_19789_ = 0.0f;
        } else {
            super.m_7023_(travelVector);
        }
    }

    /**
     * Nullify knockback for ConfusingDweller entity.
     */
    @Override
    public void m_147240_(double strength, double xRatio, double zRatio) {
    }


    /**
     * Reports the synced climb bit, so the server's climbing decision is used on both sides.
     */
    @Override public boolean m_6147_() {
        return this.isClimbing();
    }

    /**
     * Registers both synced bytes after the parent's entries, each defaulting to 0, so a new mob
     * starts neither climbing nor banned.
     */
    @Override protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(CLIMBING, (byte) 0);
        this.f_19804_.m_135372_(MOB_BANNED, (byte) 0);
    }

    @Override @NotNull
    protected PathNavigation m_6037_(@NotNull Level level) {
        // The instanceof check in m_8119_ relies on this type to stop navigation while climbing.
        WallClimberNavigation nav = new WallClimberNavigation(this, level);
        nav.m_7008_(true);
        return nav;
    }

    @Override protected @NotNull SoundEvent m_7975_(@NotNull DamageSource source) { return super.m_7975_(source); }

    /**
     * Empty body, so the parent's behaviour for this position and state does nothing here.
     */
    @Override protected void m_7355_(@NotNull BlockPos pos, @NotNull BlockState state) {}

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // One controller named controller, with a 5-tick transition between animations, that asks
        // animationPredicate which animation to play.
        controllers.add(new AnimationController<>(this, "controller", 5, this::animationPredicate));
    }

    /**
     * Checks cases in priority order: banned, swimming, climbing, walking, idle. The first match
     * sets its animation. If m_20096_() is false and none of the earlier cases match, nothing is
     * set and the current animation keeps playing. For example, a horizontalSpeedSq of 0.0004 on
     * the ground exceeds 1.0e-6 and picks walk.
     */
    private <T extends GeoEntity> PlayState animationPredicate(AnimationState<T> state) {
        if(isMobBanned()) {
            if(!state.isCurrentAnimation(ANIM_DISAPPEAR)) {
                state.setAnimation(ANIM_DISAPPEAR);
            }
            return PlayState.CONTINUE;
        }

        final Vec3 motion = this.m_20184_();
        final double horizontalSpeedSq = motion.m_165925_(); // use horizontal speed instead of full 3D

        // Swimming
        if (this.m_20069_() && !this.m_20096_()) {
            state.setAnimation(ANIM_SWIM);
            return PlayState.CONTINUE;
        }

        // Climbing
        if (this.isClimbing()) {
            state.setAnimation(ANIM_CLIMB);
            return PlayState.CONTINUE;
        }

        // Walking: use horizontal movement only
        if (this.m_20096_() && horizontalSpeedSq > MOVE_THRESHOLD_SQ) {
            state.setAnimation(ANIM_WALK);
            return PlayState.CONTINUE;
        }

        // Idle
        if (this.m_20096_()) {
            state.setAnimation(ANIM_IDLE);
        }

        return PlayState.CONTINUE;
    }

    @Override public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }

    /**
     * After the parent's setup, and only on the server, this reads ModWorldData.mobBanned, a
     * different field from the canSpawn flag used in m_8119_ and the spawn rule. When it is true,
     * the nearest player within 50.0 gets a chat message. When it is false, CONFUSING_SPAWN plays
     * at volume 3.0.
     */
    @Override
    public @Nullable SpawnGroupData m_6518_(@NotNull ServerLevelAccessor world,
                                                  @NotNull DifficultyInstance difficulty,
                                                  @NotNull MobSpawnType spawnReason,
                                                  @Nullable SpawnGroupData spawnData,
                                                  @Nullable CompoundTag dataTag) {
        SpawnGroupData data = super.m_6518_(world, difficulty, spawnReason, spawnData, dataTag);

        if (!this.m_9236_().f_46443_) {
            ModWorldData worldData = ModWorldData.get(this.m_9236_());
            if (worldData.mobBanned) {
                Player nearest = this.m_9236_().m_45930_(this, 50.0);
                if (nearest != null) {
                    nearest.m_213846_(Component.m_237113_("This mob can't spawn!"));
                }
            } else {
                this.m_9236_().m_5594_(null, this.m_20183_(), ModSounds.CONFUSING_SPAWN.get(), SoundSource.HOSTILE, 3.0F, 1.0F);
            }
        }
        return data;
    }



    // Spawn rules
    public static boolean m_217057_(@NotNull EntityType<? extends Mob> type,
                                 @NotNull LevelAccessor level,
                                 MobSpawnType reason,
                                 BlockPos pos,
                                 RandomSource random) {
        // Always allow spawn eggs
        if (reason == MobSpawnType.SPAWN_EGG) {
            return true;
        }

        // Other spawns need all three: canSpawn in world data, m_280296_() true for the block
        // below pos, and a difficulty other than PEACEFUL. The cast requires the accessor passed
        // in to be a Level.
        return ModWorldData.get((Level) level).canSpawn
                && level.m_8055_(pos.m_7495_()).m_280296_()
                && level.m_46791_() != Difficulty.PEACEFUL;
    }

    // Climb state accessors
    public boolean isClimbing() {
        // Tests bit 0 only and ignores the byte's other bits.
        return (this.f_19804_.m_135370_(CLIMBING) & 1) != 0;
    }
    /**
     * Read-modify-write that keeps the other bits. For example, 0b10 becomes 0b11 when climbing
     * and returns to 0b10 when not.
     */
    public void setClimbing(boolean climbing) {
        byte b = this.f_19804_.m_135370_(CLIMBING);
        this.f_19804_.m_135381_(CLIMBING, (byte) (climbing ? (b | 1) : (b & ~1)));
    }


}
