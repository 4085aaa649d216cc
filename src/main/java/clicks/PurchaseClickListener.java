package clicks;

import android.view.View;

import com.welvelix.license.ui.activity.DemoLicenseUpgradeActivity;

import license.LicenseSku;

/**
 * The purchase button of an upgrade screen, by kind. Kind 1: the demo upgrade screen buys the
 * sku the user picked, or the recommended one when none was picked.
 */
public final class PurchaseClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public PurchaseClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        DemoLicenseUpgradeActivity activity = (DemoLicenseUpgradeActivity) target;
        LicenseSku sku = activity.currentSku;
        if (sku == null && activity.upgradeOptionsAdapter != null && activity.upgradeOptionsAdapter.items != null) {
            int position = activity.upgradeOptionsAdapter.getSelectedPosition();
            if (position >= 0 && position < activity.upgradeOptionsAdapter.items.size()) {
                sku = (LicenseSku) activity.upgradeOptionsAdapter.items.get(position);
            }
        }
        if (sku == null) {
            DemoLicenseUpgradeActivity.LOG.debug("No sku to purchase");
            return;
        }
        activity.presenterHolder.getPresenter().purchase(sku);
    }
}
