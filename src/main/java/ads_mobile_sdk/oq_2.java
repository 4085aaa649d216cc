package ads_mobile_sdk;

import java.util.Arrays;

/** An immutable run of bytes, the value of a bytes field of the ad SDK's messages. */
public final class oq_2 {
    public static final oq_2 EMPTY = new oq_2(new byte[0]);

    private final byte[] bytes;

    public oq_2(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int size() {
        return bytes.length;
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof oq_2 && Arrays.equals(bytes, ((oq_2) o).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
