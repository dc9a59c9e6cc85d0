/*
 * Tests the model wrappers by rendering the block at POS with a wrapper and with the plain CUBE in
 * the same small world, then comparing the quads vertex by vertex. assertShift does this and
 * requires every vertex to move by one fixed offset; assertLowering runs it for each LOWERING
 * entry placed below POS. The DuplicateDown tests read the emitted list directly, since that
 * wrapper adds quads instead of moving them, and also check its colour helper.
 */
package com.pribelor.client.models;

import static com.pribelor.example.RenderExample.CUBE;
import static com.pribelor.example.RenderExample.FACING;
import static com.pribelor.example.RenderExample.PLAIN;
import static com.pribelor.example.RenderExample.SETTINGS;
import static com.pribelor.example.RenderExample.render;
import static com.pribelor.example.RenderExample.world;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.pribelor.content.blocks.block.BoardsHorizontal;
import com.pribelor.content.blocks.block.Layer;
import com.pribelor.content.blocks.block.Slab;
import com.pribelor.content.blocks.block.SlabLessLayers;
import com.pribelor.content.blocks.block.VerticalSlab;
import com.pribelor.content.blocks.block.directional.SlabDirectionalWaterlogged;
import com.pribelor.content.blocks.block.plants.LichenMoss;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.renderer.v1.mesh.MutableQuadView;
import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;
import net.minecraft.class_1087;
import net.minecraft.class_1920;
import net.minecraft.class_2248;
import net.minecraft.class_2261;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2429;
import net.minecraft.class_2482;
import net.minecraft.class_2488;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2760;
import net.minecraft.class_2771;
import net.minecraft.class_5819;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

