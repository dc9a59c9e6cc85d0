// Stand-in for Minecraft 1.20.1's class_1087 (BakedModel), not the real class, with the two
// members that Fabric API's FabricBakedModel adds to it. This stand-in has no vanilla quads, so the
// default emitBlockQuads emits nothing.
package net.minecraft;

import java.util.function.Supplier;
import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;

public interface class_1087 {

    default boolean isVanillaAdapter() {
        return true;
    }

    default void emitBlockQuads(class_1920 blockView, class_2680 state, class_2338 pos, Supplier<class_5819> randomSupplier, RenderContext context) {
    }
}
