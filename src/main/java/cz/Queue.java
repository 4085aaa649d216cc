package cz;

/** A queue of values that stream operators hand on one at a time. */
public interface Queue<T> {
    /** Adds the value; false when there is no room. */
    boolean offer(T value);
}
