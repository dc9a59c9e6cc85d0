/*
 * Wraps another baked model and emits its quads twice per block. The first pass goes out under a
 * pass-through transform. If the block below matches one of the listed types and states, the
 * second pass drops quads whose nominal face is class_2350.field_11033 and moves the rest one
 * block down through translateDown, nudging some vertices sideways. If the block below does not
 * match, the second pass repeats the first unchanged. On both paths, the caller's transform stack
 * is left balanced. shiftHueAndBrightness is a separate ARGB colour helper that the rest of the
 * class does not call.
 */
package com.pribelor.client.models;

import com.pribelor.content.blocks.block.Layer;
import com.pribelor.content.blocks.block.Slab;
import com.pribelor.content.blocks.block.SlabLessLayers;

import java.util.function.Supplier;

import net.fabricmc.fabric.api.renderer.v1.mesh.MutableQuadView;
import net.fabricmc.fabric.api.renderer.v1.model.ForwardingBakedModel;
import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;
import net.minecraft.class_1087;
import net.minecraft.class_1920;
import net.minecraft.class_2248;
import net.minecraft.class_2261;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2397;
import net.minecraft.class_2482;
import net.minecraft.class_2488;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2760;
import net.minecraft.class_2771;
import net.minecraft.class_5819;

public class DuplicateDownBakedModel extends ForwardingBakedModel {

    public DuplicateDownBakedModel(class_1087 baseModel) {
        this.wrapped = baseModel;
    }

    @Override
    public boolean isVanillaAdapter() {
        // False makes the renderer call emitBlockQuads, which both passes depend on.
        return false;
    }

    @Override
    public void emitBlockQuads(class_1920 blockView, class_2680 state, class_2338 pos, Supplier<class_5819> randomSupplier, RenderContext context) {
        // Emit the unmodified quads first
        context.pushTransform(quad -> true);
        super.emitBlockQuads(blockView, state, pos, randomSupplier, context);
        // Retrieve the block state below the current position
        class_2680 blockStateDown = blockView.method_8320(pos.method_10074());
        class_2248 blockDown = blockStateDown.method_26204();
        // This value is drawn once per call as method_43057() / 25, so every quad in the second
        // pass gets the same offset.
        float randomFloat = randomSupplier.get().method_43057() / 25F;

        // Layer counts are not read here: any Layer or class_2488 qualifies. class_2261 and
        // class_2397 blocks also qualify without any state check.
        if ((blockDown instanceof class_2482 && (blockStateDown.method_11654(class_2741.field_12485) == class_2771.field_12681)) ||
                (blockDown instanceof Layer || blockDown instanceof class_2488) ||
                (blockDown instanceof Slab && (blockStateDown.method_11654(Slab.TYPE_UPDOWN) == class_2760.field_12617)) ||
                (blockDown instanceof SlabLessLayers && (blockStateDown.method_11654(SlabLessLayers.TYPE_UPDOWN) == class_2760.field_12617)) ||
                (blockDown instanceof class_2261) ||
                (blockDown instanceof class_2397)
        ) {

            // Swap the no-op transform pushed above for this one, so the single pop below leaves
            // the caller's transform stack as it was.
            context.popTransform();
            // Push transform to modify quads
            context.pushTransform(quad -> {
                // Returning false discards this quad for the second pass only; the first pass has
                // already emitted it.
                if(quad.nominalFace() == class_2350.field_11033) return false;

                // Every other quad is lowered by one block, including faces the switch in
                // translateDown has no case for.
                translateDown(quad, randomFloat);
                return true;
            });
        }

        // Emit modified quads
        super.emitBlockQuads(blockView, state, pos, randomSupplier, context);

        // Pop transform to restore original state
        context.popTransform();
    }

    /**
     * The parameter only feeds scaleFactor; the one-block drop does not depend on it.
     */
    public void translateDown(MutableQuadView quad, float randomFloat) {
        float[] positions = new float[12];
        for (int i = 0; i < 4; i++) {
            positions[i * 3] = quad.x(i);
            positions[i * 3 + 1] = quad.y(i);
            positions[i * 3 + 2] = quad.z(i);
        }

        class_2350 face = quad.nominalFace();
        // For example, randomFloat 0.02 gives a scaleFactor of 0.03.
        float scaleFactor = 0.01F + randomFloat;

        // Adjust vertices based on face direction
        switch (face) {
            case field_11043:
                positions[3] += scaleFactor; positions[5] -= scaleFactor;
                positions[6] -= scaleFactor; positions[8] -= scaleFactor;
                break;
            case field_11035:
                positions[3] -= scaleFactor; positions[5] += scaleFactor;
                positions[6] += scaleFactor; positions[8] += scaleFactor;
                break;
            case field_11034:
                positions[3] += scaleFactor; positions[5] += scaleFactor;
                positions[6] += scaleFactor; positions[8] -= scaleFactor;
                break;
            case field_11039:
                positions[3] -= scaleFactor; positions[5] -= scaleFactor;
                positions[6] -= scaleFactor; positions[8] += scaleFactor;
                break;
            // Any other face keeps its x and z and only gets the y drop.
            default:
                break;
        }

        for (int i = 0; i < 4; i++) {
            // Subtracts exactly 1 from each y; for example, a vertex at y 0.5 ends at -0.5.
            quad.pos(i, positions[i * 3], positions[i * 3 + 1] - 1f, positions[i * 3 + 2]);
        }
    }

    /**
     * Changes hue and brightness in HSB space while keeping the saturation and the input's alpha
     * byte.
     */
    public int shiftHueAndBrightness(int color, float hueShift, float brightnessFactor) {
        // Split the color components
        int alpha = (color >> 24) & 0xFF;
        int red = (color >> 16) & 0xFF;
        int green = (color >> 8) & 0xFF;
        int blue = color & 0xFF;

        // Convert RGB to HSB (Hue, Saturation, Brightness)
        float[] hsv = new float[3];
        java.awt.Color.RGBtoHSB(red, green, blue, hsv);

        // Apply the hue shift and brightness factor
        hsv[0] = (hsv[0] + hueShift) % 1.0f;
        // Brightness is capped at 1; for example, 0.8 with a factor of 1.5 gives 1.0 instead of
        // 1.2.
        hsv[2] = Math.min(1.0f, hsv[2] * brightnessFactor);

        // Convert back to RGB
        int rgb = java.awt.Color.HSBtoRGB(hsv[0], hsv[1], hsv[2]);
        // Only the RGB bytes are taken from HSBtoRGB's result; its alpha byte is replaced by the
        // original alpha.
        red = (rgb >> 16) & 0xFF;
        green = (rgb >> 8) & 0xFF;
        blue = rgb & 0xFF;

        // Reassemble the color with the original alpha
        return (alpha << 24) | (red << 16) | (green << 8) | blue;
    }
}
