package app.function;

/** Gives a value each time it is asked (read again on every get()). */
public interface Supplier2 {
    Object get();
}
