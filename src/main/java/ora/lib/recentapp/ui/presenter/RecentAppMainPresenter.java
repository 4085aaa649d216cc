/*
 * Holds the state of the recent-apps screen as LiveData: two selected periods, both starting at 2,
 * and three result lists that start empty. The contract's generically named methods map onto these
 * fields; for example, observeScanProgress returns the screen-time period and observeSuccess
 * returns the recent-app list. showProgress and showMessage set the periods. dismissDialog and
 * hideLoading turn a period into a time range through UsageHelper.getTimeRange and queue
 * background loads. onTakeView builds the UsageHelper from the attached view's context.
 */
package ora.lib.recentapp.ui.presenter;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.applovin.impl.mediation.a0_2;

import app.core.BackgroundExecutor;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mvp.PresenterBase;

import mvpview.BaseView;

import recentappbusiness.UsageHelper;

import app.contract.ContextView;
import app.contract.ViewContract;

import recentappmodel.LaunchesItem;
import recentappmodel.RecentAppItem;
import recentappmodel.ScreenTimeItem;

import recentapptask.LaunchesLoadTask;
import recentapptask.ScreenTimeLoadTask;

public class RecentAppMainPresenter extends PresenterBase implements ViewContract {

    public UsageHelper usageHelper;

    /**
     * The value stored here is what UsageHelper.getTimeRange turns into a start and end time.
     */
    public final MutableLiveData<Integer> launchesPeriod;
    public final MutableLiveData<Integer> screenTimePeriod;


    public final MutableLiveData<List<RecentAppItem>> recentAppList;


    public final MutableLiveData<List<LaunchesItem>> launchesData;
    public final MutableLiveData<List<ScreenTimeItem>> screenTimeData;

    public RecentAppMainPresenter() {

        Integer period = Integer.valueOf(2);
        launchesPeriod = new MutableLiveData<>(period);

        screenTimePeriod = new MutableLiveData<>(period);

        // The lists start empty rather than null, so observers always receive a list.
        List<RecentAppItem> recentAppItemArrayList = Collections.emptyList();
        recentAppList = new MutableLiveData<>(recentAppItemArrayList);

        launchesData = new MutableLiveData<>(Collections.emptyList());
        screenTimeData = new MutableLiveData<>(Collections.emptyList());

    }

    @Override
    public void onTakeView(BaseView view) {
        ContextView provider = (ContextView) view;
        this.usageHelper = new UsageHelper(provider.getContext());
    }

    @Override
    public final MutableLiveData observeScanProgress() {
        return screenTimePeriod;
    }

    @Override
    public final MutableLiveData observeCleanupResult() {
        return launchesPeriod;
    }

    @Override
    public final MutableLiveData observeLoading() {
        return launchesData;
    }

    @Override
    public final MutableLiveData observeSuccess() {
        return recentAppList;
    }

    @Override
    public final MutableLiveData observeError() {
        return screenTimeData;
    }

    /**
     * LiveData.setValue must run on the main thread, so this setter and showMessage must be called
     * from UI code.
     */
    @Override
    public final void showProgress(int period) {
        launchesPeriod.setValue(period);
    }

    @Override
    public final void showMessage(int period) {
        screenTimePeriod.setValue(period);
    }

    @Override
    public final void dismissDialog() {
        // Both load tasks below share one range computed from the screen-time period.
        Object period = screenTimePeriod.getValue();
        Pair<Long, Long> timeRange = UsageHelper.getTimeRange((Integer) period);


        long startTime = timeRange.first;
        long endTime = timeRange.second;


        ThreadPoolExecutor threadPoolExecutor = BackgroundExecutor.executor;
        // The two tasks are submitted separately to a thread pool, so they may run in parallel and
        // finish in either order.
        threadPoolExecutor.execute(new LaunchesLoadTask(this, startTime, endTime));
        threadPoolExecutor.execute(new ScreenTimeLoadTask(this, startTime, endTime));

    }

    @Override
    public final void hideLoading() {

        // This load uses the launches period instead, and its range is handed to the task as a
        // Pair.
        Object period = launchesPeriod.getValue();
        Pair<Long, Long> timeRange = UsageHelper.getTimeRange((Integer) period);

        BackgroundExecutor.executor.execute(new a0_2(2, this, timeRange));
    }

}
