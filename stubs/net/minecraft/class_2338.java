// Stand-in for Minecraft 1.20.1's class_2338 (BlockPos), not the real class.
package net.minecraft;

public record class_2338(int x, int y, int z) {

    public class_2338 method_10074() {
        return method_10079(class_2350.field_11033, 1);
    }

    public class_2338 method_10079(class_2350 direction, int distance) {
        return new class_2338(x + direction.offsetX * distance, y + direction.offsetY * distance, z + direction.offsetZ * distance);
    }
}
