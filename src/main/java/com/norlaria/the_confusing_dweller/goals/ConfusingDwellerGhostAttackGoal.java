/*
 * Extends the vanilla melee goal so the mob only pursues and strikes a player when within 6
 * blocks, or when the mob is outside the player's forward view cone. The start, continue and
 * attack checks all apply this same rule. Start and continue reject non-player targets, while the
 * attack check passes them straight to the parent. While the mob reports climbing, the path the
 * parent set each tick is stopped.
 */
package com.norlaria.the_confusing_dweller.goals;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class ConfusingDwellerGhostAttackGoal extends MeleeAttackGoal {

    /**
     * Distance in blocks within which the view-cone rule is ignored and the parent behaviour
     * applies unchanged.
     */
    private static final double ATTACK_RANGE_OVERRIDE = 6.0;

    private final PathfinderMob mob;

    public ConfusingDwellerGhostAttackGoal(PathfinderMob mob, double speedModifier) {
        super(mob, speedModifier, true);
        this.mob = mob;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public void m_8037_() {
        super.m_8037_();
        if (mob.m_6147_()) {
            mob.m_21573_().m_26573_();
        }
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = mob.m_5448_();
        if (target instanceof Player player) {
            double distance = mob.m_20270_(target);
            if (distance > ATTACK_RANGE_OVERRIDE && !playerIsNotLooking(player)) {
                return false;
            }
            return super.m_8036_();
        }
        return false;
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = mob.m_5448_();
        if (target instanceof Player player) {
            double distance = mob.m_20270_(target);
            if (distance > ATTACK_RANGE_OVERRIDE && !playerIsNotLooking(player)) {
                return false;
            }
            return super.m_8045_();
        }
        return false;
    }

    @Override
    protected void m_6739_(LivingEntity target, double distToTargetSqr) {
        if (target instanceof Player player) {
            double distance = mob.m_20270_(target);
            if (distance <= ATTACK_RANGE_OVERRIDE || playerIsNotLooking(player)) {
                super.m_6739_(target, distToTargetSqr);
            }
        } else {
            super.m_6739_(target, distToTargetSqr);
        }
    }

    // True when the mob lies outside a cone in front of the player's view
    private boolean playerIsNotLooking(Player player) {
        Vec3 playerLook = player.m_20154_().m_82541_();
        Vec3 toMob = mob.m_20182_().m_82546_(player.m_20182_()).m_82541_();
        // Both vectors are normalised, so the dot product is the cosine of the angle between them,
        // and 0.5 marks a 60-degree half angle. A mob directly behind gives -1 and counts as not
        // looked at; one straight ahead gives 1.
        double dot = playerLook.m_82526_(toMob);
        return dot < 0.5;
    }
}
