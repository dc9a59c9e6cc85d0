// Stand-in for Fabric API's MutableQuadView (renderer API v1, an interface there), not the real
// one: the four vertex positions of a quad and its nominal face.
package net.fabricmc.fabric.api.renderer.v1.mesh;

import net.minecraft.class_2350;

public class MutableQuadView {
    private final class_2350 nominalFace;
    private final float[] positions;

    /** positions holds x, y and z of each of the four vertices in turn. */
    public MutableQuadView(class_2350 nominalFace, float... positions) {
        this.nominalFace = nominalFace;
        this.positions = positions.clone();
    }

    public MutableQuadView(MutableQuadView quad) {
        this(quad.nominalFace, quad.positions);
    }

    public float x(int vertexIndex) {
        return positions[vertexIndex * 3];
    }

    public float y(int vertexIndex) {
        return positions[vertexIndex * 3 + 1];
    }

    public float z(int vertexIndex) {
        return positions[vertexIndex * 3 + 2];
    }

    public class_2350 nominalFace() {
        return nominalFace;
    }

    public MutableQuadView pos(int vertexIndex, float x, float y, float z) {
        positions[vertexIndex * 3] = x;
        positions[vertexIndex * 3 + 1] = y;
        positions[vertexIndex * 3 + 2] = z;
        return this;
    }
}
