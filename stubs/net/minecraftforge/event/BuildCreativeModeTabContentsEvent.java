// Stand-in for Forge's BuildCreativeModeTabContentsEvent, fired once for each creative tab.
package net.minecraftforge.event;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.eventbus.api.Event;

public class BuildCreativeModeTabContentsEvent extends Event {
    private final ResourceLocation tabKey;
    private final List<ItemLike> contents;

    public BuildCreativeModeTabContentsEvent(ResourceLocation tabKey, List<ItemLike> contents) {
        this.tabKey = tabKey;
        this.contents = contents;
    }

    public ResourceLocation getTabKey() {
        return tabKey;
    }

    public void m_246326_(ItemLike item) {
        contents.add(item);
    }
}
