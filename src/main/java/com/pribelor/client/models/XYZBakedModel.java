/*
 * Wraps another baked model and, while its quads are emitted, shifts them along y and along x or z
 * by amounts read from neighbouring block states. LichenMoss states choose the neighbour to check
 * from their four boolean side properties. Other states use their field_12481 or field_12525
 * value. Either path takes the y amount from blockStateDown, the state read at pos.method_10074().
 * The chosen amounts are captured in a QuadTransform that is pushed before super.emitBlockQuads
 * delegates to the wrapped model and popped right after, so each call pushes and pops exactly
 * once.
 */
package com.pribelor.client.models;

import com.pribelor.content.blocks.block.BoardsHorizontal;
import com.pribelor.content.blocks.block.Layer;
import com.pribelor.content.blocks.block.Slab;
import com.pribelor.content.blocks.block.SlabLessLayers;
import com.pribelor.content.blocks.block.VerticalSlab;
import com.pribelor.content.blocks.block.directional.SlabDirectionalWaterlogged;
import com.pribelor.content.blocks.block.plants.LichenMoss;

import java.util.function.Supplier;

import net.fabricmc.fabric.api.renderer.v1.mesh.MutableQuadView;
import net.fabricmc.fabric.api.renderer.v1.model.ForwardingBakedModel;
import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;
import net.minecraft.class_1087;
import net.minecraft.class_1920;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2429;
import net.minecraft.class_2482;
import net.minecraft.class_2488;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2760;
import net.minecraft.class_2771;
import net.minecraft.class_5819;

/**
 * Has no fields of its own beyond the wrapped model inherited from ForwardingBakedModel, so every
 * offset is worked out again on each emitBlockQuads call from the blockView and pos passed in.
 */
public class XYZBakedModel extends ForwardingBakedModel {

    /**
     * Stores baseModel in ForwardingBakedModel's wrapped field; super.emitBlockQuads later
     * forwards to it, so its quads are the ones the pushed transform alters.
     */
    public XYZBakedModel(class_1087 baseModel) {
        this.wrapped = baseModel;
    }

    /**
     * Returning false makes the Fabric renderer call emitBlockQuads instead of taking the vanilla
     * quad path, which would bypass the transforms pushed there.
     */
    @Override
    public boolean isVanillaAdapter() {
        return false;
    }

