/*
 * Runs one of three jobs, chosen by type. Type 0 shows the active tabs and the current tab id on
 * the browser view, and type 1 asks the shredder activity to show an interstitial followed by a
 * ShredDoneCallback. Any other value gathers app usage for the past day and posts the result to
 * the usage presenter's handler.
 */
package app.oblebex.task;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;

import com.ironsource.zj_2;

import java.util.Calendar;
import java.util.List;

import diary.AntivirusScanner;
import app.browser.TabPreferences;
import contract.WebBrowserView;
import ora.lib.appdiary.ui.presenter.TodayAppUsagePresenter;
import ora.lib.oblebex.ui.presenter.WebBrowserPresenter;
import app.shredder.ui.ShredAnimationListener;
import shredtasks.ShredDoneCallback;
import app.usage.model.AppUsageData;

public final class PresenterTask implements Runnable {
    public final Object target;
    /**
     * Chooses the branch in run, and so fixes the class that target must have.
     */
    public final int type;

    public PresenterTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    public final void run() {
        WebBrowserPresenter webBrowserPresenter;
        AntivirusScanner antivirusScanner;
        switch (this.type) {
            case 0:
                webBrowserPresenter = (WebBrowserPresenter) this.target;
                WebBrowserView webBrowserView = (WebBrowserView) webBrowserPresenter.view;
                // With no attached view, the tab list is not read at all.
                if (webBrowserView != null) {
                    webBrowserView.showTabs(webBrowserPresenter.activityDelegate.getActiveTabs(), TabPreferences.getCurrentTabId(webBrowserPresenter.activityDelegate.context), null);
                    return;
                }
                return;
            case 1:
                ShredAnimationListener shredAnimationListener = (ShredAnimationListener) this.target;
                shredAnimationListener.activity.showInterstitialThen(new ShredDoneCallback(shredAnimationListener));
                return;
            default:
                TodayAppUsagePresenter todayAppUsagePresenter = (TodayAppUsagePresenter) this.target;
                antivirusScanner = todayAppUsagePresenter.scanner;
                AppUsageData appUsageData = new AppUsageData();
                // The calendar is moved back one day below, so a run at 10:00 queries stats from
                // 10:00 the day before, in daily buckets.
                Calendar instance = Calendar.getInstance();
                // Usage of the last day
                instance.add(5, -1);
                Context context = antivirusScanner.context;
                // usagestats is the usage stats system service; getSystemService can return null,
                // which the next check handles.
                UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService("usagestats");
                // On failure the empty AppUsageData is still posted below, so the presenter gets a
                // result either way.
                if (usageStatsManager == null) {
                    AntivirusScanner.logger.error("Fail to get UsageStatsManager", null);
                } else {
                    // The window ends at the current time.
                    List<UsageStats> queryUsageStats = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, instance.getTimeInMillis(), System.currentTimeMillis());
                    AntivirusScanner.collectUsage(context, appUsageData, queryUsageStats);
                }
                todayAppUsagePresenter.handler.post(new zj_2(3, todayAppUsagePresenter, appUsageData));
                return;
        }
    }
}
