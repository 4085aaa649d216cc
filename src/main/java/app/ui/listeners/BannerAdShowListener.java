/*
 * Reacts to a banner ad being shown on the antivirus main screen. It hides the placeholder view
 * and recolors the container that holds the banner.
 */
package app.ui.listeners;

import android.view.View;

import antivirus.security.clean.master.battery.ora.R;

import ad.appopen.AdManager;
import androidx.core.content.ContextCompat;
import ora.lib.antivirus.ui.activity.AntivirusMainActivity;

public final class BannerAdShowListener implements AdManager.BannerCallback {
    public final AntivirusMainActivity activity;
    public BannerAdShowListener(AntivirusMainActivity activity) { this.activity = activity; }

    @Override
    public final void onAdShowed() {
        AntivirusMainActivity activity = this.activity;
        // The placeholder is hidden once the banner shows.
        activity.bannerAdPlaceholder.setVisibility(View.GONE);
        View bannerAdContainer = activity.bannerAdContainer;
        // getClass() throws a NullPointerException if the activity is null, before the color
        // lookup uses it as a Context.
        activity.getClass();
        bannerAdContainer.setBackgroundColor(ContextCompat.getColor(activity, R.color.banner_ad_placeholder_bg));
    }
}
