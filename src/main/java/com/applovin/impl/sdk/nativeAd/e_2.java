package com.applovin.impl.sdk.nativeAd;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import ora.lib.oblebex.ui.activity.WebBrowserActivity;
import webtab.WebBrowserTabFragment;

/** Result of a screen opened from the secure browser. The tabs screen was left: show the current tab again (it may have been switched, closed or added). */
public final class e_2 implements ActivityResultCallback<ActivityResult> {
    public final WebBrowserActivity activity;

    public e_2(WebBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        activity.presenterDelegate.getPresenter().openInitialUrl(null);
    }
}
