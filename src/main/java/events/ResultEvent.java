package events;

/** A result that a ResultCallback is handed. */
public class ResultEvent {
}
