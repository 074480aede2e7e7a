// Stand-in for GeckoLib's GeoEntityRenderer: finds the model's files, runs the animation controllers and asks for the render type.
package software.bernie.geckolib.renderer;

import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.model.GeoModel;

public class GeoEntityRenderer<T extends Entity & GeoEntity> extends EntityRenderer<T> {
    private final GeoModel<T> model;

    public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) {
        super(context);
        this.model = model;
    }

    @Override
    public void m_7392_(T entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
        ResourceLocation texture = model.getTextureResource(entity);
        for (ResourceLocation file : List.of(model.getModelResource(entity), model.getAnimationResource(entity), texture)) {
            if (getClass().getClassLoader().getResource("assets/" + file.getNamespace() + "/" + file.getPath()) == null) {
                throw new IllegalStateException("Missing resource " + file);
            }
        }
        entity.getAnimatableInstanceCache().getControllers().forEach(AnimationController::process);
        // Only asks for the buffer and draws nothing, unlike GeckoLib, which renders the model's
        // bones into it.
        buffers.getBuffer(getRenderType(entity, texture, buffers, partialTicks));
    }

    public RenderType getRenderType(T animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        return RenderType.m_110452_(texture);
    }
}
