// Stand-in for Minecraft's MinecraftServer: one overworld, its game rules, logins and saving.
package net.minecraft.server;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class MinecraftServer {
    private final GameRules gameRules;
    private final ServerLevel overworld;

    public MinecraftServer(CompoundTag save) {
        gameRules = new GameRules(save.getCompound("gamerules"));
        overworld = new ServerLevel(this, save.getCompound("data"));
    }

    public ServerLevel m_129783_() {
        return overworld;
    }

    public GameRules getGameRules() {
        return gameRules;
    }

    public void login(ServerPlayer player) {
        overworld.m_7967_(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    /**
     * Only the overworld is ticked, whereas Minecraft ticks every loaded dimension.
     */
    public void tick() {
        overworld.tick();
    }

    public CompoundTag save() {
        CompoundTag save = new CompoundTag();
        save.put("gamerules", gameRules.save());
        save.put("data", overworld.m_8895_().save());
        return save;
    }
}
