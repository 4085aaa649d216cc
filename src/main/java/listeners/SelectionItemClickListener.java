package listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import adapter.DuplicateFilesAdapter;
import ora.lib.duplicatefiles.ui.activity.DuplicateFilesMainActivity;

/**
 * A row of the selection dialog: 0 keeps the newest file of each group, 1 the oldest, 2 clears the
 * selection. The toast of the same index says what was done.
 */
public final class SelectionItemClickListener implements AdapterView.OnItemClickListener {
    public final DuplicateFilesMainActivity.SelectionDialogFragment dialog;
    public final int[] toastIds;

    public SelectionItemClickListener(DuplicateFilesMainActivity.SelectionDialogFragment dialog, int[] toastIds) {
        this.dialog = dialog;
        this.toastIds = toastIds;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DuplicateFilesMainActivity activity = (DuplicateFilesMainActivity) dialog.getActivity();
        if (activity == null) {
            return;
        }
        DuplicateFilesAdapter adapter = activity.filesAdapter;
        switch (position) {
            case 0:
                adapter.selectKeepNewest();
                break;
            case 1:
                adapter.selectKeepOldest();
                break;
            default:
                adapter.deselectAll();
                break;
        }
        Toast.makeText(activity, activity.getString(toastIds[position]), Toast.LENGTH_SHORT).show();
        dialog.dismissSafely(activity);
    }
}
