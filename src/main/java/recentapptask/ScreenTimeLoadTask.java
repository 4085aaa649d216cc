/*
 * Asks the presenter's UsageHelper for each app's usage in the range and posts the result to
 * screenTimeData. With no helper, an empty list is still posted, so observers always receive a
 * value.
 */
package recentapptask;

import java.util.ArrayList;
import java.util.List;

import ora.lib.recentapp.ui.presenter.RecentAppMainPresenter;
import recentappbusiness.UsageHelper;
import recentappmodel.ScreenTimeItem;

/** Loads each app's foreground time in the range and posts it to the presenter's screenTimeData. */
public final class ScreenTimeLoadTask implements Runnable {
    public final RecentAppMainPresenter presenter;
    public final long startTime;
    public final long endTime;

    public ScreenTimeLoadTask(RecentAppMainPresenter presenter, long startTime, long endTime) {
        this.presenter = presenter;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void run() {
        // The helper is read when the task runs, not when it is built, so whichever helper the
        // presenter holds at that moment is queried.
        UsageHelper helper = presenter.usageHelper;
        ArrayList<ScreenTimeItem> items = new ArrayList<>();
        if (helper != null) {
            items.addAll(helper.queryAppUsages(startTime, endTime));
        }
        presenter.screenTimeData.postValue((List<ScreenTimeItem>) items);
    }
}
