/*
 * Handles the exit confirmation dialog of the license upgrade screen. Any button passed to this
 * listener finishes the hosting license upgrade activity. When the fragment is no longer attached,
 * getActivity returns null and the click does nothing.
 */
package app.main.listeners;

import android.content.DialogInterface;

import ora.lib.main.ui.activity.AppLicenseUpgradeActivity;

public final class FinishActivityClickListener implements DialogInterface.OnClickListener
{
    public final AppLicenseUpgradeActivity.ConfirmExitLicenseUpgradeDialogFragment fragment;
    
    public FinishActivityClickListener(final AppLicenseUpgradeActivity.ConfirmExitLicenseUpgradeDialogFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        final AppLicenseUpgradeActivity appLicenseUpgradeActivity = (AppLicenseUpgradeActivity)this.fragment.getActivity();
        if (appLicenseUpgradeActivity != null) {
            appLicenseUpgradeActivity.finish();
        }
    }
}
