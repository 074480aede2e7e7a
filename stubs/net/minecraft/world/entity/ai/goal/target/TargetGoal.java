// Stand-in for Minecraft's TargetGoal: keeps a target while it is alive, in follow range and attackable.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

public class TargetGoal extends Goal {
    protected final Mob mob;

    protected TargetGoal(Mob mob) {
        this.mob = mob;
        m_7021_(EnumSet.of(Flag.TARGET));
    }

    /**
     * Teams and sight are not checked here, unlike Minecraft.
     */
    public static boolean canTarget(Mob mob, LivingEntity target) {
        double range = mob.m_21133_(Attributes.f_22277_);
        return target != null && target != mob && target.m_6084_() && mob.m_20280_(target) <= range * range
                && !(target instanceof Player player && (player.m_7500_() || player.m_5833_()));
    }

    @Override
    public boolean m_8045_() {
        return canTarget(mob, mob.m_5448_());
    }

    @Override
    public void stop() {
        mob.setTarget(null);
    }
}
