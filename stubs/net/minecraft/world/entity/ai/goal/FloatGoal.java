// Stand-in for Minecraft's FloatGoal: idle behaviour the stand-in does not run.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class FloatGoal extends Goal {
    /**
     * Never starts; Minecraft's goal makes the mob swim.
     */
    public FloatGoal(Mob mob) {
    }
}
