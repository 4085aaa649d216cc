package clicks;

import android.view.View;

import java.util.ArrayList;

import ora.lib.fenbevex.ui.activity.FenbeVexRecycleBinActivity;

/** The bin's "empty trash" button: its photos are deleted for good. */
public final class EmptyTrashClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public EmptyTrashClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                FenbeVexRecycleBinActivity activity = (FenbeVexRecycleBinActivity) target;
                if (activity.adapter == null) {
                    return;
                }
                // A copy, so the list shown is not changed while the task deletes.
                activity.presenterHolder.getPresenter().deleteAllDeletedPhotos(
                        new ArrayList<>(activity.adapter.photos), activity.adapter.getTotalSize());
                return;
            }
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
