package ora.lib.main.ui.view;

/** Drives a side message (a tip at the side of the home screen): told when the user closes it. */
public final class SideMessageController {
    /** Told about the user's actions on the message. */
    public interface Callback {
        void onClose();
    }

    public Callback actionListener;
}
