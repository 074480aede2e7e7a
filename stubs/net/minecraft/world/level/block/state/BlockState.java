// Stand-in for Minecraft's BlockState: one state per block.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;

public record BlockState(Block m_60734_) {
    public boolean m_60795_() {
        // Only Blocks.AIR counts; Minecraft's cave and void air also do.
        return m_60734_ == Blocks.AIR;
    }

    public boolean m_60804_(LevelAccessor level, BlockPos pos) {
        return m_280296_();
    }

    public SoundType m_60827_() {
        return m_60734_.getSoundType();
    }

    public boolean m_280296_() {
        return m_60734_.isSolid();
    }
}
