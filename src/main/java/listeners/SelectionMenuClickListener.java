package listeners;

import android.view.View;

import ora.lib.duplicatefiles.ui.activity.DuplicateFilesMainActivity;

/** The Selection button of the duplicate files title bar: opens the selection dialog. */
public final class SelectionMenuClickListener implements View.OnClickListener {
    public final DuplicateFilesMainActivity activity;

    public SelectionMenuClickListener(DuplicateFilesMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new DuplicateFilesMainActivity.SelectionDialogFragment().showDialog(activity, "SelectionDialogFragment");
    }
}
