// Stand-in for Minecraft 1.20.1's class_5819 (Random), not the real class.
package net.minecraft;

public interface class_5819 {
    float method_43057();

    static class_5819 method_43049(long seed) {
        java.util.Random random = new java.util.Random(seed);
        return random::nextFloat;
    }
}
