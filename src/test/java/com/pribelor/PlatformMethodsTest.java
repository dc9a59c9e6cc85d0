/*
 * Checks one fact: PlatformMethods.getCurrentTarget() must return exactly the lowercase string
 * "fabric" when the tests run.
 */
package com.pribelor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import architectury_inject_ConquestReforgedForgeFabric_common_01e4dc5a07664e51bf034e2d0facd705_c5eb352028e9284dbdc7d95e0126525e5c66ab6137dc70bca29ad7cdda9d271dConquestReforgedcommon1201128devjar.PlatformMethods;
import org.junit.jupiter.api.Test;

class PlatformMethodsTest {

    @Test
    void reportsFabric() {
        assertEquals("fabric", PlatformMethods.getCurrentTarget());
    }
}
