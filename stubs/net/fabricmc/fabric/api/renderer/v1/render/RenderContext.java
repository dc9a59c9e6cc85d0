// Stand-in for Fabric API's RenderContext (renderer API v1, an interface there), not the real one:
// the host hands it quads, and it keeps those that its transforms let through.
package net.fabricmc.fabric.api.renderer.v1.render;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import net.fabricmc.fabric.api.renderer.v1.mesh.MutableQuadView;

public class RenderContext {
    private final Deque<QuadTransform> transforms = new ArrayDeque<>();
    private final List<MutableQuadView> emitted = new ArrayList<>();

    public void pushTransform(QuadTransform transform) {
        transforms.push(transform);
    }

    public void popTransform() {
        transforms.pop();
    }

    /**
     * A copy of quad passes through the pushed transforms, last pushed first, and is kept unless
     * one of them returns false; the transforms after that one do not receive it.
     */
    public void emit(MutableQuadView quad) {
        MutableQuadView copy = new MutableQuadView(quad);
        for (QuadTransform transform : transforms) {
            if (!transform.transform(copy)) {
                return;
            }
        }
        emitted.add(copy);
    }

    /** The quads kept so far, in the order they were emitted. */
    public List<MutableQuadView> emitted() {
        return emitted;
    }

    @FunctionalInterface
    public interface QuadTransform {
        boolean transform(MutableQuadView quad);
    }
}
