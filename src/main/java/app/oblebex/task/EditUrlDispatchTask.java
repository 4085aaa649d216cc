/*
 * Runs one of five unrelated UI jobs chosen by action, each casting target to the type it needs.
 * The jobs are refreshing an edit-url presenter's history view, showing an interstitial before a
 * virus scan, polling a junk-clean activity until its task finishes, starting an indicator
 * animation, or collapsing a tree group row.
 */
package app.oblebex.task;

import android.view.View;

import antivirus.security.clean.master.battery.ora.R;

import browsercontract.HistoryView;
import app.ui.listeners.EngineReadyAdCallback;
import app.ui.widget.AnimatedIndicator;
import app.util.InterstitialUtils;
import ora.lib.antivirus.ui.activity.PrepareScanVirusActivity;
import ora.lib.mireria.ui.activity.CleanJunkActivity;
import ora.lib.oblebex.ui.presenter.WebBrowserEditUrlPresenter;
import ui.shredder.QuanoNexTreeAdapter;

// Runs one of several unrelated actions, chosen by action
public final class EditUrlDispatchTask implements Runnable {

    public final int action;
    public final Object target;

    /**
     * Always builds an action 0 task for the given presenter.
     */
    public EditUrlDispatchTask(WebBrowserEditUrlPresenter presenter, String url) {
        this.action = 0;
        this.target = presenter;
    }

    public EditUrlDispatchTask(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.action) {
            case 0:
                WebBrowserEditUrlPresenter webBrowserEditUrlPresenter = (WebBrowserEditUrlPresenter) this.target;
                HistoryView historyView = (HistoryView) webBrowserEditUrlPresenter.view;
                // A presenter with no attached view skips the refresh.
                if (historyView == null) {
                    return;
                }
                historyView.refreshHistory();
                return;
            case 1:
                PrepareScanVirusActivity activity = (PrepareScanVirusActivity) this.target;
                activity.getIntent();
                // Hands the key I_PreScanVirus and an EngineReadyAdCallback bound to this activity
                // to the interstitial helper.
                InterstitialUtils.showInterstitialWithLoading(activity, "I_PreScanVirus", new EngineReadyAdCallback(activity));
                return;
            case 2:
                CleanJunkActivity cleanJunkActivity = (CleanJunkActivity) this.target;
                // Check again shortly until the cleaning task has completed
                if (cleanJunkActivity.taskCompleted) {
                    cleanJunkActivity.showCleanResult(false);
                    return;
                } else {
                    // Re-posts a fresh action 2 task every 200 ms with no retry limit. For
                    // example, a task that completes 450 ms after the first check is noticed by
                    // the check at 600 ms.
                    cleanJunkActivity.handler.postDelayed(new EditUrlDispatchTask(cleanJunkActivity, 2), 200L);
                    return;
                }
            case 3:
                AnimatedIndicator indicator = (AnimatedIndicator) this.target;
                indicator.animator.start();
                // Once the animator has started, nextStepTask is scheduled 2000 ms later.
                indicator.schedule(indicator.nextStepTask, 2000L);
                return;
            default:
                QuanoNexTreeAdapter.GroupViewHolder groupViewHolder = (QuanoNexTreeAdapter.GroupViewHolder) this.target;
                groupViewHolder.line.setVisibility(View.GONE);
                groupViewHolder.arrowText.setText(R.string.expand_all);
                return;
        }
    }
}
