package com.pribelor.content.blocks.block;

import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2758;
import net.minecraft.class_4970;

/**
 * A slab standing on its edge, 1 to 4 layers thick, facing one of the four horizontal directions.
 */
public class VerticalSlab extends class_2248 {
    public static final class_2758 LAYERS = class_2758.method_11867("layers", 1, 4);

    public VerticalSlab(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(LAYERS, class_2741.field_12481);
    }
}
