/*
 * Static argument, state, index and null checks that throw on failure, plus a reader that checks a
 * header in a ConfigObject at a given position and then assembles a 33-bit value from it. The
 * class also acts as a ResultProvider, returning zzpc.zzV() from provide.
 */
package app.ads;

import com.google.android.gms.internal.measurement.zzpc;
import com.google.android.gms.measurement.internal.zzfy;

import java.util.List;

import parsing.ConfigObject;
import provider.ResultProvider;

public final class PreconditionChecks implements ResultProvider {
    /**
     * Shared instance, created when the class is initialized.
     */
    public static final PreconditionChecks instance = new PreconditionChecks();

    /**
     * The message goes through String.valueOf, so a null message becomes the text "null".
     */
    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    public static void checkArgumentSimple(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Valid indexes run from 0 to size - 1, e.g. size = 3 accepts 0, 1 and 2.
     */
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException();
        }
    }

    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    public static void checkStateSimple(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    /**
     * A null reference fails with an IllegalStateException that carries no message.
     */
    public static void checkNotNull(Object reference) {
        if (reference == null) {
            throw new IllegalStateException();
        }
    }

    public static void checkNotNullWithMessage(Object reference, String message) {
        if (reference == null) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * Each rejection returns the same value, -9223372036854775807 (Long.MIN_VALUE + 1). The call
     * moves the ConfigObject's read position, and at least 5 bytes must remain from the given
     * position.
     */
    public static long readTimestamp(ConfigObject configObject, int position, int expectedId) {
        configObject.setPosition(position);
        if (configObject.bytesLeft() < 5) {
            return -9223372036854775807L;
        }
        int header = configObject.readInt();
        if ((8388608 & header) != 0) {
            return -9223372036854775807L;
        }
        // Bits 8 to 20 of the header must equal expectedId.
        if ((2096896 & header) >> 8 != expectedId) {
            return -9223372036854775807L;
        }
        // The reads are chained through short-circuit tests: the first unsigned byte is read only
        // when header bit 32 is set and must be at least 7; then 7 bytes must remain, and the next
        // byte must have bit 16 set.
        if ((header & 32) != 0 && configObject.readUnsignedByte() >= 7 && configObject.bytesLeft() >= 7 && (configObject.readUnsignedByte() & 16) == 16) {
            byte[] bArr = new byte[6];
            configObject.readBytes(0, 6, bArr);
            // Masking with 255L turns signed bytes into values from 0 to 255. The result is 33
            // bits: bytes 0 to 3 shifted left by 25, 17, 9 and 1, plus the top bit of byte 4; e.g.
            // bytes 00 00 00 01 80 give 2 | 1 = 3.
            return ((bArr[0] & 255L) << 25) | ((bArr[1] & 255L) << 17) | ((bArr[2] & 255L) << 9) | ((bArr[3] & 255L) << 1) | ((bArr[4] & 255L) >> 7);
        }
        return -9223372036854775807L;
    }

    @Override
    public Object provide() {
        List list = zzfy.a;
        return zzpc.zzV();
    }
}
