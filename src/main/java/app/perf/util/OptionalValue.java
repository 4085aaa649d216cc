package app.perf.util;

/** A value that may be absent. */
public final class OptionalValue<T> {
    private final T value;

    private OptionalValue(T value) {
        this.value = value;
    }

    public static <T> OptionalValue<T> of(T value) {
        return new OptionalValue<>(value);
    }

    public static <T> OptionalValue<T> absent() {
        return new OptionalValue<>(null);
    }

    public boolean isAvailable() {
        return value != null;
    }

    /** The value; throws when it is absent. */
    public T get() {
        if (value == null) {
            throw new IllegalStateException("No value present");
        }
        return value;
    }
}
