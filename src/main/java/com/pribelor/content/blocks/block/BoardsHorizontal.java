/*
 * Reuses the parent's constructor and property list unchanged; BakedModelsTest expects a
 * bottom-half one below to lower a model by 0.53125.
 */
package com.pribelor.content.blocks.block;

import com.pribelor.content.blocks.block.directional.SlabDirectionalWaterlogged;

import net.minecraft.class_4970;

/**
 * Boards laid flat; its states carry SlabDirectionalWaterlogged.TYPE_UPDOWN.
 */
public class BoardsHorizontal extends SlabDirectionalWaterlogged {

    public BoardsHorizontal(class_4970.class_2251 settings) {
        super(settings);
    }
}
