/*
 * Updates the break-in alert list screen's selection controls from the map of checked alert ids.
 * An empty map clears the count title, tints the delete button with overlayColor and makes it
 * unclickable. A non-empty map shows the count and makes the button black and clickable.
 */
package ora.lib.applock.ui.activity;

import android.graphics.Color;

import antivirus.security.clean.master.battery.ora.R;

import java.util.Map;

import app.util.ColorUtils;

public final class BreakInAlertSelectionUpdater {

    public final BreakInAlertListActivity activity;

    public BreakInAlertSelectionUpdater(BreakInAlertListActivity activity) {
        this.activity = activity;
    }

    public final void updateSelection(Map<Long, String> checkedItems) {
        BreakInAlertListActivity activity = this.activity;

        if (ColorUtils.isMapNullOrEmpty(checkedItems)) {
            activity.selectedCountText.setText("");
            activity.deleteButton.setColorFilter(BreakInAlertListActivity.overlayColor);
            activity.deleteButton.setClickable(false);
        } else {
            activity.deleteButton.setColorFilter(Color.BLACK);
            activity.deleteButton.setClickable(true);
            activity.selectedCountText.setText(activity.getString(R.string.title_selected_count, checkedItems.size()));
        }

        // Example: 3 checked out of 3 adapter items sets check state 1, while 2 out of 3 or 0 out
        // of 3 sets 2.
        if (checkedItems.size() == activity.adapter.getItemCount()) {
            activity.selectAllCheckBox.setCheckState(1);
        } else {
            activity.selectAllCheckBox.setCheckState(2);
        }
    }
}
