// Stand-in for Minecraft's Entity: position, facing, motion that stops at solid blocks, synced data and removal.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
    public float f_19789_;
    protected final RandomSource f_19796_ = new RandomSource();
    public int f_19797_;
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    public boolean f_19862_;
    public float yRot;
    public float xRot;
    private final EntityType<?> type;
    private final Level level;
    private double x;
    private double y;
    private double z;
    private Vec3 deltaMovement = Vec3.ZERO;
    private boolean onGround;
    private boolean removed;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        m_8097_();
    }

    public EntityType<?> getType() {
        return type;
    }

    public RandomSource getRandom() {
        return f_19796_;
    }

    public SynchedEntityData getEntityData() {
        return f_19804_;
    }

    public Level m_9236_() {
        return level;
    }

    public void m_8119_() {
        f_19797_++;
    }

    protected void m_8097_() {
    }

    public void m_146870_() {
        removed = true;
    }

    public boolean m_213877_() {
        return removed;
    }

    public boolean m_6084_() {
        return !removed;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vec3 m_20182_() {
        return new Vec3(x, y, z);
    }

    public BlockPos m_20183_() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20334_(double x, double y, double z) {
        deltaMovement = new Vec3(x, y, z);
    }

    public void m_6478_(MoverType moverType, Vec3 delta) {
        AABB box = m_20191_();
        double dy = delta.f_82480_;
        if (level.collides(box.move(0, dy, 0))) {
            double toFloor = Math.ceil(y + dy) - y;
            dy = dy < 0 && !level.collides(box.move(0, toFloor, 0)) ? toFloor : 0;
        }
        box = box.move(0, dy, 0);
        // Each horizontal axis here moves in full or not at all, and vertically only a downward
        // snap onto a block top is allowed, whereas Minecraft clamps movement to the exact
        // distance to the obstacle.
        double dx = level.collides(box.move(delta.f_82479_, 0, 0)) ? 0 : delta.f_82479_;
        box = box.move(dx, 0, 0);
        double dz = level.collides(box.move(0, 0, delta.f_82481_)) ? 0 : delta.f_82481_;
        f_19862_ = dx != delta.f_82479_ || dz != delta.f_82481_;
        onGround = delta.f_82480_ < 0 && dy != delta.f_82480_;
        f_19789_ = onGround ? 0 : f_19789_ - (float) Math.min(dy, 0);
        m_6034_(x + dx, y + dy, z + dz);
        deltaMovement = new Vec3(dx == delta.f_82479_ ? deltaMovement.f_82479_ : 0, dy == delta.f_82480_ ? deltaMovement.f_82480_ : 0,
                dz == delta.f_82481_ ? deltaMovement.f_82481_ : 0);
    }

    public void m_19920_(float speed, Vec3 input) {
        Vec3 v = input.m_82490_(speed);
        double sin = Math.sin(Math.toRadians(yRot));
        double cos = Math.cos(Math.toRadians(yRot));
        deltaMovement = deltaMovement.m_82549_(new Vec3(v.f_82479_ * cos - v.f_82481_ * sin, v.f_82480_, v.f_82481_ * cos + v.f_82479_ * sin));
    }

    /**
     * maxUpStep is ignored, so m_6478_ here never steps an entity up onto a block.
     */
    public void m_274367_(float maxUpStep) {
    }

    public boolean m_20069_() {
        return level.m_8055_(m_20183_()).m_60734_() == Blocks.WATER;
    }

    public boolean m_20096_() {
        return onGround;
    }

    public Direction m_6350_() {
        return Direction.fromYRot(yRot);
    }

    public AABB m_20191_() {
        double half = type.width / 2;
        return new AABB(x - half, y, z - half, x + half, y + type.height, z + half);
    }

    public float m_20205_() {
        return type.width;
    }

    public float m_20270_(Entity other) {
        return (float) Math.sqrt(m_20280_(other));
    }

    public double m_20280_(Entity other) {
        return m_20182_().distanceToSqr(other.m_20182_());
    }

    public Vec3 m_146892_() {
        return new Vec3(x, y + type.height * 0.85, z);
    }

    public Vec3 m_20154_() {
        return m_20252_(1.0F);
    }

    /**
     * partialTick is ignored and the current xRot and yRot are used as they stand, whereas
     * Minecraft interpolates from the previous tick's rotation.
     */
    public Vec3 m_20252_(float partialTick) {
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public void lookAt(Vec3 target) {
        Vec3 d = target.m_82546_(m_146892_());
        yRot = (float) Math.toDegrees(Math.atan2(d.f_82481_, d.f_82479_)) - 90;
        xRot = (float) -Math.toDegrees(Math.atan2(d.f_82480_, Math.sqrt(d.m_165925_())));
    }

    public void m_213846_(Component message) {
    }

    protected void m_7355_(BlockPos pos, BlockState state) {
    }

    public void syncFrom(Entity server) {
        m_6034_(server.x, server.y, server.z);
        deltaMovement = server.deltaMovement;
        onGround = server.onGround;
        yRot = server.yRot;
        f_19804_.assignValues(server.f_19804_);
    }
}
