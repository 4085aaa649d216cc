/*
 * Handles the share button of the app share dialog. It starts an ACTION_SEND text/plain intent
 * whose text is the localized share description, filled with the app name and followed by the url
 * from MarketUrlBuilder.build for the GooglePlay store, and logs share_fancyclean. It then sets
 * rate_never_show in the main preferences and calls the fragment's onShareCompleted.
 */
package app.main.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import antivirus.security.clean.master.battery.ora.R;

import app.lifecycle.Analytics;
import app.market.MarketUrlBuilder;
import ora.lib.main.ui.activity.AppShareActivity;

public final class ShareClickListener implements View.OnClickListener
{
    public final AppShareActivity.AppShareDialogFragment fragment;
    public final String appName;
    
    public ShareClickListener(final AppShareActivity.AppShareDialogFragment fragment, final String appName) {
        this.fragment = fragment;
        this.appName = appName;
    }
    
    @Override
    public final void onClick(final View view) {
        final AppShareActivity.AppShareDialogFragment fragment = this.fragment;
        final AppShareActivity appShareActivity = (AppShareActivity)fragment.getActivity();
        if (appShareActivity != null) {
            final Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            final String shareText = appShareActivity.getString(R.string.desc_share_text, this.appName);
            // The package name is passed both as the target package and as the source package
            // argument of the url builder.
            final String packageName = appShareActivity.getPackageName();
            final String sourcePackage = appShareActivity.getPackageName();
            final MarketUrlBuilder.Store googlePlay = MarketUrlBuilder.Store.GooglePlay;
            // The last two arguments passed to the builder are share and SelfPromotion.
            final String storeUrl = MarketUrlBuilder.build(googlePlay, packageName, sourcePackage, "share", "SelfPromotion");
            // No separator is added, so the url follows the description text directly.
            intent.putExtra(Intent.EXTRA_TEXT, shareText + storeUrl);
            intent.setType("text/plain");
            appShareActivity.startActivity(intent);
            Analytics.getInstance().logEvent("share_fancyclean", null);
        }
        // This second check stops the preference write and the completion callback for a detached
        // fragment.
        if (appShareActivity == null) {
            return;
        }
        final SharedPreferences sharedPreferences = appShareActivity.getSharedPreferences("main", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit;
        if (sharedPreferences == null) {
            edit = null;
        }
        else {
            edit = sharedPreferences.edit();
        }
        if (edit != null) {
            // The flag is set as soon as the send intent starts, not when sharing finishes, since
            // startActivity returns no result.
            edit.putBoolean("rate_never_show", true);
            edit.apply();
        }
        fragment.onShareCompleted(appShareActivity);
    }
}
