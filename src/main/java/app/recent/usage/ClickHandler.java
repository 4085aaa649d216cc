/*
 * Click listener whose type selects both the action and how target is cast. Type 0 expects a
 * RecentAppLaunchFragment and opens the duration dialog; every other type expects a
 * WebBrowserManageTabActivity and finishes it. A target that does not match its type throws
 * ClassCastException.
 */
package app.recent.usage;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.recentapp.ui.RecentAppDurationFragment;

import ora.lib.recentapp.ui.activity.RecentAppMainActivity;
import ora.lib.oblebex.ui.activity.WebBrowserManageTabActivity;

public final class ClickHandler implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClickHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                FragmentActivity activity = ((RecentAppLaunchFragment) target).getActivity();
                // Only a RecentAppMainActivity host shows the dialog; a detached fragment or any
                // other host ignores the click.
                if (!(activity instanceof RecentAppMainActivity)) return;
                RecentAppMainActivity mainActivity = (RecentAppMainActivity) activity;
                RecentAppDurationFragment fragment = new RecentAppDurationFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("sddf:duration_usage", 1);
                fragment.setArguments(bundle);
                fragment.showDialog(mainActivity, "StatisticsDurationDialogFragment");
                break;
            default:
                WebBrowserManageTabActivity manageTabActivity = (WebBrowserManageTabActivity) target;
                int tabCount = WebBrowserManageTabActivity.DEFAULT_VALUE;
                manageTabActivity.finish();
                break;
        }
    }
}
