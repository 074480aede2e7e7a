/*
 * Drives one scripted single-player session and prints what happens during it. It loads the mod
 * for the client dist, builds a server world with a stone floor, joins a client and logs in a
 * creative player. The player then hatches a dweller from a spawn egg and, 300 ticks later, bans
 * it with the crucifix. Between steps, run advances the server and client together. After each
 * step, report prints the chat lines, level sounds, client sounds and particle bursts that
 * appeared since its previous call, tracked through the five static fields the two methods share.
 */
import java.util.List;

import com.norlaria.the_confusing_dweller.entity.ConfusingDweller;
import com.norlaria.the_confusing_dweller.init.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

/**
 * Does the host's part of a single-player game: loads the mod on the client, lets a creative player hatch a dweller
 * and ban it with a crucifix, and prints what happens as it comes.
 */
public class SinglePlayer {
    /**
     * Tick number stamped on each printed line; only run advances it, so lines printed before the
     * first run say tick 0.
     */
    private static int tick;
    /**
     * Each of these counts how many entries of one growing list report has already printed; report
     * prints the sublist from the count to the current size, then moves the count up to that size,
     * so nothing is printed twice.
     */
    private static int chatSeen;
    private static int soundsSeen;
    private static int clientSoundsSeen;
    private static int particlesSeen;

    public static void main(String[] args) throws Exception {
        ModLoader.load(Dist.CLIENT);
        MinecraftServer server = new MinecraftServer(new CompoundTag());
        ServerLevel level = server.m_129783_();
        // Lays a 33 by 33 stone floor at y 63, from -16 to 16 on both axes, so the player and the
        // hatched dweller stand at y 64.
        for (int x = -16; x <= 16; x++) {
            for (int z = -16; z <= 16; z++) {
                level.setBlock(new BlockPos(x, 63, z), Blocks.STONE);
            }
        }
        Minecraft client = Minecraft.m_91087_();
        client.join(level);
        ServerPlayer player = new ServerPlayer(level);
        player.m_6034_(0.5, 64, 0.5);
        // Creative mode, so the crucifix used later is not used up, as
        // aCreativePlayerKeepsTheCrucifix checks; login adds the greeting that the first report
        // prints.
        player.setGameMode(GameType.CREATIVE);
        server.login(player);
        report(player, level, client);

        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.CONFUSING_DWELLER_SPAWN_EGG.get(), 1));
        // Using the egg on the floor block at (6, 63, 0) puts the dweller on top of it at (6, 64,
        // 0), six blocks from the player, and the report right after prints the spawn sound.
        player.useItemOn(InteractionHand.MAIN_HAND, new BlockPos(6, 63, 0));
        report(player, level, client);
        run(300, server, player, client);

        // Takes the first dweller found near the player; get(0) throws if the dweller has left
        // that area during the 300 ticks.
        Entity dweller = level.m_45976_(ConfusingDweller.class, player.m_20191_().m_82400_(32)).get(0);
        // The crucifix acts on the dweller the player looks at, so the look is set before useItem.
        player.lookAt(dweller.m_146892_());
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.CRUCIFIX.get(), 1));
        player.useItem(InteractionHand.MAIN_HAND);
        report(player, level, client);
        // Sixty ticks give the banned dweller time to turn into ghosts and vanish, which
        // ServerJobsTest sees happen within 41 ticks.
        run(60, server, player, client);

        System.out.println("Entities left:");
        for (Entity entity : level.getEntities()) {
            System.out.printf("  %s at %.1f %.1f %.1f%n", entity.getClass().getSimpleName(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
        }
    }

    private static void run(int ticks, MinecraftServer server, ServerPlayer player, Minecraft client) {
        for (int i = 0; i < ticks; i++) {
            tick++;
            // Server before client within each tick, so the client sees what the server changed in
            // that same tick before report reads both.
            server.tick();
            client.tick();
            report(player, server.m_129783_(), client);
        }
    }

    private static void report(ServerPlayer player, ServerLevel level, Minecraft client) {
        for (String line : player.chat.subList(chatSeen, player.chat.size())) {
            System.out.println("tick " + tick + " chat: " + line);
        }
        chatSeen = player.chat.size();
        level.sounds.subList(soundsSeen, level.sounds.size()).forEach(sound ->
                System.out.println("tick " + tick + " sound: " + sound.sound().getLocation() + " at " + sound.pos() + ", volume " + sound.volume()));
        soundsSeen = level.sounds.size();
        List<SoundInstance> played = client.m_91106_().played;
        played.subList(clientSoundsSeen, played.size()).forEach(sound ->
                System.out.println("tick " + tick + " client sound: " + sound.getLocation()));
        clientSoundsSeen = played.size();
        level.particles.subList(particlesSeen, level.particles.size()).forEach(burst ->
                System.out.printf("tick %d particles: %d x %s at %.1f %.1f %.1f%n", tick, burst.count(), burst.type(),
                        burst.pos().f_82479_, burst.pos().f_82480_, burst.pos().f_82481_));
        particlesSeen = level.particles.size();
    }
}
