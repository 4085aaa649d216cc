/*
 * Holds a fixed array of five attribute resource ids.
 */
package resources;

public final class ResourceIds {
    public static final int[] ATTRS = new int[]{0x7f0405bf, 0x7f0405c0, 0x7f0405c1, 0x7f0405c2, 0x7f0405c3};
}
