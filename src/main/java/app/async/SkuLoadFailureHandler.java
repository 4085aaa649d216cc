/*
 * Handles a failed SKU price load for a license upgrade presenter. The failure is logged. If the
 * presenter still has a view, it is also recorded as an analytics event and a crash report, then
 * turned into a load-failure reason that is posted along with this handler. A category from
 * onResult is first converted to the BillingError constant of the same name.
 */
package app.async;

import com.welvelix.license.ui.presenter.LicenseUpgradePresenter;

import java.util.HashMap;

import app.lifecycle.Analytics;

import app.model.BillingError;

import app.core.AppConfig;
import app.core.CrashReporter;

import licensing.LoadFailureReason;

import app.view.LicenseView;

public final class SkuLoadFailureHandler {
    public final LicenseUpgradePresenter presenter;
    public final boolean isBilling;

    public SkuLoadFailureHandler(LicenseUpgradePresenter presenter, boolean isBilling) {
        this.presenter = presenter;
        this.isBilling = isBilling;
    }

    /** The same failure as {@link #onSkuLoadFailed}, as the delayed price-load step reports it. */
    public final void onResult(billingresult.ResultCategory category) {
        // valueOf throws IllegalArgumentException if BillingError has no constant named like the
        // category.
        onSkuLoadFailed(BillingError.valueOf(category.name()));
    }

    public final void onSkuLoadFailed(BillingError iabError) {
        LicenseUpgradePresenter.logger.error("load pab iab items sku failed, error " + iabError, null);
        LicenseView fragment = (LicenseView) this.presenter.view;
        // Without a view nothing is recorded or posted; only the log line above is written.
        if (fragment == null) {
            return;
        }
        Analytics analytics = Analytics.getInstance();
        HashMap<String, Object> params = new HashMap<>();
        params.put("scene", fragment.getScene());
        params.put("result", "failure");
        analytics.logEvent("iab_load_price", params);
        CrashReporter.getInstance().report(new RuntimeException("load iab items sku failure, error " + iabError));

        // The first two error kinds mean the billing service could not be reached
        boolean onLicenseLoadFailed = false;
        // The match uses the declaration order of BillingError, so reordering its constants
        // changes which errors map to the unavailable-service reason.
        switch (iabError.ordinal()) {
            case 0:
                onLicenseLoadFailed = true;
                break;
            case 1:
                onLicenseLoadFailed = true;
                break;
        }
        LoadFailureReason email_field_verification = onLicenseLoadFailed
                ? LoadFailureReason.BILLING_SERVICE_UNAVAILABLE
                : LoadFailureReason.OTHER;
        AppConfig.post(new com.bytedance.sdk.component.kj.pcc.a_2(1, this, email_field_verification));
    }


}
