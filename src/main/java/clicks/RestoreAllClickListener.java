/*
 * Handles a "restore all" tap by kind, and only kind 1 is handled. In that case the target is the
 * recycle bin activity, and the current photos of its adapter go to the presenter to be restored.
 */
package clicks;

import android.view.View;

import java.util.ArrayList;

import ora.lib.fenbevex.ui.activity.FenbeVexRecycleBinActivity;

/** The bin's "restore all" button: its photos are kept again. */
public final class RestoreAllClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public RestoreAllClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                FenbeVexRecycleBinActivity activity = (FenbeVexRecycleBinActivity) target;
                // With no adapter there is no photo list yet, so the tap is ignored.
                if (activity.adapter == null) {
                    return;
                }
                // The presenter gets a new list holding the photos shown at the time of the tap,
                // not the adapter's own list.
                activity.presenterHolder.getPresenter().restoreAllDeletedPhotos(new ArrayList<>(activity.adapter.photos));
                return;
            }
            default:
                // Any kind other than 1 throws, so a wrong kind fails on the first tap.
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
