/*
 * Checks that each pthread typedef class reports one byte size three ways: through its layout,
 * through sizeof(), and through a segment from allocate(). Each expected size equals 8 bytes of
 * __sig plus the length of the matching opaque array, for example 8 + 192 = 200 for the rwlock.
 */
package com.github.telsafen.nightcompress.panama;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemorySegment;
import org.junit.jupiter.api.Test;

class PthreadTypesTest {

    /**
     * Only the layout check carries a message, the layout's name; orElse keeps it working for an
     * unnamed layout.
     */
    private static void assertSize(long size, GroupLayout layout, long sizeof, MemorySegment allocated) {
        assertEquals(size, layout.byteSize(), layout.name().orElse(""));
        assertEquals(size, sizeof);
        assertEquals(size, allocated.byteSize());
    }

    @Test
    void typedefsLayOutAndAllocateTheirOpaqueStructs() {
        // All segments share one confined arena and are freed together when the block ends.
        try (Arena arena = Arena.ofConfined()) {
            assertSize(64, pthread_attr_t.layout(), pthread_attr_t.sizeof(), pthread_attr_t.allocate(arena));
            assertSize(48, pthread_cond_t.layout(), pthread_cond_t.sizeof(), pthread_cond_t.allocate(arena));
            assertSize(16, pthread_condattr_t.layout(), pthread_condattr_t.sizeof(), pthread_condattr_t.allocate(arena));
            assertSize(64, pthread_mutex_t.layout(), pthread_mutex_t.sizeof(), pthread_mutex_t.allocate(arena));
            assertSize(16, pthread_mutexattr_t.layout(), pthread_mutexattr_t.sizeof(), pthread_mutexattr_t.allocate(arena));
            assertSize(16, pthread_once_t.layout(), pthread_once_t.sizeof(), pthread_once_t.allocate(arena));
            assertSize(200, pthread_rwlock_t.layout(), pthread_rwlock_t.sizeof(), pthread_rwlock_t.allocate(arena));
            assertSize(24, pthread_rwlockattr_t.layout(), pthread_rwlockattr_t.sizeof(), pthread_rwlockattr_t.allocate(arena));
        }
    }
}
