/*
 * Dispatches by type on an AppBaseActivity cast to the class each case needs. Type 0 asks the
 * system to uninstall the package shown in AntivirusAppsActivity. Type 1 leaves the FenbeVex
 * intro, starts FenbeVex through the presenter, stores the entry time and logs an event. Any other
 * type finishes the WhatsApp junk message screen.
 */
package app.ui.listeners;

import android.content.Intent;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import app.lifecycle.Analytics;

import ora.lib.antivirus.ui.activity.AntivirusAppsActivity;
import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.fenbevex.ui.activity.FenbeVexMainActivity;
import ora.lib.whatsappcleaner.ui.activity.WhatsAppCleanerJunkMessageActivity;

public final class PerformCleanClickListener implements View.OnClickListener {

    // Selects which of the click actions below this listener performs.
    public final int type;

    public final AppBaseActivity activity;

    public PerformCleanClickListener(AppBaseActivity performCleanActivity, int type) {
        this.type = type;
        this.activity = performCleanActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AntivirusAppsActivity antivirusAppsActivity = (AntivirusAppsActivity) this.activity;
                antivirusAppsActivity.getClass();
                // ACTION_DELETE with a package: URI opens the system uninstall prompt, and request
                // code 1 identifies the answer in onActivityResult; a packageName of abc becomes
                // package:abc.
                antivirusAppsActivity.startActivityForResult(new Intent("android.intent.action.DELETE", Uri.parse("package:" + antivirusAppsActivity.packageName)), 1);
                break;
            case 1:
                FenbeVexMainActivity fenbeVexMainActivity = (FenbeVexMainActivity) this.activity;
                // The intro is removed and the main view shown.
                fenbeVexMainActivity.introView.setVisibility(View.GONE);
                fenbeVexMainActivity.mainView.setVisibility(View.VISIBLE);
                fenbeVexMainActivity.presenterDelegate.getPresenter().startFenbeVex();
                // Milliseconds since the epoch, saved under last_enter_swipe_clean_time in the
                // private swipe_clean preferences file.
                long currentTimeMillis = System.currentTimeMillis();
                SharedPreferences sharedPreferences = fenbeVexMainActivity.getSharedPreferences("swipe_clean", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
                if (editor != null) {
                    editor.putLong("last_enter_swipe_clean_time", currentTimeMillis);
                    // apply writes to disk in the background, so the click handler is not blocked
                    // by disk I/O.
                    editor.apply();
                }
                Analytics.getInstance().logEvent("ACT_FenbeVexStartToUse", null);
                break;
            default:
                ((WhatsAppCleanerJunkMessageActivity) this.activity).finish();
                break;
        }
    }
}
