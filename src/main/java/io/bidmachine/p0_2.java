package io.bidmachine;

import com.welvelix.license.ui.activity.DemoLicenseUpgradeActivity;

import license.LicenseSku;

/**
 * The demo upgrade screen's option click host (shrunk name): the tapped sku becomes the one that
 * "purchase" buys, and its claim text is shown.
 */
public final class p0_2 {
    public final Object a;

    public p0_2(Object a) {
        this.a = a;
    }

    public void onOptionSelected(LicenseSku sku) {
        DemoLicenseUpgradeActivity activity = (DemoLicenseUpgradeActivity) a;
        activity.currentSku = sku;
        activity.updateClaimTv(sku);
    }
}
