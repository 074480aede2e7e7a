// Stand-in for Minecraft's LookControl: turns the mob to face what it looks at.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
    private final Mob mob;

    public LookControl(Mob mob) {
        this.mob = mob;
    }

    /**
     * Turns at once, ignoring both limits, unlike Minecraft.
     */
    public void m_24960_(Entity entity, float maxYRot, float maxXRot) {
        mob.lookAt(entity.m_146892_());
    }
}
