/*
 * Button listener on the usage access dialog. It dismisses the dialog and, only when refreshAfter
 * is set, calls startClean on the host ScanJunkActivity.
 */
package ui.mireria.listeners;

import android.view.View;

import ora.lib.mireria.ui.activity.ScanJunkActivity;

public final class ScanJunkClickListener implements View.OnClickListener {
    public final ScanJunkActivity.UsageAccessDialog fragment;
    public final boolean refreshAfter;

    public ScanJunkClickListener(ScanJunkActivity.UsageAccessDialog fragment, boolean refreshAfter) {
        this.fragment = fragment;
        this.refreshAfter = refreshAfter;
    }

    @Override
    public void onClick(View view) {

        final ScanJunkActivity.UsageAccessDialog thisFragment = this.fragment;

        ScanJunkActivity activity = (ScanJunkActivity) thisFragment.getActivity();

        // A detached fragment has no activity, so the click then does nothing and the dialog stays
        // open.
        if (activity != null) {
            // Dismissal comes first, so startClean runs with the dialog already gone.
            thisFragment.dismissSafely(activity);

            if (this.refreshAfter) {
                activity.startClean();
            }
        }
    }
}
