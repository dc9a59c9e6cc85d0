/*
 * Registers a single top/bottom property and no layer count; subclasses such as BoardsHorizontal
 * inherit this property list.
 */
package com.pribelor.content.blocks.block.directional;

import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2754;
import net.minecraft.class_2760;
import net.minecraft.class_4970;

/**
 * A slab in the top or bottom half of its block.
 */
public class SlabDirectionalWaterlogged extends class_2248 {
    public static final class_2754<class_2760> TYPE_UPDOWN = class_2754.method_11850("type", class_2760.class);

    public SlabDirectionalWaterlogged(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // A subclass that overrides method_9515 must call super, or its states lose TYPE_UPDOWN.
        builder.method_11667(TYPE_UPDOWN);
    }
}
