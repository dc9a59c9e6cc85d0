/*
 * Returns a fixed string naming Fabric as the current loader target.
 */
package architectury_inject_ConquestReforgedForgeFabric_common_01e4dc5a07664e51bf034e2d0facd705_c5eb352028e9284dbdc7d95e0126525e5c66ab6137dc70bca29ad7cdda9d271dConquestReforgedcommon1201128devjar;

public final class PlatformMethods {
    public static java.lang.String getCurrentTarget() {
        return "fabric";
    }
}
