// Stand-in for Minecraft's CreativeModeTabs: the tab keys, spawn eggs and tools among them.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {
    public static final ResourceLocation f_256731_ = new ResourceLocation("minecraft", "spawn_eggs");
    public static final ResourceLocation f_256869_ = new ResourceLocation("minecraft", "tools_and_utilities");
    /**
     * Only three of Minecraft's tabs.
     */
    public static final List<ResourceLocation> ALL = List.of(new ResourceLocation("minecraft", "combat"), f_256731_, f_256869_);
}
