// Stand-in for Minecraft's Goal: by default a goal never starts.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public class Goal {
    private final EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

    /**
     * Abstract in Minecraft; here a goal that does not override it never starts.
     */
    public boolean m_8036_() {
        return false;
    }

    public boolean m_8045_() {
        return m_8036_();
    }

    public void start() {
    }

    public void stop() {
    }

    public void m_8037_() {
    }

    public void m_7021_(EnumSet<Flag> flags) {
        this.flags.clear();
        this.flags.addAll(flags);
    }

    public EnumSet<Flag> getFlags() {
        return flags;
    }

    public enum Flag { MOVE, LOOK, TARGET }
}
