/*
 * Gives Java code one shared, fixed memory layout for this opaque native struct, and sizeof() and
 * allocate() both take their size and alignment from it. There are no field accessors, so the
 * struct's contents are only written and read by native code.
 */
package com.github.telsafen.nightcompress.panama;

import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;

/**
 * Layout of the native opaque {@code _opaque_pthread_rwlockattr_t} struct, {@code { long __sig; char __opaque[16]; }}.
 */
public class _opaque_pthread_rwlockattr_t {

    _opaque_pthread_rwlockattr_t() {
        // Should not be called directly
    }

    /**
     * 8 + 16 = 24 bytes; the leading long sets 8-byte alignment, and 24 is a multiple of 8, so no
     * trailing padding is added.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
            archive_h.C_LONG.withName("__sig"),
            MemoryLayout.sequenceLayout(16, archive_h.C_CHAR).withName("__opaque")
    ).withName("_opaque_pthread_rwlockattr_t");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * Derived from the layout on each call, so it can never disagree with allocate().
     */
    public static long sizeof() { return layout().byteSize(); }

    /**
     * Reserves 24 bytes with the struct's alignment from the given allocator.
     */
    public static MemorySegment allocate(SegmentAllocator allocator) {
        return allocator.allocate(layout());
    }
}
