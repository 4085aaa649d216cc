/*
 * Handles the purchase button of the license upgrade screen. It logs a debug line and asks the
 * activity's presenter to buy the item selected at the moment of the click.
 */
package app.main.listeners;

import android.view.View;

import app.core.ThLogger;
import ora.lib.main.ui.activity.AppLicenseUpgradeActivity;

public final class PurchaseClickListener implements View.OnClickListener
{
    public final AppLicenseUpgradeActivity activity;
    
    public PurchaseClickListener(final AppLicenseUpgradeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        final AppLicenseUpgradeActivity activity = this.activity;
        final ThLogger log = AppLicenseUpgradeActivity.logger;
        log.debug("mPurchaseButton");
        activity.presenterDelegate.getPresenter().purchase(activity.selectedItem);
    }
}
