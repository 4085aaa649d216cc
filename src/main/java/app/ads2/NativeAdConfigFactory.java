package app.ads2;

import ad.appopen.NativeAdLayout;

import antivirus.security.clean.master.battery.ora.R;

/**
 * The layout that a native ad of the tools tab, the game booster and the exit dialog is drawn in
 * (the same card that the tools tab's own ad listener uses).
 */
public final class NativeAdConfigFactory {
    private NativeAdConfigFactory() {
    }

    public static NativeAdLayout create() {
        return new NativeAdLayout(R.layout.view_ads_native_2);
    }
}
