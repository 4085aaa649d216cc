/*
 * Wraps a non-null byte array as a ConfigArray resource. get hands back the same array rather than
 * a copy, and getSize reports its length.
 */
package app.buffer;

import checks.ArgumentChecks;

import app.engine.ConfigArray;

public final class ByteArrayResource implements ConfigArray<byte[]> {

    public final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        ArgumentChecks.requireNonNull(bytes, "Argument must not be null");
        this.bytes = bytes;
    }

    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public byte[] get() {
        return bytes;
    }

    @Override
    public int getSize() {
        return bytes.length;
    }

    @Override
    public void recycle() {}
}
