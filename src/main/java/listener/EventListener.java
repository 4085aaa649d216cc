package listener;

/** A listener that events are dispatched to. */
public interface EventListener {
}
