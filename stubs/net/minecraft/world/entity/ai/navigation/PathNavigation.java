// Stand-in for Minecraft's PathNavigation: walks straight at the entity it was sent to.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class PathNavigation {
    protected final Mob mob;
    private Entity target;
    private double speed;

    public PathNavigation(Mob mob, Level level) {
        this.mob = mob;
    }

    /**
     * Always true here, with no pathfinding; Minecraft returns false when no path exists.
     */
    public boolean m_5624_(Entity target, double speed) {
        this.target = target;
        this.speed = speed;
        return true;
    }

    public void m_26573_() {
        target = null;
    }

    public void m_7008_(boolean canFloat) {
    }

    public void tick() {
        mob.zza = 0;
        if (target != null && mob.m_20280_(target) > 1.0) {
            mob.lookAt(target.m_146892_());
            mob.zza = (float) speed;
        }
    }
}
