package com.norlaria.the_confusing_dweller.renderer;

import com.norlaria.the_confusing_dweller.entity.ConfusingDweller;
import com.norlaria.the_confusing_dweller.model.ConfusingDwellerModel;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Draws the regular dweller with GeckoLib using ConfusingDwellerModel and sets the inherited
 * f_114477_ to 0.3. The draw is wrapped in its own pose-stack level, and m_110452_ builds the
 * render type from the texture.
 */
public class ConfusingDwellerRenderer extends GeoEntityRenderer<ConfusingDweller> {

    public ConfusingDwellerRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new ConfusingDwellerModel());
        this.f_114477_ = 0.3F;
    }

    @Override
    public void m_7392_(ConfusingDweller entity, float entityYaw, float partialTicks, PoseStack stack, MultiBufferSource bufferIn, int packedLight) {

        // Paired with m_85849_ after the parent call, so the scale applied between them is dropped
        // once the dweller is drawn.
        stack.m_85836_();

        // Unit factors keep the model at its file size; the entity's 0.6 by 2.5 box from
        // ModEntities is unaffected by any value here.
        stack.m_85841_(1.0F, 1.0F, 1.0F);

        super.m_7392_(entity, entityYaw, partialTicks, stack, bufferIn, packedLight);

        stack.m_85849_();
    }

    @Override
    public RenderType getRenderType(ConfusingDweller animatable, ResourceLocation textureLocation, MultiBufferSource bufferSource, float partialTicks) {
        // Differs from the ghost renderer, which uses m_110473_; changing one leaves the other
        // mob's drawing as it is.
        return RenderType.m_110452_(textureLocation);
    }
}
