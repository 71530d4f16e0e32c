package com.github.telsafen.nightcompress.panama;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * Layout and accessors for the native {@code ostat} struct.
 */
public class ostat {

    /**
     * Package-private so no instance is created outside this package; every member is static and
     * works on a MemorySegment.
     */
    ostat() {
        // Should not be called directly
    }

    /**
     * Field order and padding must match the native struct byte for byte. structLayout inserts no
     * padding and rejects a misaligned member, so dropping the 6-byte pad before st_ino makes
     * class initialization fail. The total size is 96 bytes, given a 16-byte timespec.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
            archive_h.C_SHORT.withName("st_dev"),
            MemoryLayout.paddingLayout(6),
            archive_h.C_LONG_LONG.withName("st_ino"),
            archive_h.C_SHORT.withName("st_mode"),
            archive_h.C_SHORT.withName("st_nlink"),
            archive_h.C_SHORT.withName("st_uid"),
            archive_h.C_SHORT.withName("st_gid"),
            archive_h.C_SHORT.withName("st_rdev"),
            MemoryLayout.paddingLayout(2),
            archive_h.C_INT.withName("st_size"),
            timespec.layout().withName("st_atimespec"),
            timespec.layout().withName("st_mtimespec"),
            timespec.layout().withName("st_ctimespec"),
            archive_h.C_INT.withName("st_blksize"),
            archive_h.C_INT.withName("st_blocks"),
            archive_h.C_INT.withName("st_flags"),
            archive_h.C_INT.withName("st_gen")
    ).withName("ostat");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * The cast holds only while st_dev stays a short in $LAYOUT; changing its type there throws
     * ClassCastException during class initialization.
     */
    private static final ValueLayout.OfShort st_dev$LAYOUT = (ValueLayout.OfShort) $LAYOUT.select(MemoryLayout.PathElement.groupElement("st_dev"));

    /**
     * Layout for field {@code st_dev}
     */
    public static final ValueLayout.OfShort st_dev$layout() {
        return st_dev$LAYOUT;
    }

    /**
     * Offsets are fixed constants, not read from $LAYOUT, so any change to the layout needs each
     * of them updated by hand.
     */
    private static final long st_dev$OFFSET = 0;

    /**
     * Offset for field {@code st_dev}
     */
    public static final long st_dev$offset() {
        return st_dev$OFFSET;
    }

    /**
     * Getter for field {@code st_dev}
     */
    public static short st_dev(MemorySegment struct) {
        // The segment must cover offset plus field size and be suitably aligned, or the access
        // throws.
        return struct.get(st_dev$LAYOUT, st_dev$OFFSET);
    }

