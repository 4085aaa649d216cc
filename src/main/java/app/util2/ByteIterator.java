/*
 * Iterator that also offers nextByte, returning a primitive byte.
 */
package app.util2;

import java.util.Iterator;

public interface ByteIterator extends Iterator {
    byte nextByte();
}
