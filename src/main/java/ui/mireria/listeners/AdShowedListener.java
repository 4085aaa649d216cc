/*
 * Once the banner ad has shown, hides the placeholder view and sets the banner container's
 * background to the banner_ad_placeholder_bg colour resource.
 */
package ui.mireria.listeners;

import ad.appopen.AdManager;

import android.view.View;

import antivirus.security.clean.master.battery.ora.R;

import ora.lib.mireria.ui.activity.CleanJunkActivity;

import x2.a_2;

public final class AdShowedListener implements AdManager.BannerCallback {
    public final CleanJunkActivity activity;

    public AdShowedListener(CleanJunkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdShowed() {
        this.activity.bannerAdPlaceholder.setVisibility(View.GONE);
        this.activity.bannerAdContainer.setBackgroundColor(a_2.getColor(this.activity, R.color.banner_ad_placeholder_bg));
    }
}
