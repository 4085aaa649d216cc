/*
 * Shared base for license upgrade screens. The presenter calls these view methods to show progress
 * dialogs, toasts and billing error dialogs. onCreate registers the purchase result launcher, lets
 * the subclass build its views, and then passes the subclass's SKU config JSON to the presenter.
 * Progress dialogs are found again by fragment tag, so each dismiss method removes what its
 * matching show method added. Purchase scene and event parameters come from the launching intent.
 */
package com.welvelix.license.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import antivirus.security.clean.master.battery.ora.R;

import contract.UpgradeBasePresenter;
import contract.UpgradeView;

import app.util2.FragmentArgumentsHelper;
import app.util2.PrefKeys;

import dialog.LicenseDialogs;

import com.applovin.impl.c9_2;
import com.welvelix.common.ui.activity.ThemedBaseActivity;
import com.welvelix.common.ui.dialog.ProgressDialogFragment;

import result.BillingServiceResult;
import result.RestoreResult;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import model.LicenseChangeType;

import licenseui.CancelClickListener;
import licenseui.ResumeClickListener;

public abstract class BaseLicenseUpgradeActivity<P extends UpgradeBasePresenter> extends ThemedBaseActivity<P> implements UpgradeView {
    /**
     * This launcher is registered in onCreate, and its results go to the c9_2 callback.
     */
    public ActivityResultLauncher<Intent> purchaseResultLauncher;

    /**
     * Shown when the billing service is unavailable, and confirming it closes the whole upgrade
     * screen.
     */
    public static class GPBillingUnavailableDialogFragment extends LicenseDialogs.FinishOnCloseDialogFragment {
        @Override
        public final void onConfirm() {
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.finish();
        }
    }

    /**
     * Shown for the other billing setup failures, and it also finishes the screen on confirm.
     */
    public static class GPPriceLaidFailedDialogFragment extends LicenseDialogs.FinishOnCloseAltDialogFragment {
        @Override
        public final void onConfirm() {
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.finish();
        }
    }

    @Override
    public final void showNoProPurchased() {
        Toast.makeText(getApplicationContext(), R.string.toast_no_pro_purchased, 0).show();
    }

    @Override
    public void showAlreadyPurchasedIab(String str) {
        Toast.makeText(this, getString(R.string.dialog_message_already_purchase_iab_license), 1).show();
    }

    @Override
    public final Context getContext() {
        return this;
    }

    public abstract String getSkuConfigJson();

