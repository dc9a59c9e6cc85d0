/*
 * Declares its own TYPE_UPDOWN and a LAYERS property capped at 4, and registers both in
 * method_9515 when the block is constructed.
 */
package com.pribelor.content.blocks.block;

import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2754;
import net.minecraft.class_2758;
import net.minecraft.class_2760;
import net.minecraft.class_4970;

/**
 * A slab in the top or bottom half of its block with only 1 to 4 layers.
 */
public class SlabLessLayers extends class_2248 {
    public static final class_2754<class_2760> TYPE_UPDOWN = class_2754.method_11850("type", class_2760.class);
    /**
     * BakedModelsTest expects a bottom one of 3 layers below to lower a model by 0.5, as much as a
     * vanilla bottom slab.
     */
    public static final class_2758 LAYERS = class_2758.method_11867("layers", 1, 4);

    public SlabLessLayers(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(TYPE_UPDOWN, LAYERS);
    }
}
