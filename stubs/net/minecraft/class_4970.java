// Stand-in for Minecraft 1.20.1's class_4970 (AbstractBlock) and its class_2251 (Settings), not
// the real classes.
package net.minecraft;

public abstract class class_4970 {

    public class_4970(class_2251 settings) {
    }

    public static class class_2251 {

        private class_2251() {
        }

        public static class_2251 method_9637() {
            return new class_2251();
        }
    }
}
