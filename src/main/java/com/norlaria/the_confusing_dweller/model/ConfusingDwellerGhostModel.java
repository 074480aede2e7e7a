/*
 * Tells GeckoLib where the ghost's geometry, texture and animation files live. It reuses the
 * regular dweller's geometry with its own texture and animation, so the ghost has the same shape
 * but a different look and motion. Each method ignores its argument, so every ghost shares one set
 * of files.
 */
package com.norlaria.the_confusing_dweller.model;

import com.norlaria.the_confusing_dweller.entity.ConfusingDwellerGhost;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ConfusingDwellerGhostModel extends GeoModel<ConfusingDwellerGhost> {
    @Override
    public ResourceLocation getModelResource(ConfusingDwellerGhost animatable) {
        return new ResourceLocation("the_confusing_dweller", "geo/the_confusing_dweller.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(ConfusingDwellerGhost animatable) {
        return new ResourceLocation("the_confusing_dweller", "textures/entity/the_confusing_dweller_ghost.png");
    }

    @Override
    public ResourceLocation getAnimationResource(ConfusingDwellerGhost animatable) {
        return new ResourceLocation("the_confusing_dweller", "animations/the_confusing_dweller_ghost.animation.json");
    }
}
