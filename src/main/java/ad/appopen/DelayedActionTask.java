/*
 * Runnable that defers one of several unrelated actions chosen by mode, and the mode fixes the
 * target's type. Mode 0 starts loading every ad format on an AdManager, and mode 1 forwards to a
 * static call on its target. Mode 2 picks at most one follow-up screen for a LorneTiaFragment
 * after a task result, and any other mode refreshes a DeveloperActivity's info list. Each mode
 * must be paired with a target of the matching class, or the cast in run() fails.
 */
package ad.appopen;

import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import androidx.fragment.app.FragmentActivity;

import app.remoteconfig2.RemoteConfigController;
import app.util.AppUtils;

import permissioncore.AdRegistry;

import com.applovin.impl.q4_2;

import ora.lib.common.ui.activity.RateStartsActivity;
import ora.lib.common.ui.activity.SuggestIgnoreBatteryActivity;
import ora.lib.common.ui.activity.UsbFlashDiskDialogActivity;
import ora.lib.main.ui.activity.developer.DeveloperActivity;

import device.DeviceInfo;

import lornetia.LorneTiaFragment;

import cleaner.CleanRecorder;

public final class DelayedActionTask implements Runnable {
    public final int mode;
    public final Object target;

    /**
     * Constructs a new DelayedActionTask.
     *
     * @param target The object to perform the action on.
     * @param mode   The type of action to perform.
     */
    public DelayedActionTask(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                AdManager me = (AdManager) target;
                AdManager.logger.debug("==> loadSecondaryAds");
                SystemClock.elapsedRealtime();
                // Six loaders are started in a fixed order: app-open, interstitial, rewarded,
                // rewarded interstitial, splash, then secondary.
                me.appOpenLoader.loadAd();
                me.interstitialLoader.loadAd();
                me.rewardedLoader.doLoadAd();
                me.rewardedInterstitialLoader.doLoadAd();
                me.splashLoader.loadAd();
                me.secondaryLoader.loadAd();
                break;
            case 1:
                q4_2.l((q4_2) target);
                break;
            case 2:
                LorneTiaFragment lorneTiaFragment = (LorneTiaFragment) target;
                FragmentActivity activity = lorneTiaFragment.getActivity();
                // A detached fragment (null activity) or a finishing activity skips all tips. It
                // also leaves the task-result counter unchanged, because the increment below sits
                // inside this branch.
                if (activity != null && !activity.isFinishing()) {
                    // Shows at most one tip: ignore battery, rate, or USB flash disk
                    boolean shownTip = false;
                    int adShownTimes = CleanRecorder.PREFS.getInt(activity, 0, "task_result_show_times");
                    // The battery tip is only considered when the counter is a multiple of 5. With
                    // the counter starting at 0 and advanced once per run, that is the 1st, 6th,
                    // 11th run and so on.
                    if (adShownTimes % 5 == 0) {
                        int ignoreBatteryShownTimes = CleanRecorder.getIgnoreBatteryShownTimes(activity);
                        final int SHOW_IGNORE_BATTERY_TIMES_LIMIT = 5;
                        // Even on a qualifying run, the battery tip stops after it has been shown
                        // 5 times. It is also skipped when the app is already exempt from battery
                        // optimization.
                        if ((ignoreBatteryShownTimes < SHOW_IGNORE_BATTERY_TIMES_LIMIT)) {
                            if (!AdRegistry.isIgnoringBatteryOptimizations(activity)) {
                                // On Samsung devices running API 34, the tip appears only if the
                                // remote flag ShowIgnoreBatteryOnSamsungApi34 is true; every other
                                // device passes this check.
                                if ((!DeviceInfo.isSamsung()) || Build.VERSION.SDK_INT != Build.VERSION_CODES.UPSIDE_DOWN_CAKE || (RemoteConfigController.getInstance().getBoolean("app", "ShowIgnoreBatteryOnSamsungApi34", false))) {
                                    CleanRecorder.PREFS.setInt(activity, CleanRecorder.getIgnoreBatteryShownTimes(activity) + 1, "has_shown_ignore_battery_in_task_result_times");
                                    lorneTiaFragment.startActivity(new Intent(activity, SuggestIgnoreBatteryActivity.class));
                                    shownTip = true;
                                }
                            }
                        }
                    }
                    if (!shownTip && (AppUtils.shouldShowRateDialog(activity))) {
                        // Stores the counter value from before this run's increment as the
                        // operation count at which the rate dialog was shown.
                        CleanRecorder.PREFS.setValue(activity, "operation_count_when_show_rate_dialog", CleanRecorder.PREFS.getInt(activity, 0, "task_result_show_times"));
                        lorneTiaFragment.startActivity(new Intent(activity, RateStartsActivity.class));
                        shownTip = true;
                    }
                    // The USB dialog needs the remote flag on and the buy button never clicked;
                    // its cap is then read as a long and narrowed to int.
                    if (!shownTip && RemoteConfigController.getInstance().getBoolean("app", "ShouldShowUsbFlashDiskDialog", false) && !CleanRecorder.PREFS.getBoolean(activity, "has_clicked_usb_flash_disk_buy_button", false)) {
                        int maxTimes = (int) RemoteConfigController.getInstance().getLong(3L, "app", "ShowUsbFlashDiskDialogMaxTimes");
                        // A negative limit means no limit
                        if (maxTimes < 0 || CleanRecorder.getUsbFlashDiskShownTimes(activity) < maxTimes) {
                            CleanRecorder.PREFS.setInt(activity, CleanRecorder.getUsbFlashDiskShownTimes(activity) + 1, "has_shown_usb_flash_disk_in_task_result_times");
                            lorneTiaFragment.startActivity(new Intent(activity, UsbFlashDiskDialogActivity.class));
                            shownTip = true;
                        } else {
                            LorneTiaFragment.LOG.debug("Usb dialog shown times to the limit, dialogMaxTimes: " + maxTimes);
                        }
                    }
                    if (!shownTip) {
                        LorneTiaFragment.LOG.debug("No tip to show");
                    }
                    // The counter advances after the tip choice on every live run, whether or not
                    // a tip was shown, so the next run's modulo check sees the new value.
                    CleanRecorder.PREFS.setInt(lorneTiaFragment.getContext(), CleanRecorder.getTaskResultShowTimes(lorneTiaFragment.getContext()) + 1, "task_result_show_times");
                    return;
                }
                LorneTiaFragment.LOG.debug("Activity finished. Cancel showing rate");
                break;
            default:
                // Any mode other than 0, 1 or 2 lands here; the info list is rebuilt only if the
                // activity is not yet destroyed.
                DeveloperActivity developerActivity = (DeveloperActivity) target;
                if (!developerActivity.isDestroyed()) {
                    developerActivity.initInfoList();
                    break;
                }
                break;
        }
    }
}
