package ora.lib.appdiary.ui.presenter;

import recentappbusiness.UsageHelper;

/** The app diary's yearly page: usage over the last 365 days. */
public class YearlyAppUsagePresenter extends AppUsagePresenterBase {
    @Override
    public long startTime() {
        return UsageHelper.startOfDay(System.currentTimeMillis() - 365 * UsageHelper.DAY);
    }
}
