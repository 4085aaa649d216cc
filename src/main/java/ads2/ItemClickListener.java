/*
 * Dispatches each tap on the ads debug screen by row id alone. Every handled case acts once and
 * returns. An unknown id reaches the empty default and does nothing. The native ad cases start an
 * activity and give feedback only when the ad fails to show.
 */
package ads2;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.google.android.ump.UserMessagingPlatform;

import listitem.DeveloperItem;

import ora.lib.ads.AdsDebugActivity;
import ora.lib.ads.ui.activity.NativeAppOpenActivity;
import ora.lib.ads.ui.activity.NativeInterstitialActivity;

/**
 * The clickable rows of the ads debug screen, told apart by row id: 7 the mediation debug
 * console, 12 reset the consent (UMP) state, 13 show the stored TCString, 23 / 24 show a native
 * interstitial / native app open ad.
 */
public final class ItemClickListener implements DeveloperItem.ResultListener {
    public final AdsDebugActivity activity;

    public ItemClickListener(AdsDebugActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int position, int id) {
        // The position argument is never read; only the id picks the action.
        switch (id) {
            case 7:
                // The ad networks are stand-ins: there is no mediation debug console to open.
                Toast.makeText(activity, "Mediation debug console is not available", Toast.LENGTH_SHORT).show();
                return;
            case 12:
                // Clears the consent state the UMP SDK keeps on the device, so the next consent
                // request starts again from scratch.
                UserMessagingPlatform.getConsentInformation(activity).reset();
                Toast.makeText(activity, "UMP reset", Toast.LENGTH_SHORT).show();
                return;
            case 13: {
                // The consent SDK stores the TCString in the default shared preferences.
                String tcString = PreferenceManager.getDefaultSharedPreferences(activity)
                        .getString("IABTCF_TCString", null);
                AdsDebugActivity.TcStringDialog dialog = new AdsDebugActivity.TcStringDialog();
                // The string goes in the fragment arguments, so the dialog can read it back after
                // the fragment manager recreates it.
                Bundle args = new Bundle();
                args.putString("tcString", tcString);
                dialog.setArguments(args);
                dialog.show(activity.getSupportFragmentManager(), "TcStringDialog");
                return;
            }
            case 23:
                // Only onFailed gives feedback, a short toast. onShown and onDismiss are left
                // empty.
                NativeInterstitialActivity.start(activity, "AdsDebug", new NativeInterstitialActivity.AdCallback() {
                    @Override
                    public void onFailed() {
                        toast(activity, "Native interstitial failed to show");
                    }

                    @Override
                    public void onShown() {
                    }

                    @Override
                    public void onDismiss() {
                    }
                });
                return;
            case 24:
                NativeAppOpenActivity.start(activity, "AdsDebug", new NativeAppOpenActivity.AdCallback() {
                    @Override
                    public void onFailed() {
                        toast(activity, "Native app open failed to show");
                    }

                    @Override
                    public void onShown() {
                    }

                    @Override
                    public void onDismiss() {
                    }
                });
                return;
            // Ids without a case, such as rows that only show information, are ignored.
            default:
        }
    }

    /**
     * Static, so the anonymous callbacks pass the activity in as the context.
     */
    static void toast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
