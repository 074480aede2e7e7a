// Stand-in for Minecraft's MobEffects: slowness and darkness.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19597_ = new MobEffect();
    public static final MobEffect f_216964_ = new MobEffect();
}
