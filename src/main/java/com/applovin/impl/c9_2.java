package com.applovin.impl;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.welvelix.license.ui.activity.BaseLicenseUpgradeActivity;

import upgrade.LicenseController;

/**
 * Result of a screen that the licence upgrade screen started for a purchase: when it comes back
 * with RESULT_OK the licence state is read again from the billing client (which only shows what
 * Play reports).
 */
public final class c9_2 implements ActivityResultCallback<ActivityResult> {
    public final BaseLicenseUpgradeActivity<?> activity;

    public c9_2(BaseLicenseUpgradeActivity<?> activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result == null || result.getResultCode() != Activity.RESULT_OK) {
            return;
        }
        Object presenter = activity.presenterHolder.getPresenter();
        if (presenter instanceof LicenseController) {
            ((LicenseController) presenter).refresh(true);
        }
    }
}
