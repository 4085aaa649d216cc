/*
 * Mutable holder of a byte array and a separate int size.
 */
package app.id;

public final class RawDataEntry {
    public byte[] data;
    public int size;
}
