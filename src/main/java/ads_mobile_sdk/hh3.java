package ads_mobile_sdk;

import sun.misc.Unsafe;

/**
 * Raw field access of the ad SDK's message classes through Unsafe: int, long and object slots are
 * read and written directly; subclasses supply float, double and boolean access.
 */
public abstract class hh3 {
    public final Unsafe a;

    public hh3(Unsafe unsafe) {
        this.a = unsafe;
    }

    public abstract void a(Object object, long offset, double value);

    public abstract double b(Object object, long offset);

    public abstract float c(Object object, long offset);

    public abstract void a(Object object, long offset, float value);

    public abstract boolean a(Object object, long offset);

    public abstract void a(Object object, long offset, boolean value);

    /** Reads an int slot. */
    public final int d(Object object, long offset) {
        return a.getInt(object, offset);
    }

    /** Reads a long slot. */
    public final long e(Object object, long offset) {
        return a.getLong(object, offset);
    }

    /** Reads an object slot. */
    public final Object f(Object object, long offset) {
        return a.getObject(object, offset);
    }

    /** Writes an int slot (value first, then offset, then object). */
    public final void a(int value, long offset, Object object) {
        a.putInt(object, offset, value);
    }

    /** Writes a long slot. */
    public final void a(Object object, long offset, long value) {
        a.putLong(object, offset, value);
    }

    /** Writes an object slot (offset first, then object, then value). */
    public final void a(long offset, Object object, Object value) {
        a.putObject(object, offset, value);
    }
}
