package recentapptask;

import java.util.ArrayList;
import java.util.List;

import ora.lib.recentapp.ui.presenter.RecentAppMainPresenter;
import recentappbusiness.UsageHelper;
import recentappmodel.LaunchesItem;

/**
 * Loads the chart data of the screen-time page: the single usage sessions for ranges up to a day,
 * one entry per day for longer ranges. Posts it to the presenter's launchesData.
 */
public final class LaunchesLoadTask implements Runnable {
    public final RecentAppMainPresenter presenter;
    public final long startTime;
    public final long endTime;

    public LaunchesLoadTask(RecentAppMainPresenter presenter, long startTime, long endTime) {
        this.presenter = presenter;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void run() {
        UsageHelper helper = presenter.usageHelper;
        ArrayList<LaunchesItem> items = new ArrayList<>();
        if (helper != null) {
            if (endTime - startTime > UsageHelper.DAY) {
                items.addAll(helper.queryDailyUsages(startTime, endTime));
            } else {
                items.addAll(helper.queryUsageEvents(startTime, endTime));
            }
        }
        presenter.launchesData.postValue((List<LaunchesItem>) items);
    }
}
