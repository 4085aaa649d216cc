package dialog;

/** A dialog that a close button can dismiss. */
public interface ClosableDialog {
    void dismiss();
}
