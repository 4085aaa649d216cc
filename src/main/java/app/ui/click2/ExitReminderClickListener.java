/*
 * Click handler whose behaviour is chosen by id. With id 0 it applies value as a colour to the
 * screen-check activity behind a selectable palette. Any other id treats popListener as an
 * exit-reminder dialog: it dismisses the dialog, opens the feature screen for code value and logs
 * a CLK_ExitReminderTry analytics event naming that feature. So value holds a colour int or a
 * feature code depending on id.
 */
package app.ui.click2;

import android.content.Intent;
import android.view.View;

import app.battery.gradient.NetworkSpeedAdListener;

import java.util.HashMap;

import ora.lib.antivirus.ui.activity.PrepareScanVirusActivity;
import ora.lib.battery.ui.activity.BatteryInfoMainActivity;
import ora.lib.quanonex.ui.activity.QuanoNexMainActivity;
import ora.lib.mireria.ui.activity.PrepareScanJunkActivity;
import ora.lib.main.ui.activity.BaseMainActivity;
import ora.lib.networktraffic.ui.activity.NetworkTrafficMainActivity;
import ora.lib.jalrivia.ui.activity.JalriViaWelcomeActivity;
import ora.lib.garvevel.ui.activity.GarveVelMainActivity;
import ora.lib.recentapp.ui.activity.RecentAppMainActivity;
import ora.lib.screencheck.ui.activity.ScreenCheckActivity;
import ora.lib.screencheck.ui.view.PaletteView;
import ora.lib.oblebex.ui.activity.WebBrowserActivity;
import ora.lib.fenbevex.ui.activity.FenbeVexMainActivity;
import ora.lib.videocompress.ui.activity.VideoCompressMainActivity;
import ora.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;

import app.lifecycle.Analytics;
import launch.FeatureNames;

public final class ExitReminderClickListener implements View.OnClickListener {

    public final int id;
    /**
     * Either a PaletteView (id 0) or a BaseMainActivity.ExitReminderDialog (other ids); the wrong
     * type fails its cast on click.
     */
    public final Object popListener;
    public final int value;

    /**
     * Argument order is value, id, target, which differs from the field order; callers must pass
     * the colour or feature code first.
     */
    public ExitReminderClickListener(int value, int id, Object popListener) {
        this.id = id;
        this.popListener = popListener;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {

        switch (id) {
            case 0:
                PaletteView paletteView = (PaletteView) this.popListener;
                // Proceeds only when a listener is set and the palette is selectable; otherwise
                // the click is ignored.
                if (!(paletteView.listener == null || !paletteView.selectable)) {
                    // The listener must be a NetworkSpeedAdListener whose target is a
                    // ScreenCheckActivity, or these casts throw.
                    ScreenCheckActivity screenCheckActivity = (ScreenCheckActivity) ((NetworkSpeedAdListener) paletteView.listener).target;
                    // Example: value 0xFFFF0000 paints the background opaque red before the
                    // activity is told about the applied colour.
                    screenCheckActivity.backgroundView.setBackgroundColor(this.value);
                    screenCheckActivity.onColorApplied();

                }
                return;
            default:
                BaseMainActivity.ExitReminderDialog exitReminderDialog = (BaseMainActivity.ExitReminderDialog) this.popListener;
                BaseMainActivity baseMainActivity = (BaseMainActivity) exitReminderDialog.getActivity();
                // A dialog no longer attached to an activity returns null here, and then nothing
                // is dismissed, launched or logged.
                if (baseMainActivity != null) {
                    exitReminderDialog.dismissSafely(baseMainActivity);
                    // makes sure the feature registry singleton exists
                    FeatureNames.getInstance();
                    // Codes without a case here, such as 1, 2, 5 or 8, open no screen, but the
                    // analytics event below is still sent.
                    switch (value) {
                        case 3:
                            baseMainActivity.startActivity(new Intent(baseMainActivity, PrepareScanJunkActivity.class));
                            break;
                        case 4:
                            baseMainActivity.startActivity(new Intent(baseMainActivity, PrepareScanVirusActivity.class));
                            break;
                        case 6:
                            baseMainActivity.startActivity(new Intent(baseMainActivity, WifiSecurityMainActivity.class));
                            break;
                        case 7:
                            baseMainActivity.startActivity(new Intent(baseMainActivity, NetworkTrafficMainActivity.class));
                            break;
                        case 9:
                            baseMainActivity.startActivity(new Intent(baseMainActivity, BatteryInfoMainActivity.class));
                            break;
                        case 10:
                            baseMainActivity.startActivity(new Intent(baseMainActivity, RecentAppMainActivity.class));
                            break;
                        case 11:
                            baseMainActivity.startActivity(new Intent(baseMainActivity, JalriViaWelcomeActivity.class));
                            break;
                        case 12:
                            baseMainActivity.startActivity(new Intent(baseMainActivity, VideoCompressMainActivity.class));
                            break;
                        case 13:
                            Intent browserIntent = new Intent(baseMainActivity, WebBrowserActivity.class);
                            // If a browser instance already exists, activities above it are cleared
                            // so it comes to the front instead of stacking a second one.
                            browserIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            baseMainActivity.startActivity(browserIntent);
                            break;
                        case 14:
                            baseMainActivity.startActivity(new Intent(baseMainActivity, FenbeVexMainActivity.class));
                            break;
                        case 15:
                            baseMainActivity.startActivity(new Intent(baseMainActivity, QuanoNexMainActivity.class));
                            break;
                        case 16:
                            baseMainActivity.startActivity(new Intent(baseMainActivity, GarveVelMainActivity.class));
                            break;
                        default:
                            break;
                    }
                    FeatureNames.getInstance();
                    int i = this.value;
                    // The feature name comes from the same value, so the event reports the tapped
                    // code even when no screen was opened.
                    String featureName = FeatureNames.getFeatureName(i);
                    Analytics analytics = Analytics.getInstance();
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("exit_reminder_type", featureName);
                    // One event per click on an attached dialog, with a single exit_reminder_type
                    // entry in its parameters.
                    analytics.sendEvent("CLK_ExitReminderTry", hashMap);
                }
                return;
        }
    }

}
