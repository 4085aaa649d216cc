package handles;

/** What registering an analytics listener gives back: unregisters it again. */
public interface ListenerHandle {
    void unregister();
}
