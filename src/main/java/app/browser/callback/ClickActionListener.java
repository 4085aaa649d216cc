/*
 * Handles two unrelated clicks selected by clickType. Type 0 comes from the browser error view and
 * reloads the tab's WebView through its error callback. Any other type comes from the never-sleep
 * suggestion dialog. It opens a system settings screen only if some activity resolves the intent,
 * then posts a delayed follow-up, dismisses the dialog and resets the app-open ad start time.
 */
package app.browser.callback;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import ad.appopen.AdManager;

import app.core.ThLogger;
import app.ui.tasks.DelayedActivityAction;
import app.util.AppUtils;

import app.ui.FragmentHolder;

import java.util.List;

import ora.lib.main.ui.activity.BaseMainActivity;
import ora.lib.oblebex.ui.view.WebBrowserErrorView;

import webtab.WebBrowserTabFragment;

/**
 * Performs actions on click
 */
public final class ClickActionListener implements View.OnClickListener {

    public final Object target;
    public final int clickType;

    public ClickActionListener(Object target, int clickType) {
        this.target = target;
        this.clickType = clickType;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (clickType) {
            case 0: {
                WebBrowserErrorView errorView = (WebBrowserErrorView) target;
                WebBrowserErrorView.ErrorCallback errorCallback = errorView.callback;
                // With no callback there is nothing to retry. The callback must be a
                // FragmentHolder whose fragment is a WebBrowserTabFragment, or the casts fail.
                if (errorCallback != null) {
                    ((WebBrowserTabFragment) ((FragmentHolder) errorCallback).fragment).webView.reload();
                }
                break;
            }
            default: {
                BaseMainActivity.SuggestSamsungNeverSleepDialog dialog = (BaseMainActivity.SuggestSamsungNeverSleepDialog) target;
                FragmentActivity activity = dialog.getActivity();
                if (activity != null) {
                    // The intent names one explicit package together with a specific action and
                    // extra, so it resolves only on devices where that package is installed.
                    Intent intent = new Intent();
                    intent.setAction("com.samsung.android.sm.ACTION_OPEN_CHECKABLE_LISTACTIVITY");
                    intent.setPackage("com.samsung.android.lool");
                    intent.putExtra("activity_type", 2);

                    ThLogger logger = AppUtils.logger;
                    PackageManager packageManager = activity.getPackageManager();
                    // MATCH_DEFAULT_ONLY limits the query to activities that accept the default
                    // category, which are the ones startActivity with this intent can reach.
                    List<ResolveInfo> infoList = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

                    // If nothing resolves, startActivity would throw ActivityNotFoundException.
                    // Checking first means the click does nothing and the dialog stays open.
                    if (!infoList.isEmpty()) {
                        dialog.startActivity(intent);
                        // The follow-up action runs 500 ms later through the clicked view's
                        // message queue, on the UI thread.
                        view.postDelayed(new DelayedActivityAction(activity, 3), 500L);

                        dialog.dismissSafely(activity);

                        AdManager.getInstance().getClass();
                        // The app-open ad start time is reset right after the external screen is
                        // launched, the same step DialogClickListener takes after showing its
                        // settings screen.
                        AdManager.resetStartTime();
                    }
                }
                break;
            }
        }
    }
}
