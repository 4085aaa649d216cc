/*
 * Listener object with two uses. As the fragment-result listener for the interstitial loading
 * dialog, it reads the dialog's result code and either shows the interstitial or opens the license
 * upgrade screen. As a consent-form failure listener, it forwards the failure to a static handler.
 * Its three stored values are untyped and are cast differently by each callback.
 */
package app.util;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.i0_2;

import app.core.ThLogger;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import ora.lib.main.ui.activity.AppLicenseUpgradeActivity;

/**
 * The same three fields are read as activity, scene and callback in d, and as other types in
 * onConsentFormLoadFailure. The constructor arguments must therefore match the callback that will
 * run, or the casts throw ClassCastException.
 */
public final class InterstitialLoadingListener implements i0_2, UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public final Object callback;
    public final Object sceneId;
    public final Object activity;

    /**
     * Stores the three values as given, without casting or checking them.
     */
    public InterstitialLoadingListener(final Object activity, final Object sceneId, final Object callback) {
        this.activity = activity;
        this.sceneId = sceneId;
        this.callback = callback;
    }

    @Override
    public void d(final Bundle bundle, final String requestKey) {
        // These casts assume the listener was built by
        // InterstitialUtils.showInterstitialWithLoading with a FragmentActivity, a String scene
        // and an InterstitialCallback.
        final FragmentActivity activity = (FragmentActivity) this.activity;
        final String scene = (String) this.sceneId;
        final InterstitialUtils.InterstitialCallback interstitialCallback = (InterstitialUtils.InterstitialCallback) this.callback;
        ThLogger log = InterstitialUtils.logger;

        // Results under any other key are logged and ignored.
        if (!requestKey.equals("req_interstitial_loading")) {
            log.error("unknown requestKey: " + requestKey, null);
            return;
        }
        // getInt yields 0 when "dialog_result" is missing, and 0 matches neither branch below, so
        // nothing happens.
        final int resultCode = bundle.getInt("dialog_result");
        log.debug("resultCode:  " + resultCode);

        // Result 257 shows the interstitial, but only while the activity is not finishing.
        if (resultCode == 257) {
            if (activity.isFinishing()) {
                return;
            }
            InterstitialUtils.showInterstitialAd(interstitialCallback, activity, scene);
        } else if (resultCode == 258 && !activity.isFinishing()) {
            // Result 258 opens the license upgrade screen, tagged with "InterstitialLoading" as
            // its source, again only for a live activity.
            AppLicenseUpgradeActivity.start(activity, "InterstitialLoading");
        }


    }

    @Override
    public void onConsentFormLoadFailure(FormError formError) {
        // Passes the stored values, cast to the handler's parameter types, along with the failure.
        com.applovin.impl.privacy.cmp.a_2.c((com.applovin.impl.privacy.cmp.a_2) this.activity, (com.applovin.impl.privacy.cmp.a_2.a_3) this.sceneId, (FormError) this.callback, formError);
    }
}
