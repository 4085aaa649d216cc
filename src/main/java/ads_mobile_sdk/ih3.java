package ads_mobile_sdk;

import java.lang.reflect.Field;
import java.nio.ByteOrder;

import app.util2.UnsafeMemoryAccessor;

import sun.misc.Unsafe;

/** Holds the Unsafe-based field accessor (c, null where Unsafe is not available) and the byte order flag e. */
public final class ih3 {
    public static final hh3 c;
    /** True on big-endian hosts: the byte of a boolean sits at the other end of its int word. */
    public static final boolean e = ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;

    static {
        Unsafe unsafe = null;
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            unsafe = (Unsafe) field.get(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            unsafe = null;
        }
        c = unsafe == null ? null : new UnsafeMemoryAccessor(unsafe);
    }

    private ih3() {
    }
}
