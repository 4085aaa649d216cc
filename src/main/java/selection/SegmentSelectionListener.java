/*
 * Handles a period choice on the network traffic screen. It records the index as the activity's
 * taskType, disables segment clicks, shows the loading bar, and restarts the presenter's scan for
 * that period.
 */
package selection;

import android.view.View;

import ora.lib.networktraffic.ui.activity.NetworkTrafficMainActivity;
import ora.lib.networktraffic.ui.view.SegmentControl;

/** A period segment was chosen: the traffic of that period is scanned. */
public final class SegmentSelectionListener implements SegmentControl.SegmentListener {
    public final NetworkTrafficMainActivity activity;
    public final int kind;

    public SegmentSelectionListener(NetworkTrafficMainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onSegmentSelected(int index) {
        // Choosing the current period again is ignored only when a result already exists; with no
        // result yet, the scan starts over.
        if (activity.taskType == index && activity.presenterHolder.getPresenter().getResult() != null) {
            return;
        }
        activity.taskType = index;
        activity.segmentControl.setClickIsEnabled(false);
        activity.loadingBar.setVisibility(View.VISIBLE);
        activity.presenterHolder.getPresenter().stopScan();
        activity.presenterHolder.getPresenter().startScan(index, 0L);
    }
}