    public abstract void initViews();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registration happens first in onCreate because activity result launchers must be
        // registered before the activity starts.
        this.purchaseResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new c9_2(this));
        // Views are built before the presenter is given the config, so they exist before any
        // callback from the presenter touches them.
        initViews();
        String skuConfigJson = getSkuConfigJson();
        if (!TextUtils.isEmpty(skuConfigJson)) {
            presenterHolder.getPresenter().loadSkuConfig(skuConfigJson, true);
            return;
        }
        // A null or empty config is treated as a programming error, and it is thrown after
        // super.onCreate has run.
        throw new IllegalArgumentException("No sku list config json.");
    }

    @Override
    public final void dismissConfirmingPurchase() {
        // Each tag matches the one used by the corresponding show method, so a mismatch would
        // leave the dialog on screen.
        LicenseDialogs.dismissDialog(this, "ConfirmingPurchaseDialogFragment");
    }

    @Override
    public final void dismissPreparingPurchase() {
        LicenseDialogs.dismissDialog(this, "PreparingPurchaseDialogFragment");
    }

    @Override
    public final void dismissRefreshingLicense() {
        LicenseDialogs.dismissDialog(this, "refreshing_license");
    }

    @Override
    public String getPurchaseScene() {
        String stringExtra = getIntent().getStringExtra("purchase_scene");
        if (!TextUtils.isEmpty(stringExtra)) {
            // A non-empty extra is combined with the prefix "default_" through PrefKeys.buildKey.
            // A missing or empty extra gives plain "default".
            return PrefKeys.buildKey("default_", stringExtra);
        }
        return "default";
    }

    @Override
    public final Bundle getPurchaseEventParameters() {
        // This is null when the intent carries no such extra.
        return getIntent().getBundleExtra("purchase_event_parameters");
    }

    @Override
    public final void onBillingSetupError(BillingServiceResult billingServiceResult) {
        // Only BILLING_SERVICE_UNAVAILABLE gets the unavailable dialog, and every other result
        // gets the price-load dialog. Both finish the screen when confirmed.
        if (billingServiceResult == BillingServiceResult.BILLING_SERVICE_UNAVAILABLE) {
            new GPBillingUnavailableDialogFragment().show(this, "GPBillingUnavailableDialogFragment");
        } else {
            new GPPriceLaidFailedDialogFragment().show(this, "GPPriceLaidFailedDialogFragment");
        }
    }

    @Override
    public final void onLicenseChanged(String str, LicenseChangeType licenseChangeType) {
        // The downgrade toast is shown for every change type, and only SUBS_TO_FREE_PAUSED also
        // offers the resume dialog.
        Toast.makeText(this, R.string.license_downgraded, 1).show();
        if (licenseChangeType == LicenseChangeType.SUBS_TO_FREE_PAUSED) {
            showPausedDialog(str);
        }
    }

    @Override
    public void onPayError(int i) {
        Toast.makeText(getApplicationContext(), getString(R.string.pay_failed), 0).show();
    }

    @Override
    public void onRestoreError(RestoreResult restoreResult) {
        // Only this result opens the dialog that finishes the screen, and every other result just
        // toasts a restore failure.
        if (restoreResult == RestoreResult.BILLING_SERVICE_AVAILABLE) {
            new GPBillingUnavailableDialogFragment().show(this, "GPBillingUnavailableDialogFragment");
        } else {
            Toast.makeText(getApplicationContext(), R.string.restore_failed, 0).show();
        }
    }

    @Override
    public final void showConfirmingPurchase() {
        // The tag check stops repeated calls from stacking a second dialog. showRefreshingLicense
        // has no such check.
        if (getSupportFragmentManager().findFragmentByTag("ConfirmingPurchaseDialogFragment") != null) {
            return;
        }
        Context applicationContext = getApplicationContext();
        ProgressDialogFragment.Parameter parameter = new ProgressDialogFragment.Parameter();
        parameter.message = applicationContext.getString(antivirus.security.clean.master.battery.ora.R.string.loading);
        parameter.title = null;
        ProgressDialogFragment progressDialogFragment2 = new ProgressDialogFragment();
        FragmentArgumentsHelper.putArgument("parameter", parameter, progressDialogFragment2);
        // No cancel listener is attached to this dialog.
        progressDialogFragment2.cancelListener = null;
        progressDialogFragment2.show(this, "ConfirmingPurchaseDialogFragment");
    }

    @Override
    public final void showLicenseUpgraded() {
        Toast.makeText(getApplicationContext(), getString(R.string.dialog_message_license_upgraded), 0).show();
    }

    @Override
    public final void showNetworkError() {
        Toast.makeText(getApplicationContext(), getString(R.string.msg_network_error), 1).show();
    }

    @Override
    public final void showPausedDialog(String str) {
        // The dialog cannot be cancelled, so the user must pick Resume, whose listener receives
        // the string passed in, or Cancel. setOwnerActivity ties the dialog to this activity.
        Dialog create = new AlertDialog.Builder(this).setCancelable(false).setMessage(R.string.dialog_message_license_paused_to_resume).setPositiveButton(R.string.dialog_button_resume, new ResumeClickListener(this, str)).setNegativeButton(antivirus.security.clean.master.battery.ora.R.string.cancel, new CancelClickListener()).create();
        create.setOwnerActivity(this);
        create.show();
    }

    @Override
    public final void showPreparingPurchase() {
        if (getSupportFragmentManager().findFragmentByTag("PreparingPurchaseDialogFragment") != null) {
            return;
        }
        Context applicationContext = getApplicationContext();
        ProgressDialogFragment.Parameter parameter = new ProgressDialogFragment.Parameter();
        parameter.message = applicationContext.getString(antivirus.security.clean.master.battery.ora.R.string.loading);
        parameter.title = null;
        ProgressDialogFragment progressDialogFragment = new ProgressDialogFragment();
        FragmentArgumentsHelper.putArgument("parameter", parameter, progressDialogFragment);
        progressDialogFragment.cancelListener = null;
        progressDialogFragment.show(this, "PreparingPurchaseDialogFragment");
    }

    @Override
    public final void showRefreshingLicense() {
        Context applicationContext = getApplicationContext();
        ProgressDialogFragment.Parameter parameter = new ProgressDialogFragment.Parameter();
        parameter.message = applicationContext.getString(antivirus.security.clean.master.battery.ora.R.string.loading);
        parameter.title = null;
        ProgressDialogFragment progressDialogFragment2 = new ProgressDialogFragment();
        FragmentArgumentsHelper.putArgument("parameter", parameter, progressDialogFragment2);
        progressDialogFragment2.cancelListener = null;
        // dismissRefreshingLicense looks the dialog up by this same tag.
        progressDialogFragment2.show(this, "refreshing_license");
    }
}
