/*
 * Wraps another baked model and lowers its block quads so the model sits on a partly filled block
 * beneath it. emitBlockQuads reads the state below pos and picks a downward offset from that
 * block's type and its layer or half property. It then pushes a quad transform that applies
 * translateDown with that offset. The forwarding parent emits the wrapped model's quads through
 * that transform, and the transform is then popped. The push and pop must stay paired around the
 * parent call, or later quads in the same context would also be shifted.
 */
package com.pribelor.client.models;

import com.pribelor.content.blocks.block.BoardsHorizontal;
import com.pribelor.content.blocks.block.Layer;
import com.pribelor.content.blocks.block.Slab;
import com.pribelor.content.blocks.block.SlabLessLayers;
import com.pribelor.content.blocks.block.directional.SlabDirectionalWaterlogged;

import java.util.function.Supplier;

import net.fabricmc.fabric.api.renderer.v1.mesh.MutableQuadView;
import net.fabricmc.fabric.api.renderer.v1.model.ForwardingBakedModel;
import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;
import net.minecraft.class_1087;
import net.minecraft.class_1920;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2482;
import net.minecraft.class_2488;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2760;
import net.minecraft.class_2771;
import net.minecraft.class_5819;

public class DecorBakedModel extends ForwardingBakedModel {

    /**
     * The wrapped model supplies every quad; this class only moves them.
     */
    public DecorBakedModel(class_1087 baseModel) {
        this.wrapped = baseModel;
    }

    @Override
    public boolean isVanillaAdapter() {
        // Returning false makes the renderer call emitBlockQuads, so the quad transform below
        // actually runs.
        return false;
    }

    @Override
    public void emitBlockQuads(class_1920 blockView, class_2680 state, class_2338 pos, Supplier<class_5819> randomSupplier, RenderContext context) {
        // Retrieve the block state below the current position
        class_2680 blockStateDown = blockView.method_8320(pos.method_10074());
        class_2248 blockDown = blockStateDown.method_26204();
        float translationAmount = 0f;
        boolean translatable;

        // A class_2482 below whose class_2741.field_12485 value is class_2771.field_12681 lowers
        // the model by half a block.
        if (blockDown instanceof class_2482 && (blockStateDown.method_11654(class_2741.field_12485) == class_2771.field_12681)) {
            translationAmount = -0.5f;
            translatable = true;
        } else if (blockDown instanceof Layer || blockDown instanceof class_2488) {
            // Each layer count n from 1 to 7 gives an offset of -(8 - n)/8; for example, 3 layers
            // give -5/8 = -0.625. Any other count keeps 0, so translatable is true but nothing
            // moves.
            switch (blockStateDown.method_11654(class_2741.field_12536)) {
                case 1 -> translationAmount = -0.875F;
                case 2 -> translationAmount = -0.75F;
                case 3 -> translationAmount = -0.625F;
                case 4 -> translationAmount = -0.5F;
                case 5 -> translationAmount = -0.375F;
                case 6 -> translationAmount = -0.25F;
                case 7 -> translationAmount = -0.125F;
            }
            translatable = true;
        } else if (blockDown instanceof Slab && (blockStateDown.method_11654(Slab.TYPE_UPDOWN) == class_2760.field_12617)) {
            // This uses the same -(8 - n)/8 table, but only when the slab's TYPE_UPDOWN is
            // class_2760.field_12617.
            switch (blockStateDown.method_11654(Slab.LAYERS)) {
                case 1 -> translationAmount = -0.875F;
                case 2 -> translationAmount = -0.75F;
                case 3 -> translationAmount = -0.625F;
                case 4 -> translationAmount = -0.5F;
                case 5 -> translationAmount = -0.375F;
                case 6 -> translationAmount = -0.25F;
                case 7 -> translationAmount = -0.125F;
            }
            translatable = true;
        } else if (blockDown instanceof SlabLessLayers && (blockStateDown.method_11654(SlabLessLayers.TYPE_UPDOWN) == class_2760.field_12617)) {
            // This variant has four steps. Counts 1 and 2 follow eighths (-0.875, -0.75), while 3
            // and 4 follow quarters (-0.5, -0.25). Other counts leave 0.
            switch (blockStateDown.method_11654(SlabLessLayers.LAYERS)) {
                case 1 -> translationAmount = -0.875F;
                case 2 -> translationAmount = -0.75F;
                case 3 -> translationAmount = -0.5F;
                case 4 -> translationAmount = -0.25F;
            }
            translatable = true;
        } else if (blockDown instanceof BoardsHorizontal && (blockStateDown.method_11654(SlabDirectionalWaterlogged.TYPE_UPDOWN) == class_2760.field_12617)) {
            translationAmount = -0.53125f;
            translatable = true;
        } else {
            translatable = false;
        }

        // Push transform to modify quads
        final float finalTranslationAmount = translationAmount; // Effectively final variable for the lambda
        // The lambda returns true on every path, so no quad is dropped. When translatable is
        // false, quads pass through unchanged.
        context.pushTransform(quad -> {
            if (translatable) {
                translateDown(quad, finalTranslationAmount);
            }
            return true;
        });

        // Emit modified quads
        super.emitBlockQuads(blockView, state, pos, randomSupplier, context);

        // Pop transform to restore original state
        context.popTransform();
    }

    /**
     * Copies all four vertex positions first, then rewrites each vertex with only y changed. A
     * negative amount moves the quad down; for example, y = 1.0 with -0.625 becomes 0.375.
     */
    public void translateDown(MutableQuadView quad, float translationAmount) {
        float[] positions = new float[12];
        for (int i = 0; i < 4; i++) {
            positions[i * 3] = quad.x(i);
            positions[i * 3 + 1] = quad.y(i);
            positions[i * 3 + 2] = quad.z(i);
        }

        // Modify the quad positions by applying the translation amount
        for (int i = 0; i < 4; i++) {
            quad.pos(i, positions[i * 3], positions[i * 3 + 1] + translationAmount, positions[i * 3 + 2]);
        }
    }
}
