// Stand-in for Minecraft's LivingEntity: attributes, health, damage and death, effects, held items and walking.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public class LivingEntity extends Entity {
    public float zza;
    private final AttributeSupplier attributes;
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private float health;
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = DefaultAttributes.getSupplier(type);
        health = (float) m_21133_(Attributes.f_22276_);
    }

    public double m_21133_(Attribute attribute) {
        return attributes.getValue(attribute);
    }

    public float getHealth() {
        return health;
    }

    @Override
    public boolean m_6084_() {
        return super.m_6084_() && health > 0;
    }

    public boolean m_7292_(MobEffectInstance effect) {
        effects.put(effect.effect, effect);
        return true;
    }

    public MobEffectInstance getEffect(MobEffect effect) {
        return effects.get(effect);
    }

    public boolean hurt(DamageSource source, float amount) {
        if (!m_6084_()) {
            return false;
        }
        // The full amount is taken off, with no armor and no invulnerability ticks, unlike
        // Minecraft.
        health -= amount;
        if (source.getEntity() instanceof LivingEntity attacker) {
            lastHurtByMob = attacker;
            lastHurtByMobTimestamp = f_19797_;
            m_147240_(0.4, attacker.m_20185_() - m_20185_(), attacker.m_20189_() - m_20189_());
        }
        if (health <= 0) {
            die(source);
        }
        return true;
    }

    public void die(DamageSource source) {
        health = 0;
        // Cancelling the event has no effect here, whereas in Forge a cancelled LivingDeathEvent
        // stops the death.
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this));
        // Only mobs are removed, and at once, whereas Minecraft keeps a dying entity through its
        // death animation.
        if (this instanceof Mob) {
            m_146870_();
        }
    }

    public LivingEntity getLastHurtByMob() {
        return lastHurtByMob;
    }

    public int getLastHurtByMobTimestamp() {
        return lastHurtByMobTimestamp;
    }

    public void m_147240_(double strength, double x, double z) {
        Vec3 push = new Vec3(x, 0, z).m_82541_().m_82490_(strength);
        Vec3 motion = m_20184_();
        m_20334_(motion.f_82479_ / 2 - push.f_82479_, motion.f_82480_, motion.f_82481_ / 2 - push.f_82481_);
    }

    public boolean m_6147_() {
        return false;
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hands.get(hand);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        hands.put(hand, stack);
    }

    protected SoundEvent m_7975_(DamageSource source) {
        return null;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!m_9236_().m_5776_()) {
            effects.values().removeIf(effect -> --effect.duration <= 0);
            serverAiStep();
            m_7023_(new Vec3(0, 0, zza));
        }
    }

    protected void serverAiStep() {
    }

    public void m_7023_(Vec3 input) {
        m_19920_((float) m_21133_(Attributes.f_22279_), input);
        m_6478_(MoverType.SELF, m_20184_());
        Vec3 motion = m_20184_();
        // The same horizontal drag applies on the ground and in the air here, whereas Minecraft's
        // drag depends on the block underfoot.
        m_20334_(motion.f_82479_ * 0.546, (motion.f_82480_ - 0.08) * 0.98, motion.f_82481_ * 0.546);
    }
}
