// Stand-in for Minecraft 1.20.1's class_2488 (SnowBlock), not the real class.
package net.minecraft;

public class class_2488 extends class_2248 {

    protected class_2488(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(class_2741.field_12536);
    }
}
