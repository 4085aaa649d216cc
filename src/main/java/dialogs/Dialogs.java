package dialogs;

/** Callbacks of the app's dialog flows. */
public final class Dialogs {
    private Dialogs() {
    }

    /** Receives a value that a dialog flow hands on (e.g. an action to run on a presenter). */
    public interface Callback {
        void invoke(Object value);
    }
}
