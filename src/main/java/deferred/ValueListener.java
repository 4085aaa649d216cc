package deferred;

/** Waits for a value that a {@link ListenerRegistrar} hands out once it is there. */
public interface ValueListener {
}
