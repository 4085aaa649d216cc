package callbacks;

import maincontract.MainView;

import mvp.PresenterBase;

import ora.security.ui.presenter.MainPresenter;

import x40.AdFreeChecker;

/**
 * Answer of the main screen's licence check. The screen is told only when the answer differs from
 * the licence state the app runs with.
 */
public final class LicenseCallback {
    public final MainPresenter presenter;

    public LicenseCallback(MainPresenter presenter) {
        this.presenter = presenter;
    }

    public void onLicenseChecked(boolean paid) {
        boolean wasPaid = AdFreeChecker.isAdFree();
        MainPresenter.logger.debug("==> onLicenseChecked, paid: " + paid + ", was paid: " + wasPaid);
        MainView view = (MainView) ((PresenterBase) this.presenter).attachedView;
        if (view == null || paid == wasPaid) {
            return;
        }
        if (paid) {
            view.showLicenseUpgraded();
        } else {
            view.showLicenseDowngraded();
        }
    }
}
