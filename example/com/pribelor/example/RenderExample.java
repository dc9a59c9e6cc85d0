// The README's example. It does the game's part and no more: builds a small world of block states,
// hands a base model to each model wrapper as the game's model loader would, renders one block
// with each through a RenderContext and prints the quads that come out.
package com.pribelor.example;

import architectury_inject_ConquestReforgedForgeFabric_common_01e4dc5a07664e51bf034e2d0facd705_c5eb352028e9284dbdc7d95e0126525e5c66ab6137dc70bca29ad7cdda9d271dConquestReforgedcommon1201128devjar.PlatformMethods;
import com.pribelor.client.models.DecorBakedModel;
import com.pribelor.client.models.DuplicateDownBakedModel;
import com.pribelor.client.models.XYZBakedModel;
import com.pribelor.client.models.XZBakedModel;
import com.pribelor.content.blocks.block.Layer;
import com.pribelor.content.blocks.block.VerticalSlab;
import com.pribelor.content.blocks.block.plants.LichenMoss;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import net.fabricmc.fabric.api.renderer.v1.mesh.MutableQuadView;
import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;
import net.minecraft.class_1087;
import net.minecraft.class_1920;
import net.minecraft.class_2248;
import net.minecraft.class_2261;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2429;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public final class RenderExample {
    public static final class_4970.class_2251 SETTINGS = class_4970.class_2251.method_9637();
    /** Fills every position that a world's map leaves out. */
    public static final class_2248 PLAIN = new class_2248(SETTINGS);
    /** A block that faces one of the four horizontal directions. */
    public static final class_2248 FACING = new class_2248(SETTINGS) {
        @Override
        protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
            builder.method_11667(class_2741.field_12481);
        }
    };

    /** The game's baked JSON model of a unit cube: one quad a face, counter-clockwise seen from outside. */
    public static final class_1087 CUBE = new class_1087() {
        private final List<MutableQuadView> quads = List.of(
                new MutableQuadView(class_2350.field_11033, 0, 0, 1, 0, 0, 0, 1, 0, 0, 1, 0, 1),
                new MutableQuadView(class_2350.field_11036, 0, 1, 0, 0, 1, 1, 1, 1, 1, 1, 1, 0),
                new MutableQuadView(class_2350.field_11043, 1, 1, 0, 1, 0, 0, 0, 0, 0, 0, 1, 0),
                new MutableQuadView(class_2350.field_11035, 0, 1, 1, 0, 0, 1, 1, 0, 1, 1, 1, 1),
                new MutableQuadView(class_2350.field_11039, 0, 1, 0, 0, 0, 0, 0, 0, 1, 0, 1, 1),
                new MutableQuadView(class_2350.field_11034, 1, 1, 1, 1, 0, 1, 1, 0, 0, 1, 1, 0));

        @Override
        public void emitBlockQuads(class_1920 blockView, class_2680 state, class_2338 pos, Supplier<class_5819> randomSupplier, RenderContext context) {
            quads.forEach(context::emit);
        }
    };

    private RenderExample() {
    }

    /** A world of the given states, with PLAIN's default state everywhere else. */
    public static class_1920 world(Map<class_2338, class_2680> states) {
        return pos -> states.getOrDefault(pos, PLAIN.method_9564());
    }

    /** Renders the block at pos with model, as the game's renderer does, into a new RenderContext. */
    public static List<MutableQuadView> render(class_1087 model, class_1920 world, class_2338 pos) {
        RenderContext context = new RenderContext();
        model.emitBlockQuads(world, world.method_8320(pos), pos, () -> class_5819.method_43049(42L), context);
        return context.emitted();
    }

    public static void main(String[] args) {
        class_2338 pos = new class_2338(0, 64, 0);
        // An east-facing block with 3 layers below it and a 2-layer VerticalSlab behind it facing east too.
        class_1920 layered = world(Map.of(
                pos, FACING.method_9564().method_11657(class_2741.field_12481, class_2350.field_11034),
                pos.method_10074(), new Layer(SETTINGS).method_9564().method_11657(class_2741.field_12536, 3),
                pos.method_10079(class_2350.field_11039, 1), new VerticalSlab(SETTINGS).method_9564()
                        .method_11657(VerticalSlab.LAYERS, 2).method_11657(class_2741.field_12481, class_2350.field_11034)));
        print("XYZBakedModel, 3 layers below, a 2-layer vertical slab behind", render(new XYZBakedModel(CUBE), layered, pos));
        print("XZBakedModel, the same world", render(new XZBakedModel(CUBE), layered, pos));
        print("DecorBakedModel, the same world", render(new DecorBakedModel(CUBE), layered, pos));

        class_1920 moss = world(Map.of(
                pos, new LichenMoss(SETTINGS).method_9564().method_11657(class_2429.field_11332, true),
                pos.method_10079(class_2350.field_11043, 1), new VerticalSlab(SETTINGS).method_9564()
                        .method_11657(class_2741.field_12481, class_2350.field_11035)));
        print("XYZBakedModel, lichen moss on its north side, a 1-layer vertical slab there", render(new XYZBakedModel(CUBE), moss, pos));

        class_1920 planted = world(Map.of(pos.method_10074(), new class_2261(SETTINGS) {}.method_9564()));
        DuplicateDownBakedModel duplicate = new DuplicateDownBakedModel(CUBE);
        print("DuplicateDownBakedModel, a plant below", render(duplicate, planted, pos));

        System.out.println("PlatformMethods.getCurrentTarget(): " + PlatformMethods.getCurrentTarget());
        System.out.printf("shiftHueAndBrightness(0x80FF0000, 0f, 0.5f): 0x%08X%n", duplicate.shiftHueAndBrightness(0x80FF0000, 0f, 0.5f));
    }

    private static void print(String title, List<MutableQuadView> quads) {
        System.out.println(title + ":");
        for (MutableQuadView quad : quads) {
            StringBuilder line = new StringBuilder(String.format("  %-5s", quad.nominalFace().method_15434()));
            for (int i = 0; i < 4; i++) {
                line.append(String.format(" (%.3f, %.3f, %.3f)", quad.x(i), quad.y(i), quad.z(i)));
            }
            System.out.println(line);
        }
    }
}
