/*
 * Runs one of two deferred UI steps chosen by actionId. With 0 it ends the scan animation and
 * reveals the results page; with any other value it checks the app-lock screen's overlay
 * permission. The target must be the activity type that its actionId expects.
 */
package app.ui.listeners;

import antivirus.security.clean.master.battery.ora.R;

import ora.lib.antivirus.ui.activity.AntivirusMainActivity;
import ora.lib.applock.ui.activity.AppLockMainActivity;
import ora.lib.common.ui.activity.AppBaseActivity;
import velvatra.ThreatSectionAdapter;
import launcher.ScreenLauncher;

public final class MainScreenRunnable implements Runnable {
    public final int actionId;
    public final AppBaseActivity target;
    public MainScreenRunnable(AppBaseActivity target, int actionId) { this.actionId = actionId; this.target = target; }

    @Override
    public final void run() {
        switch (actionId) {
            case 0:
                AntivirusMainActivity mainActivity = (AntivirusMainActivity) target;
                // Listeners are removed before cancel so that the animator's cancel and end
                // callbacks don't run. The field is cleared so a later run skips this block.
                if (mainActivity.rotationAnimator != null) {
                    mainActivity.rotationAnimator.removeAllListeners();
                    mainActivity.rotationAnimator.cancel();
                    mainActivity.rotationAnimator = null;
                }
                mainActivity.mainLayout.setBackgroundResource(R.color.transparent);
                mainActivity.flipper.showNext();
                mainActivity.settingsItem.visible = true;
                mainActivity.titleBar.update();
                ThreatSectionAdapter threatsAdapter = mainActivity.threatsAdapter;
                var sections = threatsAdapter.sections;
                // The threat count is the item count of the first section, or 0 when the section
                // list is null or empty; for example, a first section with 3 items gives 3.
                int threatCount = 0;
                if (sections != null && !sections.isEmpty()) {
                    threatCount = threatsAdapter.sections.get(0).getItemCount();
                }
                mainActivity.onThreatCountChanged(threatCount);
                mainActivity.updateThreatSummary(threatCount);
                // Only a result with no threats schedules the exit from the results page, and it
                // passes false.
                if (threatCount == 0) {
                    mainActivity.scheduleResultExit(false);
                }
                return;
            default:
                AppLockMainActivity activity = (AppLockMainActivity) target;
                if (!ScreenLauncher.canDrawOverlays(activity)) {
                    // The tag lookup keeps a second permission dialog from stacking when this runs
                    // again while one is already showing.
                    if (activity.getSupportFragmentManager().findFragmentByTag("GrantFloatWindowDialogFragment") == null) {
                        new AppLockMainActivity.GrantFloatWindowDialog().showSafely(activity, "GrantFloatWindowDialogFragment");
                    }
                }
                return;
        }
    }
}
