package events;

/** What an {@link app.util2.EventListener} is handed with each event. */
public class EventPayload {
}
