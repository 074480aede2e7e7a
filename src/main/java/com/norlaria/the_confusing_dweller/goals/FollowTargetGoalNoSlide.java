/*
 * Moves a mob toward its target each tick without attacking, claiming move and look control. The
 * target is cached at start. The goal continues while that target passes the start check and its
 * squared distance stays under 1024, which is 32 blocks.
 */
package com.norlaria.the_confusing_dweller.goals;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

public class FollowTargetGoalNoSlide extends Goal {

    private final Mob mob;
    private LivingEntity target;
    private final double speed;

    public FollowTargetGoalNoSlide(Mob mob, double speed) {
        this.mob = mob;
        this.speed = speed;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity potentialTarget = mob.m_5448_();
        if (potentialTarget != null && potentialTarget.m_6084_()) {
            this.target = potentialTarget;
            return true;
        }
        return false;
    }

    @Override
    public void m_8037_() {
        if (target == null) return;

        // The path is requested again on every call, so the route follows a moving target.
        mob.m_21573_().m_5624_(target, speed);
        mob.m_21563_().m_24960_(target, 30F, 30F);
    }

    @Override
    public boolean m_8045_() {
        return target != null && target.m_6084_() && mob.m_20280_(target) < 1024;
    }
}
