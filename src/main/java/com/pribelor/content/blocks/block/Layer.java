package com.pribelor.content.blocks.block;

import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_4970;

/**
 * A block built up from 1 to 8 layers, read through class_2741.field_12536 like snow.
 */
public class Layer extends class_2248 {

    public Layer(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(class_2741.field_12536);
    }
}
