package com.welvelix.license.ui.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import antivirus.security.clean.master.battery.ora.R;

import app.util.AppUtils;
import contract.AccountLicenseView;
import contract.LicensePresenter;
import dialog.LicenseDialogs;
import ad.dispatch.AdRegistry;
import model.ConfigSource;
import result.RestoreResult;

/**
 * Adds user-account handling to the license upgrade screen. Restore and pay errors that show the
 * please-login message send the user to login, and those that show the login-invalid message clear
 * the presenter's token with null. Every other error falls through to the base class. For an
 * already-purchased store purchase it opens a dialog where the entered account becomes the
 * presenter's token, or where confirming sends a feedback email.
 */
public abstract class BaseAccountLicenseUpgradeActivity<P extends LicensePresenter> extends BaseLicenseUpgradeActivity<P> implements AccountLicenseView {
    public static class AlreadyPurchasedPlayIabLicenseDialogFragment extends LicenseDialogs.AccountDialogFragment {
        @Override
        public final void onConfirm() {
            FragmentActivity activity = getActivity();
            // The fragment may be detached, in which case there is no activity to act on.
            if (activity == null) {
                return;
            }
            // The feedback email is sent only when AdRegistry has a delegate.
            if (AdRegistry.hasDelegate()) {
                AdRegistry.delegate.getClass();
                AppUtils.sendFeedbackEmail(activity);
            }
        }

        @Override
        public final void onAccountEntered(String str) {
            // This cast assumes the dialog is hosted by this activity type, and the entered
            // account is handed to the presenter as its token.
            BaseAccountLicenseUpgradeActivity baseAccountLicenseUpgradeActivity = (BaseAccountLicenseUpgradeActivity) getActivity();
            if (baseAccountLicenseUpgradeActivity == null) {
                return;
            }
            ((LicensePresenter) baseAccountLicenseUpgradeActivity.presenterHolder.getPresenter()).setToken(str);
        }
    }

    @Override
    public final ConfigSource getSource() {
        return ConfigSource.LOGIN;
    }

    @Override
    public final void showAlreadyPurchasedIab(String str) {
        AlreadyPurchasedPlayIabLicenseDialogFragment alreadyPurchasedPlayIabLicenseDialogFragment = new AlreadyPurchasedPlayIabLicenseDialogFragment();
        Bundle bundle = new Bundle();
        // The account goes into the fragment arguments, which Android restores along with the
        // dialog.
        bundle.putString("account", str);
        alreadyPurchasedPlayIabLicenseDialogFragment.setArguments(bundle);
        alreadyPurchasedPlayIabLicenseDialogFragment.show(this, "AlreadyPurchasedPlayIabLicenseDialogFragment");
    }

    @Override
    public final void onRestoreError(RestoreResult restoreResult) {
        // NO_USER_TOKEN sends the user to login, USER_TOKEN_INVALID drops the stored token, and
        // any other result gets the base handling.
        if (restoreResult == RestoreResult.NO_USER_TOKEN) {
            Toast.makeText(getApplicationContext(), R.string.please_login_first, 0).show();
            navigateToLogin();
        } else if (restoreResult == RestoreResult.USER_TOKEN_INVALID) {
            Toast.makeText(getApplicationContext(), R.string.login_invalid, 0).show();
            presenterHolder.getPresenter().setToken(null);
        } else {
            super.onRestoreError(restoreResult);
        }
    }

    @Override
    public final void onPayError(int i) {
        // Code 5 is handled like NO_USER_TOKEN and code 6 like USER_TOKEN_INVALID, but with long
        // toasts. Any other code gets the base pay-failed toast.
        if (i == 5) {
            Toast.makeText(this, getString(R.string.please_login_first), 1).show();
            navigateToLogin();
        } else if (i == 6) {
            Toast.makeText(this, getString(R.string.login_invalid), 1).show();
            presenterHolder.getPresenter().setToken(null);
        } else {
            super.onPayError(i);
        }
    }
}
