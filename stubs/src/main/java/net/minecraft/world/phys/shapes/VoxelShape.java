// Stand-in for Minecraft's VoxelShape: a list of boxes in block-local coordinates.
package net.minecraft.world.phys.shapes;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class VoxelShape {
    private final List<AABB> boxes;

    VoxelShape(List<AABB> boxes) {
        this.boxes = List.copyOf(boxes);
    }

    public boolean isEmpty() {
        return boxes.isEmpty();
    }

    public List<AABB> toAabbs() {
        return boxes;
    }

    public void forAllBoxes(Shapes.DoubleLineConsumer consumer) {
        for (AABB box : boxes) {
            consumer.consume(box.minX, box.minY, box.minZ, box.maxX, box.maxY, box.maxZ);
        }
    }

    public VoxelShape move(double x, double y, double z) {
        return new VoxelShape(boxes.stream().map(box -> box.move(x, y, z)).toList());
    }

    /** Where the segment first enters one of the boxes moved to pos (at from when it starts inside one), or null. */
    public BlockHitResult clip(Vec3 from, Vec3 to, BlockPos pos) {
        BlockHitResult best = null;
        double bestT = Double.MAX_VALUE;
        for (AABB local : boxes) {
            AABB box = local.move(pos.getX(), pos.getY(), pos.getZ());
            double[] t = {0.0D, 1.0D};
            Direction[] face = {null};
            if (slab(from.x, to.x - from.x, box.minX, box.maxX, Direction.WEST, Direction.EAST, t, face)
                    && slab(from.y, to.y - from.y, box.minY, box.maxY, Direction.DOWN, Direction.UP, t, face)
                    && slab(from.z, to.z - from.z, box.minZ, box.maxZ, Direction.NORTH, Direction.SOUTH, t, face)
                    && t[0] < bestT) {
                bestT = t[0];
                Vec3 at = from.add(to.subtract(from).scale(t[0]));
                Direction side = face[0] != null ? face[0] : Direction.getNearest(from.x - to.x, from.y - to.y, from.z - to.z);
                best = new BlockHitResult(at, side, pos, face[0] == null);
            }
        }
        return best;
    }

    /** Narrows [t0,t1] to the part of the segment inside one slab; records the face entered last. */
    private static boolean slab(double start, double delta, double min, double max, Direction minFace, Direction maxFace, double[] t, Direction[] face) {
        if (delta == 0) {
            return start >= min && start <= max;
        }
        double a = (min - start) / delta, b = (max - start) / delta;
        Direction entered = delta > 0 ? minFace : maxFace;
        double near = Math.min(a, b), far = Math.max(a, b);
        if (near > t[0]) {
            t[0] = near;
            face[0] = entered;
        }
        t[1] = Math.min(t[1], far);
        return t[0] <= t[1];
    }

    // Boxes are kept as given; there is nothing to merge.
    public VoxelShape optimize() {
        return this;
    }

    @Override
    public String toString() {
        return "VoxelShape" + boxes;
    }
}
