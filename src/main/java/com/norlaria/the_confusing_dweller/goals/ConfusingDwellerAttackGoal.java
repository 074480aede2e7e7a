/*
 * A goal that walks a mob toward its current target and hits it in melee range on a 20-call
 * cooldown. It claims move, look and target control. Starting caches the mob's target. Continuing
 * only re-checks that cached target, so a new target on the mob is not picked up until the goal
 * starts again.
 */
package com.norlaria.the_confusing_dweller.goals;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class ConfusingDwellerAttackGoal extends Goal {

    private final Mob mob;
    private LivingEntity target;
    private final double speed;
    private int attackCooldown = 0;

    public ConfusingDwellerAttackGoal(Mob mob, double speed) {
        this.mob = mob;
        this.speed = speed;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK, Flag.TARGET));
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

        mob.m_21573_().m_5624_(target, speed);
        mob.m_21563_().m_24960_(target, 30F, 30F);

        // Decrements on every call, including while out of range. During a chase it therefore
        // drops to zero or below, and a hit fires on the first call the target is close enough;
        // after a hit it waits 20 calls.
        attackCooldown--;

        // Reach is the value from m_20205_ plus 1.5; with 0.6 that gives 2.1 blocks.
        if (mob.m_20270_(target) < mob.m_20205_() + 1.5F && attackCooldown <= 0) {
            attackCooldown = 20;

            boolean playerLooking = false;
            if (target instanceof Player player) {
                Vec3 mobToPlayer = target.m_20182_().m_82546_(mob.m_20182_()).m_82541_();
                Vec3 lookVec = player.m_20252_(1.0F).m_82541_();
                playerLooking = mobToPlayer.m_82526_(lookVec) > 0.0;
            }

            mob.m_7327_(target);
        }
    }

    @Override
    public boolean m_8045_() {
        return target != null && target.m_6084_();
    }
}
