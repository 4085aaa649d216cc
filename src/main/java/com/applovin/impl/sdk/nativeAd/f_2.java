package com.applovin.impl.sdk.nativeAd;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import ora.lib.oblebex.ui.activity.WebBrowserActivity;
import webtab.WebBrowserTabFragment;

/** Result of a screen opened from the secure browser. A url came back (typed in the address editor, or a picked bookmark): load it in the current tab. */
public final class f_2 implements ActivityResultCallback<ActivityResult> {
    public final WebBrowserActivity activity;

    public f_2(WebBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) {
            return;
        }
        String url = result.getData().getStringExtra("url");
        if (url == null) {
            return;
        }
        WebBrowserTabFragment fragment = (WebBrowserTabFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(WebBrowserActivity.toTabFragmentTag(activity.currentTabId));
        if (fragment != null) {
            fragment.navigateUrl(url);
        }
    }
}
