/*
 * Gives each test a new server world with a stone floor, plus helpers to log in players, spawn
 * entities, put an item in a hand and run server ticks. The mod itself is loaded once, into the
 * static LOADER, when the class initializes, and every TestWorld shares it. The constructor taking
 * a CompoundTag rebuilds a world from server.save(), which is how the tests check what survives a
 * reload.
 */
package com.norlaria.the_confusing_dweller;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

/**
 * The mod loaded once on the client dist, as single-player loads it, and a fresh world on a stone floor at y 63.
 */
class TestWorld {
    /**
     * load wraps the checked exception of ModLoader.load in IllegalStateException so that the call
     * can initialize a static field.
     */
    static final ModLoader LOADER = load();

    final MinecraftServer server;
    final ServerLevel level;

    TestWorld() {
        this(new CompoundTag());
    }

    TestWorld(CompoundTag save) {
        server = new MinecraftServer(save);
        level = server.m_129783_();
        // The floor covers -20 to 20 on x and z at y 63; tests that move further out lay their own
        // block.
        for (int x = -20; x <= 20; x++) {
            for (int z = -20; z <= 20; z++) {
                level.setBlock(new BlockPos(x, 63, z), Blocks.STONE);
            }
        }
    }

    private static ModLoader load() {
        try {
            return ModLoader.load(Dist.CLIENT);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Players stand at y 64 on the floor, and the login here adds the greeting at chat index 0.
     */
    ServerPlayer player(double x, double z) {
        ServerPlayer player = new ServerPlayer(level);
        player.m_6034_(x, 64, z);
        server.login(player);
        return player;
    }

    <T extends Entity> T spawn(EntityType<T> type, double x, double y, double z) {
        // The entity is added to the level directly, not through an egg or the spawn rules.
        T entity = type.create(level);
        entity.m_6034_(x, y, z);
        level.m_7967_(entity);
        return entity;
    }

    /**
     * Returns the very stack put in the hand, so tests can watch its count after use.
     */
    static ItemStack hold(Player player, Item item) {
        ItemStack stack = new ItemStack(item, 1);
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        return stack;
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
        }
    }
}
