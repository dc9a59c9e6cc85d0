// Stand-in for Minecraft 1.20.1's class_1920 (BlockRenderView), not the real class.
package net.minecraft;

public interface class_1920 extends class_1922 {
}
