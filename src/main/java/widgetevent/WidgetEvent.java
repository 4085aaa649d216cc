package widgetevent;

/** Posted on the event bus with the action of each broadcast a widget provider receives. */
public final class WidgetEvent {
    public final String action;

    public WidgetEvent(String action) {
        this.action = action;
    }
}
