package s40;

/** Posted on the event bus after a clipboard entry is stored. */
public final class ClipContentChangedEvent {
}
