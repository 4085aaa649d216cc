/*
 * Wraps one object that serves two unrelated roles. As a log-message supplier it treats the object
 * as a WaterfallPoller. As a list-item click listener it treats it as an AppDiarySettingsActivity.
 * Using it in the role that does not match the wrapped object throws ClassCastException.
 */
package ad.waterfall;

import callback.Callback;

import ora.lib.appdiary.ui.activity.AppDiarySettingsActivity;

import listitem.DeveloperItem;

public final class AppDiarySettingsCallback implements Callback,
        DeveloperItem.ResultListener {
    public final Object activity;

    public AppDiarySettingsCallback(Object activity) {
        this.activity = activity;
    }

    @Override
    public final Object get() {
        WaterfallPoller adHolder = (WaterfallPoller) this.activity;
        return "(" + adHolder.format + ") Can't create InternalAd";
    }

    @Override
    public final void onItemClick(int position, int itemId) {
        AppDiarySettingsActivity appDiarySettingsActivity = (AppDiarySettingsActivity) this.activity;
        int defaultItemId = AppDiarySettingsActivity.ITEM_ID;
        // Only item id 2 opens the daily report time dialog; any other id does nothing.
        if (itemId == 2) {
            new AppDiarySettingsActivity.ChooseDailyReportTimeDialogFragment().showSafely(appDiarySettingsActivity, "ChooseDailyReportTimeDialogFragment");
        }
    }
}
