// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;

public record BlockPos(int getX, int getY, int getZ) {
    public BlockPos m_6630_(int n) {
        return new BlockPos(getX, getY + n, getZ);
    }

    public BlockPos m_121945_(Direction direction) {
        return new BlockPos(getX + direction.stepX, getY, getZ + direction.stepZ);
    }

    public BlockPos m_7495_() {
        return m_6630_(-1);
    }
}
