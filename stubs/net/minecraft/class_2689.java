// Stand-in for Minecraft 1.20.1's class_2689 (StateManager) and its class_2690 (Builder), not the
// real classes: the builder only gathers the properties that a block's states carry.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2689<O, S> {

    public static class class_2690<O, S> {
        final List<class_2769<?>> properties = new ArrayList<>();

        public class_2690<O, S> method_11667(class_2769<?>... properties) {
            this.properties.addAll(List.of(properties));
            return this;
        }
    }
}
