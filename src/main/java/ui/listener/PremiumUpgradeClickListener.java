/*
 * A click handler for two screens, chosen by type code. For type 0 on the premium-suggestion
 * activity, if no product offer is loaded it opens the license upgrade screen and closes itself.
 * If an offer is loaded, it asks the presenter to purchase that offer. Any other value dismisses
 * the uninstall-obsolete-version dialog if the dialog is still attached.
 */
package ui.listener;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import ora.lib.common.ui.activity.SuggestUpgradePremiumActivity;
import ora.lib.main.ui.activity.AppLicenseUpgradeActivity;
import ora.lib.main.ui.activity.BaseMainActivity;

public final class PremiumUpgradeClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public PremiumUpgradeClickListener(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                SuggestUpgradePremiumActivity suggestUpgradePremiumActivity = (SuggestUpgradePremiumActivity) this.target;
                // A null offer sends the user to the full upgrade screen, passing the string
                // SuggestUpgradePremium, instead of making a direct purchase.
                if (suggestUpgradePremiumActivity.productOffer == null) {
                    AppLicenseUpgradeActivity.start(suggestUpgradePremiumActivity, "SuggestUpgradePremium");
                    suggestUpgradePremiumActivity.finish();
                    return;
                } else {
                    // When an offer exists, the activity stays open while the presenter handles
                    // the purchase.
                    suggestUpgradePremiumActivity.presenterDelegate.getPresenter().purchase(suggestUpgradePremiumActivity.productOffer);
                    return;
                }
            default:
                BaseMainActivity.SuggestUninstallObsoleteVersionDialog suggestUninstallObsoleteVersionDialog = (BaseMainActivity.SuggestUninstallObsoleteVersionDialog) this.target;
                FragmentActivity activity = suggestUninstallObsoleteVersionDialog.getActivity();
                if (activity != null) {
                    suggestUninstallObsoleteVersionDialog.dismissSafely(activity);
                    return;
                }
                return;
        }
    }
}
