package upgrade;

import contract.UpgradeBasePresenter;

/**
 * The presenter contract of the licence upgrade screens (the type their BaseLicenseUpgradeActivity
 * is built on): the upgrade presenter's contract, under the name these screens use.
 */
public interface LicenseUpgradeView extends UpgradeBasePresenter {
}
