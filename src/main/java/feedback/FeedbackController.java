package feedback;

/** Feedback screen control: its listener builder hands a result presenter to refresh. */
public final class FeedbackController {
    private FeedbackController() {
    }

    /** Builds the listeners of the feedback screen. */
    public static final class ListenerBuilder {
    }
}
