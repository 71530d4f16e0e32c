/*
 * Describes the timespec struct as a layout only, with no accessors. Callers allocate it through
 * layout() and read or write tv_sec at offset 0 and tv_nsec at offset 8 directly.
 */
package com.github.telsafen.nightcompress.panama;

import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;

/**
 * Layout of the native {@code timespec} struct.
 */
public class timespec {

    timespec() {
        // Should not be called directly
    }

    /**
     * Two C longs, 16 bytes with 8-byte alignment.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
            archive_h.C_LONG.withName("tv_sec"),
            archive_h.C_LONG.withName("tv_nsec")
    ).withName("timespec");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }
}
