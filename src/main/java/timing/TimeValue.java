package timing;

/**
 * A length of time packed in one long, as Kotlin's Duration keeps it: (nanoseconds << 1) for
 * values that fit in nanoseconds, ((milliseconds << 1) | 1) for longer ones.
 */
public final class TimeValue {
    private static final long MAX_NANOS = 4_611_686_018_426_999_999L;

    public final long rawValue;

    public TimeValue(long rawValue) {
        this.rawValue = rawValue;
    }

    public static TimeValue of(long value, TimeUnitKind unit) {
        long nanos = unit.timeUnit.toNanos(value);
        if (nanos != Long.MAX_VALUE && nanos != Long.MIN_VALUE && Math.abs(nanos) <= MAX_NANOS) {
            return new TimeValue(nanos << 1);
        }
        return new TimeValue((unit.timeUnit.toMillis(value) << 1) | 1L);
    }

    /** The packed value in milliseconds. */
    public static long toMillis(long rawValue) {
        if ((rawValue & 1L) == 0L) {
            return (rawValue >> 1) / 1_000_000L;
        }
        return rawValue >> 1;
    }

    public long toMillis() {
        return toMillis(rawValue);
    }
}
