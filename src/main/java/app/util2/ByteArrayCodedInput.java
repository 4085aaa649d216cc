/*
 * Passes a buffer slice, offset, length and alias flag straight to pu_2.
 */
package app.util2;

public final class ByteArrayCodedInput extends ads_mobile_sdk.pu_2 {
    public ByteArrayCodedInput(byte[] buffer, int off, int len, boolean alias) {
        super(buffer, off, len, alias);
    }
}
