package deferred;

/** Takes listeners that want a value once it is there. */
public interface ListenerRegistrar {
    void addListener(ValueListener listener);
}
