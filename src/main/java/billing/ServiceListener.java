package billing;

/** Receives the billing client's log events. */
public interface ServiceListener {
}
