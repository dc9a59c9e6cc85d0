package com.pribelor.content.blocks.block.plants;

import net.minecraft.class_2248;
import net.minecraft.class_2429;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_4970;

/**
 * Moss that grows on the sides and floor of its block: one flag for each of the four sides and
 * one for the floor.
 */
public class LichenMoss extends class_2248 {

    public LichenMoss(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(class_2429.field_11332, class_2429.field_11335, class_2429.field_11331, class_2429.field_11328, class_2429.field_11330);
    }
}