class BakedModelsTest {
    /**
     * Every render is of the block here; BELOW and next() derive neighbours from it, and world()
     * finds a state only under an equal position key.
     */
    static final class_2338 POS = new class_2338(0, 64, 0);
    static final class_2338 BELOW = POS.method_10074();
    /**
     * Three of eight layers: LOWERING expects it to sink a model by 0.625, that is 1 - 3/8.
     */
    static final class_2680 LAYER_3 = new Layer(SETTINGS).method_9564().method_11657(class_2741.field_12536, 3);
    static final class_2680 VANILLA_BOTTOM_SLAB = new class_2482(SETTINGS).method_9564().method_11657(class_2741.field_12485, class_2771.field_12681);
    /**
     * Faces all six directions through field_12525 instead of FACING's horizontal property, so a
     * test can point it straight up.
     */
    static final class_2248 FACING_ALL = new class_2248(SETTINGS) {
        @Override
        protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
            builder.method_11667(class_2741.field_12525);
        }
    };

    /** Each partial block below that lowers a model, with its amount; a top-half Slab moves nothing. */
    static final Map<class_2680, Float> LOWERING = Map.of(
            VANILLA_BOTTOM_SLAB, -0.5f,
            LAYER_3, -0.625f,
            new class_2488(SETTINGS) {}.method_9564().method_11657(class_2741.field_12536, 3), -0.625f,
            new Slab(SETTINGS).method_9564().method_11657(Slab.TYPE_UPDOWN, class_2760.field_12617).method_11657(Slab.LAYERS, 5), -0.375f,
            new SlabLessLayers(SETTINGS).method_9564().method_11657(SlabLessLayers.TYPE_UPDOWN, class_2760.field_12617).method_11657(SlabLessLayers.LAYERS, 3), -0.5f,
            new BoardsHorizontal(SETTINGS).method_9564().method_11657(SlabDirectionalWaterlogged.TYPE_UPDOWN, class_2760.field_12617), -0.53125f,
            new Slab(SETTINGS).method_9564().method_11657(Slab.LAYERS, 5), 0f);

    static class_2680 facing(class_2350 direction) {
        return FACING.method_9564().method_11657(class_2741.field_12481, direction);
    }

    static class_2680 verticalSlab(class_2350 facing, int layers) {
        return new VerticalSlab(SETTINGS).method_9564().method_11657(class_2741.field_12481, facing).method_11657(VerticalSlab.LAYERS, layers);
    }

    static class_2338 next(class_2350 direction) {
        return POS.method_10079(direction, 1);
    }

    /**
     * Pairs vertices by index with a tolerance of 1e-6, so a wrapper must keep each quad's face
     * and vertex order and may only translate positions.
     */
    static void assertMoved(MutableQuadView base, MutableQuadView moved, float dx, float dy, float dz) {
        assertEquals(base.nominalFace(), moved.nominalFace());
        for (int i = 0; i < 4; i++) {
            assertArrayEquals(new float[] {base.x(i) + dx, base.y(i) + dy, base.z(i) + dz}, new float[] {moved.x(i), moved.y(i), moved.z(i)}, 1e-6f);
        }
    }

    /** Renders the block at POS in a world of states and checks that every vertex moved by x, y and z. */
    static void assertShift(float x, float y, float z, class_1087 model, Map<class_2338, class_2680> states) {
        List<MutableQuadView> base = render(CUBE, world(states), POS);
        List<MutableQuadView> moved = render(model, world(states), POS);
        // Equal counts fail any wrapper that adds or drops quads; quads are then paired by index,
        // so their order must match too.
        assertEquals(base.size(), moved.size());
        for (int q = 0; q < base.size(); q++) {
            assertMoved(base.get(q), moved.get(q), x, y, z);
        }
    }

    static void assertLowering(class_1087 model) {
        // Each entry gets a world holding only that state below POS, so POS itself is PLAIN's
        // default state, with no facing or moss flags.
        LOWERING.forEach((below, y) -> assertShift(0, y, 0, model, Map.of(BELOW, below)));
    }

    @Nested
    class XYZ {
        final XYZBakedModel model = new XYZBakedModel(CUBE);

        @Test
        void lowersOntoEachPartialBlockBelow() {
            assertLowering(model);
        }

        @Test
        void shiftsTowardAVerticalSlabFacingTheSameWayBehind() {
            // The block faces east and a 2-layer slab facing east sits west of it, so the model
            // moves 0.75 west toward the slab; 3 layers give 0.5, and 4 layers further on give
            // 0.25.
            assertShift(-0.75f, 0, 0, model, Map.of(POS, facing(class_2350.field_11034), next(class_2350.field_11039), verticalSlab(class_2350.field_11034, 2)));
            assertShift(0, 0, 0.5f, model, Map.of(POS, facing(class_2350.field_11043), next(class_2350.field_11035), verticalSlab(class_2350.field_11043, 3)));
            // The slab faces north while the block faces east, so nothing moves: the slab must
            // share the block's facing.
            assertShift(0, 0, 0, model, Map.of(POS, facing(class_2350.field_11034), next(class_2350.field_11039), verticalSlab(class_2350.field_11043, 2)));
        }

        @Test
        void readsAllDirectionFacingOnlyWhenHorizontal() {
            class_2680 east = FACING_ALL.method_9564().method_11657(class_2741.field_12525, class_2350.field_11034);
            assertShift(-0.25f, 0, 0, model, Map.of(POS, east, next(class_2350.field_11039), verticalSlab(class_2350.field_11034, 4)));
            class_2680 up = FACING_ALL.method_9564().method_11657(class_2741.field_12525, class_2350.field_11036);
            assertShift(0, 0, 0, model, Map.of(POS, up, BELOW, verticalSlab(class_2350.field_11034, 4)));
        }

        @Test
        void shiftsSidewaysAndDownTogether() {
            // Both offsets land in one render: 0.75 west from the slab behind and 0.625 down from
            // LAYER_3.
            assertShift(-0.75f, -0.625f, 0, model, Map.of(POS, facing(class_2350.field_11034), BELOW, LAYER_3, next(class_2350.field_11039), verticalSlab(class_2350.field_11034, 2)));
        }
    }

    @Nested
    class XYZLichenMoss {
        final XYZBakedModel model = new XYZBakedModel(CUBE);
        final class_2680 moss = new LichenMoss(SETTINGS).method_9564();

        @Test
        void firstSetSideFlagPicksTheNeighbour() {
            class_2680 eastAndSouth = moss.method_11657(class_2429.field_11335, true).method_11657(class_2429.field_11331, true);
            // East and south flags are both set; the east neighbour, a 1-layer slab facing back
            // west toward the moss, pulls it 0.875 east.
            assertShift(0.875f, 0, 0, model, Map.of(POS, eastAndSouth, next(class_2350.field_11034), verticalSlab(class_2350.field_11039, 1)));
            // A slab to the south is ignored while east is also set, so east wins over south.
            assertShift(0, 0, 0, model, Map.of(POS, eastAndSouth, next(class_2350.field_11035), verticalSlab(class_2350.field_11043, 1)));
        }

        @Test
        void downFlagGatesTheDownwardShift() {
            class_2680 down = moss.method_11657(class_2429.field_11330, true);
            // With the down flag, LAYER_3 below sinks the moss by the same 0.625 as in LOWERING;
            // without the flag, nothing moves.
            assertShift(0, -0.625f, 0, model, Map.of(POS, down, BELOW, LAYER_3));
            assertShift(0, 0, 0, model, Map.of(POS, moss, BELOW, LAYER_3));
            // A vanilla bottom slab does not lower flagged moss, though it lowers the other models
            // by 0.5.
            assertShift(0, 0, 0, model, Map.of(POS, down, BELOW, VANILLA_BOTTOM_SLAB));
        }
    }

    @Test
    void xzShiftsSidewaysButNeverDown() {
        // A vanilla bottom slab is below, yet only the 0.75 sideways move from the slab behind
        // appears.
        assertShift(-0.75f, 0, 0, new XZBakedModel(CUBE), Map.of(POS, facing(class_2350.field_11034), BELOW, VANILLA_BOTTOM_SLAB, next(class_2350.field_11039), verticalSlab(class_2350.field_11034, 2)));
    }

    @Test
    void decorLowersOntoPartialBlocksOnly() {
        DecorBakedModel model = new DecorBakedModel(CUBE);
        assertLowering(model);
        // In an empty world every neighbour is PLAIN, so nothing lowers the model.
        assertShift(0, 0, 0, model, Map.of());
    }

    @Nested
    class DuplicateDown {
        final DuplicateDownBakedModel model = new DuplicateDownBakedModel(CUBE);

        @Test
        void addsAWidenedCopyOneBlockLowerOverAMatchingBlock() {
            class_1920 world = world(Map.of(BELOW, new class_2261(SETTINGS) {}.method_9564()));
            List<MutableQuadView> cube = render(CUBE, world, POS);
            // Expected outward spread: 0.01 plus the first float of a Random seeded 42, as the
            // render supplier gives, divided by 25, so between 0.01 and 0.05.
            float spread = 0.01f + class_5819.method_43049(42L).method_43057() / 25f;
            // A transform that the caller pushed around the model must be gone once the caller pops it.
            RenderContext context = new RenderContext();
            context.pushTransform(quad -> false);
            // This call runs under a transform that rejects every quad, so it keeps nothing;
            // popTransform removes the top transform, so if the model left one of its own pushed,
            // the rejecting one would remain and the second call would keep nothing as well.
            model.emitBlockQuads(world, PLAIN.method_9564(), POS, () -> class_5819.method_43049(42L), context);
            context.popTransform();
            model.emitBlockQuads(world, PLAIN.method_9564(), POS, () -> class_5819.method_43049(42L), context);
            List<MutableQuadView> quads = context.emitted();
            // Six cube faces plus copies of five, every face but DOWN.
            assertEquals(11, quads.size());
            for (int q = 0; q < 6; q++) {
                assertMoved(cube.get(q), quads.get(q), 0, 0, 0);
            }
            // The copy lacks the DOWN face; the bottom edge of each side spreads outward.
            for (int q = 1; q < 6; q++) {
                MutableQuadView base = cube.get(q);
                // Copies follow the originals in CUBE's order with DOWN skipped, so cube quad q
                // pairs with emitted quad 5 + q.
                MutableQuadView copy = quads.get(5 + q);
                assertEquals(base.nominalFace(), copy.nominalFace());
                for (int i = 0; i < 4; i++) {
                    // Only side faces spread, and only vertices 1 and 2, which sit at y = 0 in
                    // CUBE's side quads; UP at q = 1 only drops a block.
                    boolean spreads = q > 1 && (i == 1 || i == 2);
                    assertEquals(base.y(i) - 1, copy.y(i), 1e-6f);
                    // Those bottom corners start 0.5 from the centre on both x and z and must end
                    // 0.5 + spread away on both.
                    assertEquals(spreads ? 0.5f + spread : Math.abs(base.x(i) - 0.5f), Math.abs(copy.x(i) - 0.5f), 1e-6f);
                    assertEquals(spreads ? 0.5f + spread : Math.abs(base.z(i) - 0.5f), Math.abs(copy.z(i) - 0.5f), 1e-6f);
                }
            }
        }

        @Test
        void emitsTwoUnmovedCopiesOverAPlainBlock() {
            List<MutableQuadView> cube = render(CUBE, world(Map.of()), POS);
            List<MutableQuadView> quads = render(model, world(Map.of()), POS);
            // Over a plain block the model emits the cube twice, unmoved, so quad q matches cube
            // quad q % 6.
            assertEquals(12, quads.size());
            for (int q = 0; q < 12; q++) {
                assertMoved(cube.get(q % 6), quads.get(q), 0, 0, 0);
            }
        }

        @Test
        void shiftHueAndBrightnessKeepsAlphaAndCapsBrightness() {
            // Alpha 0x80 stays; red 0xFF at half brightness becomes 0x80.
            assertEquals(0x80800000, model.shiftHueAndBrightness(0x80FF0000, 0f, 0.5f));
            // A hue shift of one third turns pure green into pure blue.
            assertEquals(0xFF0000FF, model.shiftHueAndBrightness(0xFF00FF00, 1f / 3f, 1f));
            // Red 0x80 times 4 would pass 0xFF, so brightness is capped there.
            assertEquals(0x80FF0000, model.shiftHueAndBrightness(0x80800000, 0f, 4f));
        }
    }
}
