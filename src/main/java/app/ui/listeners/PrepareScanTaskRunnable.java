/*
 * Runs one of three deferred steps chosen by actionId, casting the target to the type that step
 * expects. The steps are showing the pre-scan interstitial, calling start on the m field of a
 * sg.p_2 target, and updating a tree group row's label.
 */
package app.ui.listeners;

import android.view.View;

import antivirus.security.clean.master.battery.ora.R;

import app.util.InterstitialUtils;
import ora.lib.antivirus.ui.activity.PrepareScanVirusActivity;
import ui.shredder.QuanoNexTreeAdapter;
import app.oblebex.task.EditUrlDispatchTask;

public final class PrepareScanTaskRunnable implements Runnable {
    public final int actionId;
    public final Object target;
    public PrepareScanTaskRunnable(Object target, int actionId) { this.actionId = actionId; this.target = target; }

    @Override
    public final void run() {
        switch (actionId) {
            case 0:
                PrepareScanVirusActivity activity = (PrepareScanVirusActivity) target;
                // While paused, the interstitial waits until the screen is resumed.
                if (activity.isPaused) {
                    activity.runOrQueue(new EditUrlDispatchTask(activity, 1));
                    return;
                } else {
                    activity.getIntent();
                    // When the interstitial shows, EngineReadyAdCallback marks the scan ready. If
                    // it fails, that callback opens the engine-ready screen and finishes this one.
                    InterstitialUtils.showInterstitialWithLoading(activity, "I_PreScanVirus", new EngineReadyAdCallback(activity));
                    return;
                }
            case 1:
                sg.p_2 bubbleView = (sg.p_2) target;
                bubbleView.m.start();
                return;
            // Any actionId other than 0 and 1 casts the target to a group row holder, so callers
            // must pass one.
            default:
                QuanoNexTreeAdapter.GroupViewHolder holder = (QuanoNexTreeAdapter.GroupViewHolder) target;
                // The arrow label switches to the fold-all string.
                holder.line.setVisibility(View.VISIBLE);
                holder.arrowText.setText(R.string.fold_all);
                return;
        }
    }
}
