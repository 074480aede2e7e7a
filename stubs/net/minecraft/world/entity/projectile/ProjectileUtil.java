// Stand-in for Minecraft's ProjectileUtil: the entity hit test along a segment.
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class ProjectileUtil {
    public static EntityHitResult m_37304_(Level level, Entity shooter, Vec3 from, Vec3 to, AABB box, Predicate<Entity> filter) {
        EntityHitResult nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        for (Entity entity : level.m_45976_(Entity.class, box)) {
            // Uses the bare box; Minecraft grows each box by 0.3 before the clip test.
            Optional<Vec3> hit = entity.m_20191_().clip(from, to);
            if (entity != shooter && filter.test(entity) && hit.isPresent() && from.distanceToSqr(hit.get()) < nearestDistance) {
                nearestDistance = from.distanceToSqr(hit.get());
                nearest = new EntityHitResult(entity);
            }
        }
        return nearest;
    }
}
