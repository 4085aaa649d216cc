/*
 * Turns a tapped developer-screen row into its action, chosen by the row's item id, and only when
 * the held host is an Activity. Ids in the first group act in place and return: showing a dialog,
 * refetching remote config, clearing the image cache, crashing or killing the process, or
 * resetting the saved-space total. Ids in the second group only pick a screen class name and
 * break, so the shared code after the switch starts that screen. Ids with no case are logged and
 * nothing else happens.
 */
package com.applovin.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import ad.appopen.DelayedActionTask;
import app.core.ThLogger;
import app.remoteconfig2.FrcManager;
import cleaner.CleanRecorder;
import executor.TaskExecutor;
import listitem.DeveloperItem;
import ora.lib.common.glide.OraGlideModule;
import ora.lib.main.ui.activity.developer.DeveloperActivity;

/**
 * A click host (shrunk name) that keeps the screen it belongs to in {@link #a}: the licence
 * upgrade list reads the screen from it, and the developer screen's rows report their item id to
 * it, which opens the developer sub-screen or dialog of that row, or does the row's action.
 */
public final class of_2 implements DeveloperItem.ResultListener {
    /**
     * Used only to log ids that match no case.
     */
    private static final ThLogger LOG = new ThLogger("of_2");
    /**
     * Typed as Object, so the click handler has to check that it is an Activity before using it.
     */
    public final Object a;

    public of_2(Object a) {
        this.a = a;
    }

    @Override
    public void onResultReceived(int position, int id) {
        // A host that is not an Activity, including null, makes every id a no-op.
        if (!(a instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) a;
        // Set only by cases that break; cases that return never reach the screen launch.
        String screen;
        switch (id) {
            case 1:
                // The casts here and in the cases for ids 2 and 206 need the host to be a
                // DeveloperActivity, otherwise a ClassCastException is thrown.
                new DeveloperActivity.ChangeInstallTimeDialogFragment().showSafely((DeveloperActivity) activity, "ChangeInstallTimeDialogFragment");
                return;
            case 2:
                DeveloperActivity.UserRandomNumberDialogFragment numberDialog = new DeveloperActivity.UserRandomNumberDialogFragment();
                Bundle args = new Bundle();
                // The dialog gets the stored number through its arguments, so it opens showing the
                // current value.
                args.putInt("currentNumber", CleanRecorder.getUserRandomNumber(activity));
                numberDialog.setArguments(args);
                numberDialog.showSafely((DeveloperActivity) activity, "UserRandomNumberDialogFragment");
                return;
            case 8:
                // Fetches the remote config again and shows its version id once the fetch is done.
                FrcManager.refetch();
                // The delay is a fixed 1000 ms on the main looper and is not tied to when the
                // refetch finishes.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedActionTask(activity, 3), 1000L);
                return;
            case 103:
                // Handed to TaskExecutor instead of running inside the click callback.
                TaskExecutor.execute(new OraGlideModule.ClearGlideCacheTask(activity));
                return;
            case 105:
                // "Make a Crash" (row 5 of its list) and "Kill Self" share this id.
                if (position == 5) {
                    // Nothing catches this, so it leaves through the row's click callback.
                    throw new RuntimeException("Make a Crash");
                }
                // Any other position with id 105 ends this process at once.
                Process.killProcess(Process.myPid());
                return;
            case 206:
                // The total goes to 0 before the list is rebuilt, so the rebuilt list shows the
                // reset value.
                CleanRecorder.prefs.putLong(activity, "saved_space_sum", 0L);
                ((DeveloperActivity) activity).initAppList();
                return;
            case 3:
                screen = "ora.lib.main.ui.activity.developer.MiscInfoDebugActivity";
                break;
            case 107:
                screen = "ora.lib.main.ui.activity.developer.PermissionsDeveloperActivity";
                break;
            case 108:
                screen = "ora.lib.main.ui.activity.developer.PushDeveloperActivity";
                break;
            case 109:
                screen = "ora.lib.ads.AdsDebugActivity";
                break;
            case 209:
                screen = "ora.lib.main.ui.activity.developer.DynamicHomeFeaturesDeveloperActivity";
                break;
            case 210:
                screen = "ora.lib.common.ui.activity.UsbFlashDiskDialogActivity";
                break;
            case 301:
                screen = "ora.lib.applock.ui.activity.AppLockDeveloperActivity";
                break;
            case 303:
                screen = "ora.lib.alvavel.ui.activity.AlvaVelDeveloperActivity";
                break;
            case 306:
                screen = "ora.lib.mireria.ui.activity.MireRiaDeveloperActivity";
                break;
            case 310:
                screen = "ora.lib.main.ui.activity.developer.LicenseDeveloperActivity";
                break;
            case 311:
                screen = "ora.lib.antivirus.ui.activity.AntivirusDeveloperActivity";
                break;
            case 312:
                screen = "ora.lib.whatsappcleaner.ui.activity.WhatsAppCleanerDeveloperActivity";
                break;
            case 313:
                screen = "ora.lib.battery.ui.activity.BatteryDeveloperActivity";
                break;
            case 314:
                screen = "ora.lib.main.ui.activity.developer.NotificationReminderDeveloperActivity";
                break;
            case 315:
                screen = "ora.lib.oblebex.ui.activity.WebBrowserDeveloperActivity";
                break;
            case 316:
                screen = "ora.lib.telsara.ui.activity.TelsaRaGuideActivity";
                break;
            default:
                // Logged at debug level only; the tap does nothing visible.
                LOG.debug("No developer screen for item " + id);
                return;
        }
        // setClassName with a Context resolves the name inside this app's package, and a name with
        // no matching activity makes startActivity throw ActivityNotFoundException.
        Intent intent = new Intent();
        intent.setClassName(activity, screen);
        activity.startActivity(intent);
    }
}
