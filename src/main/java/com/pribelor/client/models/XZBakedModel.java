/*
 * Wraps another baked model and shifts each emitted quad along x or z when the neighbour behind
 * the state's field_12481 or field_12525 value is a matching VerticalSlab. emitBlockQuads picks
 * the amount and direction, pushes a QuadTransform that calls translateXZ, delegates to the
 * wrapped model and then pops. When nothing moves it pushes a no-op instead, so each call pushes
 * and pops exactly once. Unlike XYZBakedModel, it reads no block at method_10074 and applies no y
 * shift.
 */
package com.pribelor.client.models;

import com.pribelor.content.blocks.block.VerticalSlab;

import java.util.function.Supplier;

import net.fabricmc.fabric.api.renderer.v1.mesh.MutableQuadView;
import net.fabricmc.fabric.api.renderer.v1.model.ForwardingBakedModel;
import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;
import net.minecraft.class_1087;
import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_5819;

public class XZBakedModel extends ForwardingBakedModel {

    /**
     * Stores baseModel in ForwardingBakedModel's wrapped field, which super.emitBlockQuads
     * forwards to.
     */
    public XZBakedModel(class_1087 baseModel) {
        this.wrapped = baseModel;
    }

    /**
     * Returning false makes the Fabric renderer call emitBlockQuads, so the pushed transform is
     * applied.
     */
    @Override
    public boolean isVanillaAdapter() {
        return false;
    }

    @Override
    public void emitBlockQuads(class_1920 blockView, class_2680 state, class_2338 pos, Supplier<class_5819> randomSupplier, RenderContext context) {
        // Will move the quad by this amount on the X or Z
        float translationAmountXZ = 0.0F;

        // Direction of the quad so it knows which axis to translate on.
        class_2350 directionXZ = null;

        // Check the block behind the facing side for a vertical slab facing the same way.
        boolean translatableXZ = false;

        // A field_12481 property takes precedence over field_12525. For field_12525, only values
        // whose method_10166().method_10179() is true are considered.
        if (state.method_28498(class_2741.field_12481)) {
            class_2350 direction = state.method_11654(class_2741.field_12481);

            class_2680 offsetBlock = blockView.method_8320(pos.method_10079(direction.method_10153(), 1));

            // Translation is enabled only when the neighbour one step along method_10153 of
            // direction is a VerticalSlab with the same field_12481. LAYERS 1 to 4 give -0.875,
            // -0.75, -0.5, -0.25, and other values leave 0.0.
            if (offsetBlock.method_26204() instanceof VerticalSlab && direction == offsetBlock.method_11654(class_2741.field_12481)) {
                switch (offsetBlock.method_11654(VerticalSlab.LAYERS)) {
                    case 1 -> translationAmountXZ = -0.875F;
                    case 2 -> translationAmountXZ = -0.75F;
                    case 3 -> translationAmountXZ = -0.5F;
                    case 4 -> translationAmountXZ = -0.25F;
                }
                translatableXZ = true;
                directionXZ = direction;
            }
        } else if (state.method_28498(class_2741.field_12525) && state.method_11654(class_2741.field_12525).method_10166().method_10179()) {
            class_2350 direction = state.method_11654(class_2741.field_12525);

            class_2680 offsetBlock = blockView.method_8320(pos.method_10079(direction.method_10153(), 1));

            if (offsetBlock.method_26204() instanceof VerticalSlab && direction == offsetBlock.method_11654(class_2741.field_12481)) {
                switch (offsetBlock.method_11654(VerticalSlab.LAYERS)) {
                    case 1 -> translationAmountXZ = -0.875F;
                    case 2 -> translationAmountXZ = -0.75F;
                    case 3 -> translationAmountXZ = -0.5F;
                    case 4 -> translationAmountXZ = -0.25F;
                }
            }
            // These two assignments sit outside the VerticalSlab test, so every state reaching
            // this branch pushes the translating transform. When the test fails, the amount is
            // still 0.0 and the positions stay as they were.
            translatableXZ = true;
            directionXZ = direction;
        }

        if (translatableXZ) {
            // Copies are needed because the lambda can only capture effectively final locals, and
            // both values were reassigned above. Returning true keeps each quad.
            float finalTranslationAmountXZ = translationAmountXZ;
            class_2350 finalDirectionXZ = directionXZ;
            context.pushTransform(quad -> {
                translateXZ(quad, finalTranslationAmountXZ, finalDirectionXZ);
                return true;
            });
        } else {
            // Nothing to move; a no-op transform keeps the pop below balanced.
            context.pushTransform(quad -> true);
        }
        // Quads from the wrapped model pass through the transform pushed just above, and the pop
        // then removes it.
        super.emitBlockQuads(blockView, state, pos, randomSupplier, context);
        context.popTransform();
    }

    /**
     * Same per-direction rule as XYZBakedModel.translateXZ: field_11043 and field_11039 subtract
     * the amount from z and x, while field_11035 and field_11034 add it. For example, field_11039
     * with -0.25 moves x from 1.0 to 1.25. Other directions leave the quad unchanged, and a null
     * direction throws.
     */
    public void translateXZ(MutableQuadView quad, float translationAmount, class_2350 direction) {
        float yPos = quad.y(0);
        float xPos = quad.x(0);
        float zPos = quad.z(0);
        float yPos1 = quad.y(1);
        float xPos1 = quad.x(1);
        float zPos1 = quad.z(1);
        float yPos2 = quad.y(2);
        float xPos2 = quad.x(2);
        float zPos2 = quad.z(2);
        float yPos3 = quad.y(3);
        float xPos3 = quad.x(3);
        float zPos3 = quad.z(3);

        switch (direction) {
            case field_11043 -> {
                quad.pos(0, xPos, yPos, zPos - translationAmount);
                quad.pos(1, xPos1, yPos1, zPos1 - translationAmount);
                quad.pos(2, xPos2, yPos2, zPos2 - translationAmount);
                quad.pos(3, xPos3, yPos3, zPos3 - translationAmount);
            }
            case field_11034 -> {
                quad.pos(0, xPos + translationAmount, yPos, zPos);
                quad.pos(1, xPos1 + translationAmount, yPos1, zPos1);
                quad.pos(2, xPos2 + translationAmount, yPos2, zPos2);
                quad.pos(3, xPos3 + translationAmount, yPos3, zPos3);
            }
            case field_11035 -> {
                quad.pos(0, xPos, yPos, zPos + translationAmount);
                quad.pos(1, xPos1, yPos1, zPos1 + translationAmount);
                quad.pos(2, xPos2, yPos2, zPos2 + translationAmount);
                quad.pos(3, xPos3, yPos3, zPos3 + translationAmount);
            }
            case field_11039 -> {
                quad.pos(0, xPos - translationAmount, yPos, zPos);
                quad.pos(1, xPos1 - translationAmount, yPos1, zPos1);
                quad.pos(2, xPos2 - translationAmount, yPos2, zPos2);
                quad.pos(3, xPos3 - translationAmount, yPos3, zPos3);
            }
        }
    }
}
