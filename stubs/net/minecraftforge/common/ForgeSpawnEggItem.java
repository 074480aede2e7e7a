// Stand-in for Forge's ForgeSpawnEggItem: used on a block, spawns its mob on top of it.
package net.minecraftforge.common;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;

public class ForgeSpawnEggItem extends Item {
    private final Supplier<? extends EntityType<? extends Mob>> type;

    public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Properties properties) {
        super(properties);
        this.type = type;
    }

    /**
     * Always spawns above the block and keeps the egg; Minecraft places by the clicked face and
     * uses the egg up outside creative.
     */
    @Override
    public void useOn(Player player, InteractionHand hand, BlockPos pos) {
        if (player.m_9236_() instanceof ServerLevel level) {
            Mob mob = type.get().create(level);
            mob.m_6034_(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5);
            mob.m_6518_(level, new DifficultyInstance(), MobSpawnType.SPAWN_EGG, null, null);
            level.m_7967_(mob);
        }
    }
}
