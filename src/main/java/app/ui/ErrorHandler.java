package app.ui;

import com.welvelix.license.ui.presenter.LicenseUpgradePresenter;

import contract.UpgradeView;

/**
 * Tells the licence upgrade screen that a purchase could not go on: the Play response code (or 3,
 * billing unavailable, when billing could not be set up) is shown as a pay error.
 */
public final class ErrorHandler {
    public final Inner inner;

    public ErrorHandler(Inner inner) {
        this.inner = inner;
    }

    public void showError(int responseCode) {
        UpgradeView view = inner.outer.view;
        if (view == null) {
            return;
        }
        view.dismissPreparingPurchase();
        view.onPayError(responseCode);
    }

    /** The presenter of the screen that started the purchase. */
    public static final class Inner {
        public final LicenseUpgradePresenter outer;

        public Inner(LicenseUpgradePresenter outer) {
            this.outer = outer;
        }
    }
}
