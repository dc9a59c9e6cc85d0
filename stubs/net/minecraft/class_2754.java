// Stand-in for Minecraft 1.20.1's class_2754 (EnumProperty), not the real class.
package net.minecraft;

import java.util.Collection;
import java.util.EnumSet;

public class class_2754<T extends Enum<T> & class_3542> extends class_2769<T> {
    private final Collection<T> values;

    /**
     * Unlike Minecraft, this stub keeps the values uncopied and never rejects duplicate names.
     */
    protected class_2754(String name, Class<T> type, Collection<T> values) {
        super(name, type);
        this.values = values;
    }

    public static <T extends Enum<T> & class_3542> class_2754<T> method_11850(String name, Class<T> type) {
        return new class_2754<>(name, type, EnumSet.allOf(type));
    }

    @Override
    public Collection<T> method_11898() {
        return values;
    }
}
