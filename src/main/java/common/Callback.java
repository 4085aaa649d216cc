package common;

/**
 * A lazily made value: get() makes it. Many small app classes also serve as the error message of a
 * failed parse this way.
 */
public interface Callback {
    Object get();
}
