package callback;

/** Listener of the Ignite service connection kept in the service holder. */
public interface IgniteListener {
}
