/*
 * Gives byte access and slicing over a byte-array wrapper, with a shared INSTANCE and a factory
 * that returns new instances.
 */
package app.util2;

import ads_mobile_sdk.no3;

import com.google.android.gms.internal.measurement.zzpc;
import com.google.android.gms.measurement.internal.zzfy;

import java.util.List;

public final class ByteSliceProvider implements ConfigKey, dh.x_2 {
    public static final ByteSliceProvider INSTANCE = new ByteSliceProvider(0);

    public ByteSliceProvider() {
    }

    @Override
    public final byte a(no3 buffer, int i) {
        return buffer.a(i);
    }

    @Override
    public final Object zza() {
        List measurementFlags = zzfy.a;
        return zzpc.zzg();
    }

    @Override
    public final no3 a(no3 buffer, int start, int end) {
        // Copies the half-open range from start to end, so 2 to 5 gives 3 bytes. A negative start,
        // a start past end or an end past the array throws IndexOutOfBoundsException.
        if (start < 0 || start > end || end > buffer.a.length) {
            throw new IndexOutOfBoundsException();
        }
        int i2 = end - start;
        byte[] bytes = new byte[i2];
        System.arraycopy(buffer.a, start, bytes, 0, i2);
        return new no3(bytes);
    }

    @Override
    public final ConfigKey a() {
        return new ByteSliceProvider(0);
    }

    public ByteSliceProvider(int i) {
    }
}
