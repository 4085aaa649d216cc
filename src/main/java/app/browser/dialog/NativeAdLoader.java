/*
 * Serves two roles, depending on which objects it is built with. As an ad listener, its three
 * fields are the exit fragment, the ad placeholder and the ad container; ExitConfirmFragment
 * builds it this way. As a Callback, they are an ad cache, a network ad unit and an ad unit
 * config, and get() turns them into a log message. Each method casts the fields to its own types,
 * so only the method matching the construction works.
 */
package app.browser.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import antivirus.security.clean.master.battery.ora.R;

import ad.appopen.AdManager;
import ad.appopen.NativeAdLayout;

import io.bidmachine.AdsFormat;
import io.bidmachine.NetworkAdUnit;

import ora.lib.oblebex.ui.activity.WebBrowserActivity;

public final class NativeAdLoader implements AdManager.NativeAdListener, callback.Callback {
    public final Object adManager;
    public final Object adView;
    public final Object adContainer;

    public NativeAdLoader(Object adManager, Object adView, Object adContainer) {
        this.adManager = adManager;
        this.adView = adView;
        this.adContainer = adContainer;
    }

    @Override
    public Object get() {
        // The message holds the unit id, the config, and two counts for the config's format: one
        // from the cache's map and one from its list. For example, counts 2 and 5 end the text
        // with "2 / 5)".
        Object[] objArr = new Object[4];
        ad.waterfall.AdCache adCache = (ad.waterfall.AdCache) this.adManager;
        NetworkAdUnit networkAdUnit = (NetworkAdUnit) this.adView;
        ad.waterfall.AdUnitConfig adUnitConfig = (ad.waterfall.AdUnitConfig) this.adContainer;
        objArr[0] = networkAdUnit.getId();
        Integer count = adCache.countInMap(adUnitConfig.adsFormat);
        AdsFormat format = adUnitConfig.adsFormat;
        objArr[1] = adUnitConfig;
        objArr[2] = count;
        objArr[3] = adCache.countInList(format);
        return String.format("UnReserve ad (networkAdUnitId - %s, %s, %s / %s)", objArr);
    }

    @Override
    public void onNativeAdLoaded() {
        ExitConfirmFragment exitConfirmFragment = (ExitConfirmFragment) this.adManager;
        RelativeLayout adPlaceholder = (RelativeLayout) this.adView;
        ViewGroup container = (ViewGroup) this.adContainer;
        WebBrowserActivity activity = (WebBrowserActivity) exitConfirmFragment.getActivity();
        // An ad that arrives after the sheet is detached, or while the activity is finishing, is
        // ignored, and the placeholder stays visible.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The placeholder is hidden and the container shown before the ad is drawn into it.
        adPlaceholder.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
        // The ad is drawn with the view_ads_native_3 layout through the presenter the fragment
        // stored in onCreateView.
        exitConfirmFragment.nativeAdHolder.show(container, new NativeAdLayout(R.layout.view_ads_native_3), "N_ObleBexExit", null);
    }
}
