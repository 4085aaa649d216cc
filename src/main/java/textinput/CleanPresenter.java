package textinput;

import android.widget.AutoCompleteTextView;

/**
 * Keeps the drop-down icon of a text field with suggestions in step with its suggestion popup:
 * popupShowing is the last known popup state.
 */
public class CleanPresenter {
    public AutoCompleteTextView autoCompleteTextView;
    public boolean popupShowing;

    public CleanPresenter(AutoCompleteTextView autoCompleteTextView) {
        this.autoCompleteTextView = autoCompleteTextView;
    }

    /** Marks the field active while its popup shows, so the icon turns with it. */
    public void updateIconState(boolean showing) {
        if (autoCompleteTextView != null) {
            autoCompleteTextView.setActivated(showing);
        }
    }
}
