package com.applovin.impl.sdk.nativeAd;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import ora.lib.main.ui.view.TaskCompleteAnimView;
import ora.lib.oblebex.ui.activity.WebBrowserActivity;
import webtab.WebBrowserTabFragment;

/**
 * Result of a screen opened from the secure browser. A url came back (typed in the address editor, or a picked bookmark): load it in the current tab.
 * Also the video compress result page's check-mark listener: when the animation ends, the result page starts.
 */
public final class f_2 implements ActivityResultCallback<ActivityResult>, TaskCompleteAnimView.TaskCompleteListener {
    public final WebBrowserActivity activity;
    /** Starts the video compress result page (an app.videocompress.ui.DelayedStartRunnable). */
    public final Runnable startTask;

    public f_2(WebBrowserActivity activity) {
        this.activity = activity;
        this.startTask = null;
    }

    public f_2(Runnable startTask) {
        this.activity = null;
        this.startTask = startTask;
    }

    @Override
    public void onTaskComplete(TaskCompleteAnimView view) {
        startTask.run();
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
