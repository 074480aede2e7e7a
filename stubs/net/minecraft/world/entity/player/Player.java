// Stand-in for Minecraft's Player: game mode, item use and the chat lines received.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public final List<String> chat = new ArrayList<>();
    private GameType gameMode = GameType.SURVIVAL;

    public Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    public void setGameMode(GameType gameMode) {
        this.gameMode = gameMode;
    }

    public boolean m_7500_() {
        return gameMode == GameType.CREATIVE;
    }

    public boolean m_5833_() {
        return gameMode == GameType.SPECTATOR;
    }

    @Override
    public void m_213846_(Component message) {
        chat.add(message.getString());
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // Every damage source is refused in creative or spectator here; Minecraft still lets
        // through sources that bypass invulnerability, such as the void.
        return !m_7500_() && !m_5833_() && super.hurt(source, amount);
    }

    public void useItem(InteractionHand hand) {
        m_21120_(hand).getItem().m_7203_(m_9236_(), this, hand);
    }

    public void useItemOn(InteractionHand hand, BlockPos pos) {
        m_21120_(hand).getItem().useOn(this, hand, pos);
    }
}
