/*
 * Fills an ostat struct inside a confined arena and reads it back. Scalar fields go through
 * setters. The modification time is built as a separate timespec segment and passed to the
 * st_mtimespec setter. The program then prints the fields and the byte size of a pthread_mutex_t
 * allocation. Every segment is freed when the try block closes the arena.
 */
import com.github.telsafen.nightcompress.panama.ostat;
import com.github.telsafen.nightcompress.panama.pthread_mutex_t;
import com.github.telsafen.nightcompress.panama.timespec;
import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

public class Example {
    public static void main(String[] args) {
        try (Arena arena = Arena.ofConfined()) {
            MemorySegment st = ostat.allocate(arena);
            ostat.st_ino(st, 42L);
            ostat.st_size(st, 4096);
            MemorySegment mtime = arena.allocate(timespec.layout());
            mtime.set(ValueLayout.JAVA_LONG, 0, 1_700_000_000L); // tv_sec
            ostat.st_mtimespec(st, mtime);

            System.out.println("st_ino=" + ostat.st_ino(st) + " st_size=" + ostat.st_size(st)
                    + " st_mtimespec.tv_sec=" + ostat.st_mtimespec(st).get(ValueLayout.JAVA_LONG, 0));
            System.out.println("pthread_mutex_t: " + pthread_mutex_t.allocate(arena).byteSize() + " bytes");
        }
    }
}
