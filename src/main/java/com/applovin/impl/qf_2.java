package com.applovin.impl;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.welvelix.common.ui.mvp.view.PresentableBaseActivity;

import ora.lib.main.ui.activity.AppLicenseUpgradeActivity;
import upgrade.LicenseController;

/**
 * Callback of several screens, chosen by kind; {@link #b} is the screen or presenter it serves.
 * Kind 2: the home title bar's upgrade button opens the licence upgrade screen. Kind 4: maps the disguise
 * presenter's stored apps to the installed ones with icons. Kind 5: holds the
 * WhatsApp cleaner presenter that a finished clean reports back to (read through b). Kind 7: the
 * upgrade screen's "restore purchased" button makes its presenter re-read the licence state.
 */
public final class qf_2 implements View.OnClickListener, ry.c_2 {
    public final Object b;
    public final int a;

    public qf_2(Object target, int kind) {
        this.b = target;
        this.a = kind;
    }

    @Override
    public void onClick(View view) {
        switch (a) {
            case 2: {
                Fragment fragment = (Fragment) b;
                if (fragment.getActivity() != null) {
                    AppLicenseUpgradeActivity.start(fragment.getActivity(), "HomeTitleBar");
                }
                return;
            }
            case 7: {
                PresentableBaseActivity<?> activity = (PresentableBaseActivity<?>) b;
                ((LicenseController) activity.presenterHolder.getPresenter()).refresh(true);
                return;
            }
            default:
        }
    }

    @Override
    public Object apply(Object value) {
        return new mappers.DisguiseResultMapper((ora.lib.applock.ui.presenter.DisguiseLockPresenter) b).apply(value);
    }
}
