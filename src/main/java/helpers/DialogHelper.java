package helpers;

/** Helpers of the app's dialog flows. */
public final class DialogHelper {
    private DialogHelper() {
    }

    /** An action that a dialog asks to run on the screen's presenter. */
    public interface Callback {
        void apply(Object presenter);
    }
}
