/*
 * Serves two unrelated targets, chosen by type. Type 0 is the cancel button of
 * OpenAppConfirmFragment and only dismisses that sheet. Any other type toggles select-all on
 * ScreenshotMainActivity's screenshot groups. The target is cast according to type, so the type
 * and the object passed in must match, or the cast throws ClassCastException.
 */
package app.browser.dialog;

import android.view.View;

import ora.lib.calvovia.ui.activity.ScreenshotMainActivity;
import ora.lib.oblebex.ui.activity.WebBrowserActivity;

import screenshotadapter.ScreenshotAdapter;
import screenshotgroup.ScreenshotGroup;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public MultiActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                OpenAppConfirmFragment fragment = (OpenAppConfirmFragment) this.target;
                WebBrowserActivity activity = (WebBrowserActivity) fragment.getActivity();
                // A detached fragment has no activity, and then the click is ignored.
                if (activity != null) {
                    fragment.dismissDialog(activity);
                    return;
                }
                return;
            }
            default: {
                ScreenshotMainActivity screenshotMainActivity = (ScreenshotMainActivity) this.target;
                // The select-all checkbox is read here, not toggled. When it is checked, every
                // group's selection is emptied; otherwise every group selects all its items. For
                // example, with three groups and the box checked, all three selectedItems are
                // cleared, then the full range is refreshed.
                if (screenshotMainActivity.selectAllCheckBox.checked) {
                    ScreenshotAdapter screenshotAdapter = screenshotMainActivity.adapter;
                    int size = screenshotAdapter.items.size();
                    for (int i = 0; i < size; i++) {
                       ( (ScreenshotGroup) screenshotAdapter.getItem(i)).selectedItems.clear();
                    }
                    // Passing payload 1 tells RecyclerView to rebind the rows with that payload
                    // rather than fully. updateSelection runs after the adapter has been notified.
                    screenshotAdapter.notifyItemRangeChanged(0, screenshotAdapter.getItemCount(), Integer.valueOf(1));
                    screenshotAdapter.updateSelection();
                    return;
                }
                ScreenshotAdapter screenshotAdapter = screenshotMainActivity.adapter;
                int size = screenshotAdapter.items.size();
                for (int i = 0; i < size; i++) {
                    ScreenshotGroup screenshotGroup = (ScreenshotGroup) screenshotAdapter.getItem(i);
                    // Each group's selection is filled from its own allItems. Groups with no items
                    // stay empty.
                    screenshotGroup.selectedItems.addAll(screenshotGroup.allItems);
                }
                screenshotAdapter.notifyItemRangeChanged(0, screenshotAdapter.getItemCount(), Integer.valueOf(1));
                screenshotAdapter.updateSelection();
                return;
            }
        }
    }
}
