/*
 * Draws the ghost with GeckoLib using ConfusingDwellerGhostModel. The constructor sets the
 * inherited f_114477_ field to 0.3. The render override wraps the parent draw between m_85836_ and
 * m_85849_ on the pose stack. The render type is built from the texture location.
 */
package com.norlaria.the_confusing_dweller.renderer;

import com.norlaria.the_confusing_dweller.entity.ConfusingDwellerGhost;
import com.norlaria.the_confusing_dweller.model.ConfusingDwellerGhostModel;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ConfusingDwellerGhostRenderer extends GeoEntityRenderer<ConfusingDwellerGhost> {

    public ConfusingDwellerGhostRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new ConfusingDwellerGhostModel());
        this.f_114477_ = 0.3F;
    }

    @Override
    public void m_7392_(ConfusingDwellerGhost entity, float entityYaw, float partialTicks, PoseStack stack, MultiBufferSource bufferIn, int packedLight) {

        // Opens a pose-stack level that m_85849_ closes after drawing, so the scale below does not
        // carry over to later draws on the same stack.
        stack.m_85836_();

        // Factors of 1 on every axis leave the model at its file size; changing them resizes only
        // the drawn ghost, not its 0.6 by 2.5 box.
        stack.m_85841_(1.0F, 1.0F, 1.0F);

        super.m_7392_(entity, entityYaw, partialTicks, stack, bufferIn, packedLight);

        stack.m_85849_();
    }

    @Override
    public RenderType getRenderType(ConfusingDwellerGhost animatable, ResourceLocation textureLocation, MultiBufferSource bufferSource, float partialTicks) {
        // The ghost uses RenderType.m_110473_, where ConfusingDwellerRenderer uses m_110452_;
        // apart from the model, this is the only difference between the two renderers.
        return RenderType.m_110473_(textureLocation);
    }
}