    @Override
    public void emitBlockQuads(class_1920 blockView, class_2680 state, class_2338 pos, Supplier<class_5819> randomSupplier, RenderContext context) {
        // Read once up front because both branches below test blockStateDown and blockDown to
        // choose the y amount.
        class_2680 blockStateDown = blockView.method_8320(pos.method_10074());
        class_2248 blockDown = blockStateDown.method_26204();

        // Will move the quad by this amount on the X or Z
        float translationAmountXZ = 0.0F;

        // Will move the quad by this amount on the Y
        float translationAmountY = 0.0F;


        // Direction of the quad so it knows which axis to translate on.
        class_2350 directionXZ = null;

        // LichenMoss states choose the side to inspect from four boolean properties rather than
        // from a single facing property.
        if (state.method_26204() instanceof LichenMoss) {
            boolean north = state.method_11654(class_2429.field_11332);
            boolean east = state.method_11654(class_2429.field_11335);
            boolean south = state.method_11654(class_2429.field_11331);
            boolean west = state.method_11654(class_2429.field_11328);

            // Check each direction for a vertical slab and get the side it is facing.
            boolean translatableXZ = false;

            class_2680 offsetBlock;
            // Only the first true flag in the order north, east, south, west is used; with none
            // set, the code falls back to the same neighbour as north. directionXZ holds
            // method_10153 of that side, and it is both the value the neighbour's field_12481 must
            // equal and the direction later passed to translateXZ.
            if (north) {
                offsetBlock = blockView.method_8320(pos.method_10079(class_2350.field_11043, 1));
                directionXZ = class_2350.field_11043.method_10153();
            } else if (east) {
                offsetBlock = blockView.method_8320(pos.method_10079(class_2350.field_11034, 1));
                directionXZ = class_2350.field_11034.method_10153();
            } else if (south) {
                offsetBlock = blockView.method_8320(pos.method_10079(class_2350.field_11035, 1));
                directionXZ = class_2350.field_11035.method_10153();
            } else if (west) {
                offsetBlock = blockView.method_8320(pos.method_10079(class_2350.field_11039, 1));
                directionXZ = class_2350.field_11039.method_10153();
            } else {
                offsetBlock = blockView.method_8320(pos.method_10079(class_2350.field_11043, 1));
                directionXZ = class_2350.field_11043.method_10153();
            }
            // VerticalSlab.LAYERS maps 1, 2, 3, 4 to -0.875, -0.75, -0.5, -0.25. Any other value
            // leaves translationAmountXZ at 0.0 but still sets translatableXZ, so the transform
            // runs and moves nothing along x or z.
            if (offsetBlock.method_26204() instanceof VerticalSlab && offsetBlock.method_11654(class_2741.field_12481) == directionXZ) {
                switch (offsetBlock.method_11654(VerticalSlab.LAYERS)) {
                    case 1 -> translationAmountXZ = -0.875F;
                    case 2 -> translationAmountXZ = -0.75F;
                    case 3 -> translationAmountXZ = -0.5F;
                    case 4 -> translationAmountXZ = -0.25F;
                }
                translatableXZ = true;
            }


            boolean translatableY;
            // The y amount is only looked for when the state's class_2429.field_11330 flag is
            // true; otherwise translatableY is false whatever lies at method_10074. In the chain
            // below, the first test that matches wins.
            if (state.method_11654(class_2429.field_11330)) {
                if (blockDown instanceof Layer || blockDown instanceof class_2488) {
                    // For 1 to 7 layers the shift is -(8 - layers) / 8; for example, 3 layers
                    // gives -5/8 = -0.625. Any other layer count leaves 0.0 while translatableY is
                    // still set.
                    switch (blockStateDown.method_11654(class_2741.field_12536)) {
                        case 1 -> translationAmountY = -0.875F;
                        case 2 -> translationAmountY = -0.75F;
                        case 3 -> translationAmountY = -0.625F;
                        case 4 -> translationAmountY = -0.5F;
                        case 5 -> translationAmountY = -0.375F;
                        case 6 -> translationAmountY = -0.25F;
                        case 7 -> translationAmountY = -0.125F;
                    }
                    translatableY = true;
                } else if (blockDown instanceof Slab && blockStateDown.method_11654(Slab.TYPE_UPDOWN) == class_2760.field_12617) {
                    switch (blockStateDown.method_11654(Slab.LAYERS)) {
                        case 1 -> translationAmountY = -0.875F;
                        case 2 -> translationAmountY = -0.75F;
                        case 3 -> translationAmountY = -0.625F;
                        case 4 -> translationAmountY = -0.5F;
                        case 5 -> translationAmountY = -0.375F;
                        case 6 -> translationAmountY = -0.25F;
                        case 7 -> translationAmountY = -0.125F;
                    }
                    translatableY = true;
                } else if (blockDown instanceof SlabLessLayers && blockStateDown.method_11654(SlabLessLayers.TYPE_UPDOWN) == class_2760.field_12617) {
                    // SlabLessLayers uses the four-step table -0.875, -0.75, -0.5, -0.25, the same
                    // one as VerticalSlab, not the eighths table.
                    switch (blockStateDown.method_11654(SlabLessLayers.LAYERS)) {
                        case 1 -> translationAmountY = -0.875F;
                        case 2 -> translationAmountY = -0.75F;
                        case 3 -> translationAmountY = -0.5F;
                        case 4 -> translationAmountY = -0.25F;
                    }
                    translatableY = true;
                } else if (blockDown instanceof BoardsHorizontal && blockStateDown.method_11654(SlabDirectionalWaterlogged.TYPE_UPDOWN) == class_2760.field_12617) {
                    translationAmountY = -0.53125F;
                    translatableY = true;
                } else {
                    translatableY = false;
                }
            } else {
                translatableY = false;
            }

            if (!translatableY && !translatableXZ) {
                // Nothing to move; a no-op transform keeps the pop below balanced.
                context.pushTransform(quad -> true);
            } else {
                // A lambda may only capture effectively final locals. The amounts and directionXZ
                // were reassigned above, and translatableXZ is assigned twice in this branch, so
                // each is copied. translatableY is assigned exactly once on every path, so it is
                // captured directly.
                float finalTranslationAmountXZ = translationAmountXZ;
                float finalTranslationAmountY = translationAmountY;
                class_2350 finalDirectionXZ = directionXZ;
                boolean finalTranslatableXZ = translatableXZ;
                // Runs once for each quad the wrapped model emits. The y shift and the x or z
                // shift touch different coordinates, so their order does not change the result.
                // Returning true keeps the quad instead of dropping it.
                context.pushTransform(quad -> {
                    if (translatableY) {
                        translateDown(quad, finalTranslationAmountY);
                    }
                    if (finalTranslatableXZ) {
                        translateXZ(quad, finalTranslationAmountXZ, finalDirectionXZ);
                    }
                    return true;
                });
            }
        } else {
            // Check the block behind the facing side for a vertical slab facing the same way.
            boolean translatableXZ;

            // Non-lichen states use field_12481 when they have it. Otherwise they use field_12525,
            // but only when method_10179 on its method_10166 is true. States with neither get no x
            // or z shift.
            if (state.method_28498(class_2741.field_12481)) {
                class_2350 direction = state.method_11654(class_2741.field_12481);

                // The neighbour is read one step along method_10153 of the state's direction and
                // must be a VerticalSlab whose own field_12481 equals that direction. Unlike the
                // lichen path, directionXZ becomes the state's direction itself.
                class_2680 offsetBlock = blockView.method_8320(pos.method_10079(direction.method_10153(), 1));

                if (offsetBlock.method_26204() instanceof VerticalSlab && direction == offsetBlock.method_11654(class_2741.field_12481)) {
                    switch (offsetBlock.method_11654(VerticalSlab.LAYERS)) {
                        case 1 -> translationAmountXZ = -0.875F;
                        case 2 -> translationAmountXZ = -0.75F;
                        case 3 -> translationAmountXZ = -0.5F;
                        case 4 -> translationAmountXZ = -0.25F;
                    }
                    directionXZ = direction;
                    translatableXZ = true;
                } else {
                    translatableXZ = false;
                }
            } else if (state.method_28498(class_2741.field_12525) && state.method_11654(class_2741.field_12525).method_10166().method_10179()) {
                class_2350 direction = state.method_11654(class_2741.field_12525);

                // Same neighbour test and four-step table as the field_12481 case, keyed on the
                // field_12525 value instead.
                class_2680 offsetBlock = blockView.method_8320(pos.method_10079(direction.method_10153(), 1));

                if (offsetBlock.method_26204() instanceof VerticalSlab && direction == offsetBlock.method_11654(class_2741.field_12481)) {
                    switch (offsetBlock.method_11654(VerticalSlab.LAYERS)) {
                        case 1 -> translationAmountXZ = -0.875F;
                        case 2 -> translationAmountXZ = -0.75F;
                        case 3 -> translationAmountXZ = -0.5F;
                        case 4 -> translationAmountXZ = -0.25F;
                    }
                    directionXZ = direction;
                    translatableXZ = true;
                } else {
                    translatableXZ = false;
                }
            } else {
                translatableXZ = false;
            }


            boolean translatableY;
            // Unlike the lichen chain, this one needs no flag on the state. It first checks for a
            // class_2482 whose field_12485 is class_2771.field_12681, which gives a flat -0.5 and
            // takes precedence over the layer tests.
            if (blockDown instanceof class_2482 && blockStateDown.method_11654(class_2741.field_12485) == class_2771.field_12681) {
                translationAmountY = -0.5F;
                translatableY = true;
            } else if (blockDown instanceof Layer || blockDown instanceof class_2488) {
                // Same eighths table as the lichen path; for example, 6 layers gives -(8 - 6) / 8
                // = -0.25.
                switch (blockStateDown.method_11654(class_2741.field_12536)) {
                    case 1 -> translationAmountY = -0.875F;
                    case 2 -> translationAmountY = -0.75F;
                    case 3 -> translationAmountY = -0.625F;
                    case 4 -> translationAmountY = -0.5F;
                    case 5 -> translationAmountY = -0.375F;
                    case 6 -> translationAmountY = -0.25F;
                    case 7 -> translationAmountY = -0.125F;
                }
                translatableY = true;
            } else if (blockDown instanceof Slab && blockStateDown.method_11654(Slab.TYPE_UPDOWN) == class_2760.field_12617) {
                switch (blockStateDown.method_11654(Slab.LAYERS)) {
                    case 1 -> translationAmountY = -0.875F;
                    case 2 -> translationAmountY = -0.75F;
                    case 3 -> translationAmountY = -0.625F;
                    case 4 -> translationAmountY = -0.5F;
                    case 5 -> translationAmountY = -0.375F;
                    case 6 -> translationAmountY = -0.25F;
                    case 7 -> translationAmountY = -0.125F;
                }
                translatableY = true;
            } else if (blockDown instanceof SlabLessLayers && blockStateDown.method_11654(SlabLessLayers.TYPE_UPDOWN) == class_2760.field_12617) {
                switch (blockStateDown.method_11654(SlabLessLayers.LAYERS)) {
                    case 1 -> translationAmountY = -0.875F;
                    case 2 -> translationAmountY = -0.75F;
                    case 3 -> translationAmountY = -0.5F;
                    case 4 -> translationAmountY = -0.25F;
                }
                translatableY = true;
            } else if (blockDown instanceof BoardsHorizontal && blockStateDown.method_11654(SlabDirectionalWaterlogged.TYPE_UPDOWN) == class_2760.field_12617) {
                translationAmountY = -0.53125F;
                translatableY = true;
            } else {
                translatableY = false;
            }

            if (!translatableY && !translatableXZ) {
                // Nothing to move; a no-op transform keeps the pop below balanced.
                context.pushTransform(quad -> true);
            } else {
                // In this branch translatableXZ and translatableY are each assigned once on every
                // path, so both are effectively final and are captured directly; only the
                // reassigned amounts and directionXZ need copies.
                float finalTranslationAmountXZ = translationAmountXZ;
                float finalTranslationAmountY = translationAmountY;
                class_2350 finalDirectionXZ = directionXZ;
                context.pushTransform(quad -> {
                    if (translatableY) {
                        translateDown(quad, finalTranslationAmountY);
                    }
                    if (translatableXZ) {
                        translateXZ(quad, finalTranslationAmountXZ, finalDirectionXZ);
                    }
                    return true;
                });
            }
        }
        // The wrapped model's quads pass through whichever transform was pushed above. Popping
        // straight afterwards keeps that transform from reaching anything else emitted through the
        // same context.
        super.emitBlockQuads(blockView, state, pos, randomSupplier, context);
        context.popTransform();
    }

    /**
     * Adds translationAmount to the y of all four vertices and keeps x and z as read. A negative
     * amount lowers the quad; for example, y 1.0 with -0.625 becomes 0.375.
     */
    public void translateDown(MutableQuadView quad, float translationAmount) {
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


        quad.pos(0, xPos, yPos + translationAmount, zPos);
        quad.pos(1, xPos1, yPos1 + translationAmount, zPos1);
        quad.pos(2, xPos2, yPos2 + translationAmount, zPos2);
        quad.pos(3, xPos3, yPos3 + translationAmount, zPos3);
    }


    /**
     * Moves all four vertices along x or z, chosen by direction: field_11043 subtracts from z,
     * field_11035 adds to z, field_11034 adds to x, and field_11039 subtracts from x. With the
     * negative amounts used here, field_11043 and -0.875 raise each z by 0.875, e.g. 0.0 to 0.875.
     * Any other direction leaves the quad unchanged. A null direction throws NullPointerException
     * from the enum switch.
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