    /**
     * Setter for field {@code st_dev}
     */
    public static void st_dev(MemorySegment struct, short fieldValue) {
        struct.set(st_dev$LAYOUT, st_dev$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfLong st_ino$LAYOUT = (ValueLayout.OfLong) $LAYOUT.select(MemoryLayout.PathElement.groupElement("st_ino"));

    /**
     * Layout for field {@code st_ino}
     */
    public static final ValueLayout.OfLong st_ino$layout() {
        return st_ino$LAYOUT;
    }

    /**
     * The 2-byte st_dev plus 6 bytes of padding puts st_ino on an 8-byte boundary.
     */
    private static final long st_ino$OFFSET = 8;

    /**
     * Offset for field {@code st_ino}
     */
    public static final long st_ino$offset() {
        return st_ino$OFFSET;
    }

    /**
     * Getter for field {@code st_ino}
     */
    public static long st_ino(MemorySegment struct) {
        return struct.get(st_ino$LAYOUT, st_ino$OFFSET);
    }

    /**
     * Setter for field {@code st_ino}
     */
    public static void st_ino(MemorySegment struct, long fieldValue) {
        struct.set(st_ino$LAYOUT, st_ino$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfShort st_mode$LAYOUT = (ValueLayout.OfShort) $LAYOUT.select(MemoryLayout.PathElement.groupElement("st_mode"));

    /**
     * Layout for field {@code st_mode}
     */
    public static final ValueLayout.OfShort st_mode$layout() {
        return st_mode$LAYOUT;
    }

    /**
     * 8 for st_ino plus its 8 bytes.
     */
    private static final long st_mode$OFFSET = 16;

    /**
     * Offset for field {@code st_mode}
     */
    public static final long st_mode$offset() {
        return st_mode$OFFSET;
    }

    /**
     * Getter for field {@code st_mode}
     */
    public static short st_mode(MemorySegment struct) {
        // Java short is signed, so values above 0x7FFF read as negative; use Short.toUnsignedInt
        // for the raw value.
        return struct.get(st_mode$LAYOUT, st_mode$OFFSET);
    }

    /**
     * Setter for field {@code st_mode}
     */
    public static void st_mode(MemorySegment struct, short fieldValue) {
        struct.set(st_mode$LAYOUT, st_mode$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfShort st_nlink$LAYOUT = (ValueLayout.OfShort) $LAYOUT.select(MemoryLayout.PathElement.groupElement("st_nlink"));

    /**
     * Layout for field {@code st_nlink}
     */
    public static final ValueLayout.OfShort st_nlink$layout() {
        return st_nlink$LAYOUT;
    }

    private static final long st_nlink$OFFSET = 18;

    /**
     * Offset for field {@code st_nlink}
     */
    public static final long st_nlink$offset() {
        return st_nlink$OFFSET;
    }

    /**
     * Getter for field {@code st_nlink}
     */
    public static short st_nlink(MemorySegment struct) {
        return struct.get(st_nlink$LAYOUT, st_nlink$OFFSET);
    }

    /**
     * Setter for field {@code st_nlink}
     */
    public static void st_nlink(MemorySegment struct, short fieldValue) {
        struct.set(st_nlink$LAYOUT, st_nlink$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfShort st_uid$LAYOUT = (ValueLayout.OfShort) $LAYOUT.select(MemoryLayout.PathElement.groupElement("st_uid"));

    /**
     * Layout for field {@code st_uid}
     */
    public static final ValueLayout.OfShort st_uid$layout() {
        return st_uid$LAYOUT;
    }

    private static final long st_uid$OFFSET = 20;

    /**
     * Offset for field {@code st_uid}
     */
    public static final long st_uid$offset() {
        return st_uid$OFFSET;
    }

    /**
     * Getter for field {@code st_uid}
     */
    public static short st_uid(MemorySegment struct) {
        return struct.get(st_uid$LAYOUT, st_uid$OFFSET);
    }

    /**
     * Setter for field {@code st_uid}
     */
    public static void st_uid(MemorySegment struct, short fieldValue) {
        struct.set(st_uid$LAYOUT, st_uid$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfShort st_gid$LAYOUT = (ValueLayout.OfShort) $LAYOUT.select(MemoryLayout.PathElement.groupElement("st_gid"));

    /**
     * Layout for field {@code st_gid}
     */
    public static final ValueLayout.OfShort st_gid$layout() {
        return st_gid$LAYOUT;
    }

    private static final long st_gid$OFFSET = 22;

    /**
     * Offset for field {@code st_gid}
     */
    public static final long st_gid$offset() {
        return st_gid$OFFSET;
    }

    /**
     * Getter for field {@code st_gid}
     */
    public static short st_gid(MemorySegment struct) {
        return struct.get(st_gid$LAYOUT, st_gid$OFFSET);
    }

    /**
     * Setter for field {@code st_gid}
     */
    public static void st_gid(MemorySegment struct, short fieldValue) {
        struct.set(st_gid$LAYOUT, st_gid$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfShort st_rdev$LAYOUT = (ValueLayout.OfShort) $LAYOUT.select(MemoryLayout.PathElement.groupElement("st_rdev"));

    /**
     * Layout for field {@code st_rdev}
     */
    public static final ValueLayout.OfShort st_rdev$layout() {
        return st_rdev$LAYOUT;
    }

    private static final long st_rdev$OFFSET = 24;

    /**
     * Offset for field {@code st_rdev}
     */
    public static final long st_rdev$offset() {
        return st_rdev$OFFSET;
    }

    /**
     * Getter for field {@code st_rdev}
     */
    public static short st_rdev(MemorySegment struct) {
        return struct.get(st_rdev$LAYOUT, st_rdev$OFFSET);
    }

    /**
     * Setter for field {@code st_rdev}
     */
    public static void st_rdev(MemorySegment struct, short fieldValue) {
        struct.set(st_rdev$LAYOUT, st_rdev$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt st_size$LAYOUT = (ValueLayout.OfInt) $LAYOUT.select(MemoryLayout.PathElement.groupElement("st_size"));

    /**
     * Layout for field {@code st_size}
     */
    public static final ValueLayout.OfInt st_size$layout() {
        return st_size$LAYOUT;
    }

    /**
     * st_rdev ends at 26; 2 bytes of padding align this int to 28.
     */
    private static final long st_size$OFFSET = 28;

    /**
     * Offset for field {@code st_size}
     */
    public static final long st_size$offset() {
        return st_size$OFFSET;
    }

    /**
     * Getter for field {@code st_size}
     */
    public static int st_size(MemorySegment struct) {
        return struct.get(st_size$LAYOUT, st_size$OFFSET);
    }

    /**
     * Setter for field {@code st_size}
     */
    public static void st_size(MemorySegment struct, int fieldValue) {
        struct.set(st_size$LAYOUT, st_size$OFFSET, fieldValue);
    }

    private static final GroupLayout st_atimespec$LAYOUT = (GroupLayout) $LAYOUT.select(MemoryLayout.PathElement.groupElement("st_atimespec"));

    /**
     * Layout for field {@code st_atimespec}
     */
    public static final GroupLayout st_atimespec$layout() {
        return st_atimespec$LAYOUT;
    }

    /**
     * 28 plus 4 for st_size. The three timespec offsets are 16 bytes apart, which assumes
     * timespec.layout() is 16 bytes.
     */
    private static final long st_atimespec$OFFSET = 32;

    /**
     * Offset for field {@code st_atimespec}
     */
    public static final long st_atimespec$offset() {
        return st_atimespec$OFFSET;
    }

    /**
     * Getter for field {@code st_atimespec}
     */
    public static MemorySegment st_atimespec(MemorySegment struct) {
        // Returns a view over the struct's memory, not a copy: writes through it change this field
        // in place, and it is valid only while the struct's segment is.
        return struct.asSlice(st_atimespec$OFFSET, st_atimespec$LAYOUT.byteSize());
    }

    /**
     * Setter for field {@code st_atimespec}
     */
    public static void st_atimespec(MemorySegment struct, MemorySegment fieldValue) {
        // Copies exactly the timespec size from offset 0 of fieldValue; a shorter fieldValue
        // throws IndexOutOfBoundsException.
        MemorySegment.copy(fieldValue, 0L, struct, st_atimespec$OFFSET, st_atimespec$LAYOUT.byteSize());
    }

    private static final GroupLayout st_mtimespec$LAYOUT = (GroupLayout) $LAYOUT.select(MemoryLayout.PathElement.groupElement("st_mtimespec"));

    /**
     * Layout for field {@code st_mtimespec}
     */
    public static final GroupLayout st_mtimespec$layout() {
        return st_mtimespec$LAYOUT;
    }

    private static final long st_mtimespec$OFFSET = 48;

    /**
     * Offset for field {@code st_mtimespec}
     */
    public static final long st_mtimespec$offset() {
        return st_mtimespec$OFFSET;
    }

    /**
     * Getter for field {@code st_mtimespec}
     */
    public static MemorySegment st_mtimespec(MemorySegment struct) {
        return struct.asSlice(st_mtimespec$OFFSET, st_mtimespec$LAYOUT.byteSize());
    }

    /**
     * Setter for field {@code st_mtimespec}
     */
    public static void st_mtimespec(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, st_mtimespec$OFFSET, st_mtimespec$LAYOUT.byteSize());
    }

    private static final GroupLayout st_ctimespec$LAYOUT = (GroupLayout) $LAYOUT.select(MemoryLayout.PathElement.groupElement("st_ctimespec"));

    /**
     * Layout for field {@code st_ctimespec}
     */
    public static final GroupLayout st_ctimespec$layout() {
        return st_ctimespec$LAYOUT;
    }

    private static final long st_ctimespec$OFFSET = 64;

    /**
     * Offset for field {@code st_ctimespec}
     */
    public static final long st_ctimespec$offset() {
        return st_ctimespec$OFFSET;
    }

    /**
     * Getter for field {@code st_ctimespec}
     */
    public static MemorySegment st_ctimespec(MemorySegment struct) {
        return struct.asSlice(st_ctimespec$OFFSET, st_ctimespec$LAYOUT.byteSize());
    }

    /**
     * Setter for field {@code st_ctimespec}
     */
    public static void st_ctimespec(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, st_ctimespec$OFFSET, st_ctimespec$LAYOUT.byteSize());
    }

    private static final ValueLayout.OfInt st_blksize$LAYOUT = (ValueLayout.OfInt) $LAYOUT.select(MemoryLayout.PathElement.groupElement("st_blksize"));

    /**
     * Layout for field {@code st_blksize}
     */
    public static final ValueLayout.OfInt st_blksize$layout() {
        return st_blksize$LAYOUT;
    }

    /**
     * 64 plus 16 for st_ctimespec.
     */
    private static final long st_blksize$OFFSET = 80;

    /**
     * Offset for field {@code st_blksize}
     */
    public static final long st_blksize$offset() {
        return st_blksize$OFFSET;
    }

    /**
     * Getter for field {@code st_blksize}
     */
    public static int st_blksize(MemorySegment struct) {
        return struct.get(st_blksize$LAYOUT, st_blksize$OFFSET);
    }

    /**
     * Setter for field {@code st_blksize}
     */
    public static void st_blksize(MemorySegment struct, int fieldValue) {
        struct.set(st_blksize$LAYOUT, st_blksize$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt st_blocks$LAYOUT = (ValueLayout.OfInt) $LAYOUT.select(MemoryLayout.PathElement.groupElement("st_blocks"));

    /**
     * Layout for field {@code st_blocks}
     */
    public static final ValueLayout.OfInt st_blocks$layout() {
        return st_blocks$LAYOUT;
    }

    private static final long st_blocks$OFFSET = 84;

    /**
     * Offset for field {@code st_blocks}
     */
    public static final long st_blocks$offset() {
        return st_blocks$OFFSET;
    }

    /**
     * Getter for field {@code st_blocks}
     */
    public static int st_blocks(MemorySegment struct) {
        return struct.get(st_blocks$LAYOUT, st_blocks$OFFSET);
    }

    /**
     * Setter for field {@code st_blocks}
     */
    public static void st_blocks(MemorySegment struct, int fieldValue) {
        struct.set(st_blocks$LAYOUT, st_blocks$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt st_flags$LAYOUT = (ValueLayout.OfInt) $LAYOUT.select(MemoryLayout.PathElement.groupElement("st_flags"));

    /**
     * Layout for field {@code st_flags}
     */
    public static final ValueLayout.OfInt st_flags$layout() {
        return st_flags$LAYOUT;
    }

    private static final long st_flags$OFFSET = 88;

    /**
     * Offset for field {@code st_flags}
     */
    public static final long st_flags$offset() {
        return st_flags$OFFSET;
    }

    /**
     * Getter for field {@code st_flags}
     */
    public static int st_flags(MemorySegment struct) {
        return struct.get(st_flags$LAYOUT, st_flags$OFFSET);
    }

    /**
     * Setter for field {@code st_flags}
     */
    public static void st_flags(MemorySegment struct, int fieldValue) {
        struct.set(st_flags$LAYOUT, st_flags$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt st_gen$LAYOUT = (ValueLayout.OfInt) $LAYOUT.select(MemoryLayout.PathElement.groupElement("st_gen"));

    /**
     * Layout for field {@code st_gen}
     */
    public static final ValueLayout.OfInt st_gen$layout() {
        return st_gen$LAYOUT;
    }

    /**
     * st_gen ends at byte 96, the full struct size.
     */
    private static final long st_gen$OFFSET = 92;

    /**
     * Offset for field {@code st_gen}
     */
    public static final long st_gen$offset() {
        return st_gen$OFFSET;
    }

    /**
     * Getter for field {@code st_gen}
     */
    public static int st_gen(MemorySegment struct) {
        return struct.get(st_gen$LAYOUT, st_gen$OFFSET);
    }

    /**
     * Setter for field {@code st_gen}
     */
    public static void st_gen(MemorySegment struct, int fieldValue) {
        struct.set(st_gen$LAYOUT, st_gen$OFFSET, fieldValue);
    }

    /**
     * Offset is index times 96, e.g. index 2 gives 192. The slice runs to the end of array, not
     * one element long; an offset past the end throws.
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        return array.asSlice(layout().byteSize() * index);
    }

    public static long sizeof() { return layout().byteSize(); }

    /**
     * Reserves 96 bytes with the struct's alignment from the given allocator.
     */
    public static MemorySegment allocate(SegmentAllocator allocator) {
        return allocator.allocate(layout());
    }

    public static MemorySegment allocateArray(long len, SegmentAllocator allocator) {
        // Reserves len times 96 bytes; a negative len is rejected by sequenceLayout.
        return allocator.allocate(MemoryLayout.sequenceLayout(len, layout()));
    }

    /**
     * Same as the counted form with a count of one, giving a 96-byte view.
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }

    public static MemorySegment reinterpret(MemorySegment addr, long count, Arena arena, Consumer<MemorySegment> cleanup) {
        // Gives a raw address a size of count times 96 and ties it to arena's lifetime; cleanup
        // runs when the arena closes. reinterpret is a restricted method.
        return addr.reinterpret(layout().byteSize() * count, arena, cleanup);
    }
}
