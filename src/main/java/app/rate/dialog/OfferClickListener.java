/*
 * A click handler whose action depends on the mode given with its target. Mode 0 closes the
 * notification prompt after logging whether notifications are now enabled. Mode 1 finishes the
 * recent-apps activity. Mode 2 opens the photo viewer for a tapped recycle-bin screenshot. Any
 * other mode shows the exit-offer confirmation over SuggestOneSaleActivity. Each target is cast to
 * the type its mode expects.
 */
package app.rate.dialog;

import adapters.RecycleBinAdapter;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.lifecycle.Analytics;
import app.util.AppUtils;

import groups.RecycleBinGroup;

import java.util.HashMap;

import ora.lib.main.ui.activity.SuggestOneSaleActivity;
import ora.lib.recentapp.ui.activity.RecentAppMainActivity;
import ora.lib.calvovia.model.RecycleBinScreenshot;

import cleaner.CleanRecorder;

import ui.expandable.ExpandableGroup;
import ui.expandable.ExpandableListPosition;
import ui.media.PhotoViewFragment;

public final class OfferClickListener implements View.OnClickListener {
    public final int          mode;
    public final      Object target;

    public OfferClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {

            case 0: {
                PostNotificationDialog dialog = (PostNotificationDialog) target;
                FragmentActivity activity = dialog.getActivity();
                if (activity != null) {
                    // Reports whether notifications are enabled at the moment the prompt is
                    // closed, which also covers a grant made through another path.
                    boolean granted = AppUtils.isNotificationEnabled(activity);
                    Analytics analytics = Analytics.getInstance();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("result", granted);
                    // Logs the count read from CleanRecorder minus one; for example, a stored
                    // count of 3 is logged as 2.
                    int times = CleanRecorder.getRequestCount(activity) - 1;
                    map.put("times", times);
                    String scene = "AppOpenTip";
                    map.put("scene", scene);
                    String eventName = "th_perm_req_result_notification";
                    analytics.logEvent(eventName, map);
                    // Dismisses only after the event is logged, while the activity reference is
                    // still in hand.
                    dialog.dismissSafely(activity);
                }
                return;
            }
            case 1: {
                RecentAppMainActivity recentAppActivity = (RecentAppMainActivity) target;
                int n = RecentAppMainActivity.defaultValue;
                recentAppActivity.finish();
                return;
            }
            case 2: {
                RecycleBinAdapter.ChildHolder holder = (RecycleBinAdapter.ChildHolder) target;
                RecycleBinAdapter adapter = holder.outer;
                int bindingAdapterPosition = holder.getBindingAdapterPosition();
                // Unlike the screenshot list, the child is located through the expandable
                // adapter's own position lookup, with no header adjustment.
                ExpandableListPosition position = adapter.expandableAdapter.getExpandableListPosition(bindingAdapterPosition);
                RecycleBinGroup group = (RecycleBinGroup) (ExpandableGroup<RecycleBinScreenshot>) adapter.expandableAdapter.groups.get(position.groupPos);
                if (group == null) {
                    return;
                }
                RecycleBinScreenshot screenshot = group.items.get(position.childPos);
                if (screenshot == null) {
                    return;
                }
                RecycleBinAdapter.Listener listener = adapter.listener;
                // Without a listener there is no host to show the viewer from, so the click is
                // ignored.
                if (listener == null) {
                    return;
                }
                // The viewer index is the screenshot's place in the adapter's flat screenshots
                // list, not its place within the group.
                int indexOf = adapter.screenshots.indexOf(screenshot);
                PhotoViewFragment.show(listener.host, indexOf, null);
                return;
            }
            default: {
                SuggestOneSaleActivity oneSaleActivity = (SuggestOneSaleActivity) target;
                int defaultValue = SuggestOneSaleActivity.DEFAULT_VALUE;
                // The fragment is shown under this tag.
                new SuggestOneSaleActivity.ExitOfferDialogFragment().showSafely(oneSaleActivity, "ConfirmExitOneTimeOfferDialogFragment");
            }
        }
    }
}
