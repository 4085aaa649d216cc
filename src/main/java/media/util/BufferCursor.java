/*
 * Holds a data object that is read in one of two ways. getShortAt treats it as a ByteBuffer and
 * offsets reads by size. poll treats it as a long ring and drains it from head. Callers set all
 * four fields directly.
 */
package media.util;

import java.nio.ByteBuffer;
import java.util.NoSuchElementException;

public class BufferCursor {
    public Object data;
    public int capacity;
    public int size;
    public int head;

    public BufferCursor() {
        // The no-argument constructor also creates the shared MediaMetadataReader.instance the
        // first time it runs.
        if (MediaMetadataReader.instance == null) {
            MediaMetadataReader.instance = new MediaMetadataReader();
        }
    }

    public BufferCursor(int i) {
    }

    public int getShortAt(int index) {
        // Indexes at or beyond capacity read as 0 without touching the buffer.
        if (index < capacity)
            return ((ByteBuffer) data).getShort(index + size);
        else
            return 0;
    }

    public long poll() {
        if (size == 0)
            throw new NoSuchElementException();
        long[] array = (long[]) data;
        int head = this.head;
        long element = array[head];
        // capacity is used as a bit mask here, so wrapping works when it is one less than a
        // power-of-two array length. For example, capacity 7 takes head from 7 back to 0.
        this.head = (head + 1) & capacity;
        size--;
        return element;
    }
}
