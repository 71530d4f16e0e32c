/*
 * Maps C scalar type names onto Java value layouts, so every struct layout in the package takes
 * its field sizes and alignments from one place.
 */
package com.github.telsafen.nightcompress.panama;

import java.lang.foreign.ValueLayout;

/**
 * Layouts of the C types used by the structs of this package.
 */
public class archive_h {

    archive_h() {
        // Should not be called directly
    }

    public static final ValueLayout.OfByte C_CHAR = ValueLayout.JAVA_BYTE;
    public static final ValueLayout.OfShort C_SHORT = ValueLayout.JAVA_SHORT;
    public static final ValueLayout.OfInt C_INT = ValueLayout.JAVA_INT;
    public static final ValueLayout.OfLong C_LONG = ValueLayout.JAVA_LONG;
    /**
     * Same 8-byte layout as C_LONG; the two names are interchangeable in any struct built from
     * them.
     */
    public static final ValueLayout.OfLong C_LONG_LONG = ValueLayout.JAVA_LONG;
}
