// Stand-in for Minecraft's Block: solid or not, with its sounds.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final boolean solid;
    private final SoundType soundType;

    public Block(boolean solid, SoundType soundType) {
        this.solid = solid;
        this.soundType = soundType;
    }

    public BlockState defaultBlockState() {
        return new BlockState(this);
    }

    public boolean isSolid() {
        return solid;
    }

    public SoundType getSoundType() {
        return soundType;
    }
}
