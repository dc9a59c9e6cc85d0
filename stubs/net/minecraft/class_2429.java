// Stand-in for Minecraft 1.20.1's class_2429 (ConnectingBlock), not the real class.
package net.minecraft;

public class class_2429 extends class_2248 {
    public static final class_2746 field_11332 = class_2741.field_12489;
    public static final class_2746 field_11335 = class_2741.field_12487;
    public static final class_2746 field_11331 = class_2741.field_12540;
    public static final class_2746 field_11328 = class_2741.field_12527;
    public static final class_2746 field_11330 = class_2741.field_12546;

    /**
     * Ignores radius; Minecraft builds ConnectingBlock's shapes from it.
     */
    protected class_2429(float radius, class_4970.class_2251 settings) {
        super(settings);
    }
}
