/*
 * Checks the ostat binding against its own layout. The tests cover total size, offset constants
 * compared by reflection, and raw reads at fixed offsets after setter calls. They also check the
 * timespec getter as a view and the setter as a copy, array sizing and slicing, and re-sizing a
 * bare address under another arena.
 */
package com.github.telsafen.nightcompress.panama;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.foreign.Arena;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.jupiter.api.Test;

class OstatTest {

    @Test
    void fixedOffsetsMatchTheLayout() throws Exception {
        assertEquals(96, ostat.sizeof());
        for (MemoryLayout field : ostat.layout().memberLayouts()) {
            // Only named members are compared, because the accessor to look up is built from the
            // member's name.
            if (field.name().isPresent()) {
                String name = field.name().get();
                // Calls the static method ostat.<name>$offset reflectively and compares its result
                // with the offset the layout computes; the field name is the failure message.
                assertEquals(ostat.layout().byteOffset(MemoryLayout.PathElement.groupElement(name)),
                        (long) ostat.class.getMethod(name + "$offset").invoke(null), name);
            }
        }
    }

    @Test
    void scalarFieldsLandAtTheirNativeOffsets() {
        try (Arena arena = Arena.ofConfined()) {
            MemorySegment st = ostat.allocate(arena);
            // Every byte of this value differs, so a misplaced or truncated write shows up in the
            // raw read below.
            ostat.st_ino(st, 0x1122334455667788L);
            ostat.st_rdev(st, (short) -2);
            ostat.st_size(st, 4096);
            ostat.st_gen(st, 7);
            // Reads through plain value layouts at literal offsets, so a drift in the binding's
            // offsets fails here even if its getters and setters agree with each other.
            assertEquals(0x1122334455667788L, st.get(ValueLayout.JAVA_LONG, 8));
            assertEquals((short) -2, st.get(ValueLayout.JAVA_SHORT, 24));
            assertEquals(4096, st.get(ValueLayout.JAVA_INT, 28));
            assertEquals(7, st.get(ValueLayout.JAVA_INT, 92));
            assertEquals(4096, ostat.st_size(st));
            assertEquals(7, ostat.st_gen(st));
        }
    }

    @Test
    void timespecGetterIsAViewAndSetterCopiesSixteenBytes() {
        try (Arena arena = Arena.ofConfined()) {
            MemorySegment st = ostat.allocate(arena);
            // The getter returns a slice into st, so writing tv_nsec at offset 8 of the slice
            // lands at 40, placing st_atimespec at 32.
            ostat.st_atimespec(st).set(ValueLayout.JAVA_LONG, 8, 5L);
            assertEquals(5L, st.get(ValueLayout.JAVA_LONG, 40));

            MemorySegment ts = arena.allocate(timespec.layout());
            ts.set(ValueLayout.JAVA_LONG, 0, 1_700_000_000L);
            ts.set(ValueLayout.JAVA_LONG, 8, 123L);
            // tv_sec appears at 48 and tv_nsec at 56, so st_mtimespec spans bytes 48 to 63.
            ostat.st_mtimespec(st, ts);
            assertEquals(1_700_000_000L, st.get(ValueLayout.JAVA_LONG, 48));
            assertEquals(123L, st.get(ValueLayout.JAVA_LONG, 56));

            // An 8-byte source is shorter than the 16-byte field, so the setter's copy is expected
            // to fail with an out-of-bounds error.
            assertThrows(IndexOutOfBoundsException.class, () -> ostat.st_ctimespec(st, arena.allocate(8)));
        }
    }

    @Test
    void arraysAreSizedAndSlicedByNinetySixBytes() {
        try (Arena arena = Arena.ofConfined()) {
            MemorySegment array = ostat.allocateArray(3, arena);
            // 3 elements × 96 bytes = 288.
            assertEquals(288, array.byteSize());
            // Element 2 starts 2 × 96 = 192 bytes after the array base.
            assertEquals(array.address() + 192, ostat.asSlice(array, 2).address());
            assertThrows(IllegalArgumentException.class, () -> ostat.allocateArray(-1, arena));
        }
    }

    @Test
    void reinterpretSizesARawAddressAndCleansUpWithItsArena() {
        try (Arena owner = Arena.ofConfined()) {
            // ofAddress gives a zero-length segment that carries only the address; owner keeps the
            // underlying 192 bytes alive for the whole test.
            MemorySegment raw = MemorySegment.ofAddress(owner.allocate(ostat.layout(), 2).address());
            AtomicBoolean cleaned = new AtomicBoolean();
            // Kept out of try-with-resources so the test can close it explicitly and then check
            // the cleanup flag.
            Arena arena = Arena.ofConfined();
            assertEquals(96, ostat.reinterpret(raw, arena, s -> { }).byteSize());
            // A count of 2 sizes the segment to 2 × 96 = 192 bytes, and only this call's cleanup
            // action sets the flag.
            assertEquals(192, ostat.reinterpret(raw, 2, arena, s -> cleaned.set(true)).byteSize());
            // Closing the arena runs the cleanup actions registered by reinterpret.
            arena.close();
            assertTrue(cleaned.get());
        }
    }
}
