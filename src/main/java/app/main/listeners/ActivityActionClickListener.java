/*
 * The action code given at construction decides both the behavior and the expected activity type.
 * Code 0 expects the license upgrade activity and opens the store's subscription page. Any other
 * code expects the developer activity and finishes it.
 */
package app.main.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.welvelix.common.ui.activity.ThemedBaseActivity;

import ora.lib.main.ui.activity.AppLicenseUpgradeActivity;
import ora.lib.main.ui.activity.developer.DeveloperActivity;

public final class ActivityActionClickListener implements View.OnClickListener
{
    public final int action;
    public final ThemedBaseActivity activity;
    
    public ActivityActionClickListener(final ThemedBaseActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }
    
    // Action 0 opens the store's subscription page, any other closes the developer screen.
    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            default: {
                // The cast throws ClassCastException if a non-zero action is paired with anything
                // but a DeveloperActivity. The pairing is up to whoever builds this listener.
                final DeveloperActivity developerActivity = (DeveloperActivity)this.activity;
                developerActivity.finish();
                break;
            }
            // This branch casts to AppLicenseUpgradeActivity, so action 0 must be paired with that
            // activity. The page opens through an ACTION_VIEW intent.
            case 0: {
                final AppLicenseUpgradeActivity appLicenseUpgradeActivity = (AppLicenseUpgradeActivity)this.activity;
                appLicenseUpgradeActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions")));
                break;
            }
        }
    }
}
