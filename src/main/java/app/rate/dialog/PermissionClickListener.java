/*
 * A click handler whose action depends on the mode given with its target. Mode 0 is the
 * notification prompt's try button. It resets the ad manager's start time, then asks for
 * notification access, and it counts every attempt in the "main" preferences. Mode 1 is a
 * recycle-bin group row that selects or clears all of its screenshots. Any other mode finishes
 * WidgetFunctionActivity.
 */
package app.rate.dialog;

import ad.appopen.AdManager;

import adapters.RecycleBinAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.core.ThLogger;

import com.welvelix.common.permissionguide.activity.PermissionRequestAutoCloseActivity;

import permissioncore.AdRegistry;

import groups.RecycleBinGroup;

import java.util.HashSet;
import java.util.List;

import ora.lib.calvovia.model.RecycleBinScreenshot;
import ora.lib.widget.activity.WidgetFunctionActivity;

import ui.expandable.ExpandableGroup;
import ui.expandable.ExpandableListPosition;

public final class PermissionClickListener implements View.OnClickListener {
    public final int    mode;
    public final Object target;

    public PermissionClickListener(Object target, int mode) {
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
                    AdManager.getInstance().getClass();
                    AdManager.resetStartTime();
                    SharedPreferences sharedPreferences = activity.getSharedPreferences("main", Context.MODE_PRIVATE);
                    // A missing preferences object counts as zero previous attempts.
                    int timesAsked = sharedPreferences == null ? 0 : sharedPreferences.getInt("request_post_notifications_times", 0);
                    // The system prompt is used only for the first two attempts, and only on API
                    // 33 or later where POST_NOTIFICATIONS exists. Otherwise start is called with
                    // enable_notification; both paths use request code 259.
                    if (timesAsked < 2 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        activity.requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 259);
                    } else {
                        ThLogger logger = AdRegistry.log;
                        PermissionRequestAutoCloseActivity.start(activity, "enable_notification", 259);
                    }
                    SharedPreferences countPreferences = activity.getSharedPreferences("main", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = countPreferences == null ? null : countPreferences.edit();
                    if (editor != null) {
                        // The counter rises on either path. For example, timesAsked 1 is stored as
                        // 2, so the next click takes the enable_notification route.
                        editor.putInt("request_post_notifications_times", timesAsked + 1);
                        editor.apply();
                    }
                    // The prompt closes right after the request is started, whichever path was
                    // taken.
                    dialog.dismissSafely(activity);
                    return;
                }
                return;
            }
            case 1: {
                RecycleBinAdapter.GroupHolder holder = (RecycleBinAdapter.GroupHolder) target;
                RecycleBinAdapter adapter = holder.outer;
                int bindingAdapterPosition = holder.getBindingAdapterPosition();
                ExpandableListPosition position = adapter.expandableAdapter.getExpandableListPosition(bindingAdapterPosition);
                RecycleBinGroup group = (RecycleBinGroup) (ExpandableGroup<RecycleBinScreenshot>) adapter.expandableAdapter.groups.get(position.groupPos);
                if (group == null) {
                    return;
                }
                List<RecycleBinScreenshot> items = group.items;
                HashSet selected = group.selected;
                // A group with all of its items selected is cleared, and any other state selects
                // everything. For example, 3 of 5 selected becomes 5 of 5, and 5 of 5 becomes 0.
                if (selected.size() >= items.size()) {
                    selected.clear();
                } else {
                    selected.addAll(items);
                }
                // Rebinds the group row plus all of its children. For example, a group row at 4
                // with 5 items refreshes rows 4 through 9.
                adapter.notifyItemRangeChanged(bindingAdapterPosition, items.size() + 1, 1);
                adapter.refreshSelection();
                return;
            }
            default: {
                Activity widgetActivity = (WidgetFunctionActivity) target;
                int s = WidgetFunctionActivity.INITIAL_VALUE;
                widgetActivity.finish();
                return;
            }
        }
    }
}
