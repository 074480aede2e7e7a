/*
 * Points GeckoLib at the regular dweller's geometry, texture and animation files. Each method
 * ignores its argument, so every dweller instance shares one set of resources.
 */
package com.norlaria.the_confusing_dweller.model;

import com.norlaria.the_confusing_dweller.entity.ConfusingDweller;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ConfusingDwellerModel extends GeoModel<ConfusingDweller> {
    @Override
    public ResourceLocation getModelResource(ConfusingDweller animatable) {
        // ConfusingDwellerGhostModel returns this same geometry path, so editing the file reshapes
        // both mobs.
        return new ResourceLocation("the_confusing_dweller", "geo/the_confusing_dweller.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(ConfusingDweller animatable) {
        return new ResourceLocation("the_confusing_dweller", "textures/entity/the_confusing_dweller.png");
    }

    @Override
    public ResourceLocation getAnimationResource(ConfusingDweller animatable) {
        return new ResourceLocation("the_confusing_dweller", "animations/the_confusing_dweller.animation.json");
    }
}
