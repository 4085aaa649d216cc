package adapterstate;

import ora.lib.elvifen.ui.activity.ElviFenMainActivity;

/**
 * Keeps the big files screen in step with its list: when the list is enabled or its selection
 * changes, the delete button shows the selected size again.
 */
public final class AdapterStateListener {
    public final ElviFenMainActivity activity;

    public AdapterStateListener(ElviFenMainActivity activity) {
        this.activity = activity;
    }

    public void onEnabled() {
        activity.updateDeleteButton();
    }

    public void onSelectionChanged() {
        activity.updateDeleteButton();
    }
}
