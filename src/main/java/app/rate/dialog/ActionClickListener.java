/*
 * A click handler whose action depends on the mode given with its target. Mode 0 submits the star
 * rating held by a RateStarsDialog. Mode 1 finishes a PermissionRequestAutoCloseActivity, and any
 * mode other than 0, 1 or 2 finishes a SettingsActivity. Mode 2 toggles one screenshot's selection
 * in a grouped screenshot list. The target is cast to the type its mode expects, so a target
 * paired with the wrong mode throws ClassCastException when clicked.
 */
package app.rate.dialog;

import screenshotadapter.ScreenshotAdapter;

import android.app.Activity;
import android.view.View;

import com.welvelix.common.permissionguide.activity.PermissionRequestAutoCloseActivity;

import expandable.ExpandableAdapter;

import screenshotgroup.ScreenshotGroup;

import java.util.HashMap;
import java.util.HashSet;

import ora.lib.main.ui.activity.SettingsActivity;
import ora.lib.calvovia.model.Screenshot;

public final class ActionClickListener implements View.OnClickListener {
    public final int          mode;
    public final      Object target;

    public ActionClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                app.rate.dialog.RateStarsDialog dialog = (app.rate.dialog.RateStarsDialog) target;
                // Passes the rating that the last star tap stored. While no star is chosen it is
                // 0, and submitRating then shakes the stars instead of closing the dialog.
                dialog.submitRating(dialog.rating);
                return;
            }
            case 1: {
                Activity activity = (PermissionRequestAutoCloseActivity) target;
                HashMap map = PermissionRequestAutoCloseActivity.SETTINGS_ACTIONS;
                activity.finish();
                return;
            }
            case 2: {
                ScreenshotAdapter.ScreenshotViewHolder holder = (ScreenshotAdapter.ScreenshotViewHolder) target;
                ScreenshotAdapter adapter = holder.outer;
                int bindingAdapterPosition = holder.getBindingAdapterPosition();
                // The binding position is lowered by one when a header row sits above the groups,
                // and the result is then split into group and child indexes. For example, with a
                // header, binding position 5 becomes flat position 4.
                ExpandableAdapter.ExpandablePosition position = ExpandableAdapter.ExpandableUtil.fromFlatPosition(bindingAdapterPosition - (adapter.hasHeader() ? 1 : 0), adapter.expandableAdapter);
                ScreenshotGroup group = (ScreenshotGroup) adapter.getGroup(position.groupPos);
                if (group == null) {
                    return;
                }
                HashSet selected = group.selected;
                Screenshot screenshot = group.getItem(position.childPos);
                if (screenshot == null) {
                    return;
                }
                // Each click flips membership, so a second tap on the same screenshot deselects
                // it.
                if (!selected.contains(screenshot)) {
                    selected.add(screenshot);
                } else {
                    selected.remove(screenshot);
                }
                adapter.notifyItemChanged(bindingAdapterPosition, 1);
                // The group's own row is taken to sit childPos + 1 rows above the child. A child
                // at binding position 7 with childPos 2 gives row 4, which is rebound so the
                // group's selection state stays in step.
                adapter.notifyItemChanged(bindingAdapterPosition - position.childPos - 1, 1);
                adapter.refreshSelection();
                return;
            }
            default: {
                Activity activity = (SettingsActivity) target;
                int defaultValue = SettingsActivity.DEFAULT_VALUE;
                activity.finish();
                return;
            }
        }
    }
}
