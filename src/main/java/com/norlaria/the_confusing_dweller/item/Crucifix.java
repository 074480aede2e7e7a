/*
 * Item that, when used while aiming at a ConfusingDweller within 10 blocks, switches off the
 * world-wide canSpawn flag in ModWorldData, applies an effect to the target and uses up one item.
 * Because the flag is shared, the first successful use by anyone blocks every later use. Later
 * uses only print a message until the spawn gamerule is turned on again and its callback restores
 * canSpawn.
 */
package com.norlaria.the_confusing_dweller.item;

import com.norlaria.the_confusing_dweller.data.ModWorldData;
import com.norlaria.the_confusing_dweller.entity.ConfusingDweller;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class Crucifix extends Item {

    public Crucifix(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // The lookup and data change only happen when f_46443_ is false; otherwise execution goes
        // straight to the return.
        if (!level.f_46443_) {
            ModWorldData data = ModWorldData.get(level);

            double reachDistance = 10.0D;
            Vec3 eyePos = player.m_146892_();
            Vec3 lookVec = player.m_20154_();
            // reachVec is the far end of the tested segment: eyes at (0,64,0) looking along +X
            // with a unit look vector give (10,64,0).
            Vec3 reachVec = eyePos.m_82549_(lookVec.m_82490_(reachDistance));

            // The candidate box is the player's box stretched by the same 10-block look offset and
            // grown by 1, so entities near the segment's end are included.
            AABB box = player.m_20191_().m_82369_(lookVec.m_82490_(reachDistance)).m_82400_(1.0D);
            // The predicate limits candidates to ConfusingDweller, so other entities along the
            // line are never returned.
            EntityHitResult result = ProjectileUtil.m_37304_(
                    level,
                    player,
                    eyePos,
                    reachVec,
                    box,
                    entity -> entity instanceof ConfusingDweller
            );

            // A null result means no dweller was hit; nothing changes and the stack is returned as
            // is.
            if (result != null && result.m_82443_() instanceof ConfusingDweller confusingDweller) {
                if (!data.canSpawn) {
                    player.m_213846_(Component.m_237113_("You have already used this item"));
                } else {
                    // Only canSpawn is cleared; mobBanned stays as the gamerule callback last set
                    // it.
                    data.canSpawn = false;
                    data.m_77762_();

                    // When m_7500_ is true the stack stays whole; otherwise its count drops by
                    // one.
                    if (!player.m_7500_()) {
                        stack.m_41774_(1);
                    }
                    // The effect lasts 200 ticks, about 10 seconds, with amplifier 100, and both
                    // boolean options are false.
                    confusingDweller.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 200, 100, false, false));
                    player.m_213846_(Component.m_237113_("The §l§cConfusing Dweller §r§fcan no longer appear"));
                }
            }
        }
        // The stack is returned whether or not anything happened; the result kind depends on
        // m_5776_ of the level.
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

}
