package com.applovin.impl.sdk.nativeAd;

import android.app.Activity;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import ora.lib.oblebex.ui.activity.WebBrowserActivity;
import ora.lib.quanonex.ui.activity.QuanoNexMainActivity;
import webtab.WebBrowserTabFragment;

/**
 * Result of a screen opened from the secure browser. A url came back (typed in the address editor, or a picked bookmark): load it in the current tab.
 * Also the file shredder's title-bar "Add" button: opens the file picker.
 */
public final class g_2 implements ActivityResultCallback<ActivityResult>, View.OnClickListener {
    public final WebBrowserActivity activity;
    /** The file shredder's main screen. */
    public final QuanoNexMainActivity shredderActivity;

    public g_2(WebBrowserActivity activity) {
        this.activity = activity;
        this.shredderActivity = null;
    }

    /** The shredder's "Add" button. */
    public g_2(QuanoNexMainActivity shredderActivity) {
        this.activity = null;
        this.shredderActivity = shredderActivity;
    }

    @Override
    public void onClick(View view) {
        if (shredderActivity != null) {
            shredderActivity.openFilePicker();
        }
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
