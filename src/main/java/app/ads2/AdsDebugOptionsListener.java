package app.ads2;

import android.content.Context;
import android.view.View;

import com.welvelix.common.ui.thinklist.ThinkToggleItem;
import com.welvelix.common.ui.view.TitleBar;

import ora.lib.oblebex.ui.activity.WebBrowserManageTabActivity;

/**
 * Listener merged by the shrinker, by the target's type. For the ads debug screen (a Context) it
 * stores each switch in the "ad_config" preferences under the key of the row id; for the browser's
 * tab list it is the "close all tabs" title bar button, which asks for confirmation first.
 */
public final class AdsDebugOptionsListener implements ThinkToggleItem.ToggleButtonClickListener, TitleBar.h_2 {
    public final Object target;

    public AdsDebugOptionsListener(Object target) {
        this.target = target;
    }

    @Override
    public void d(View view) {
        WebBrowserManageTabActivity activity = (WebBrowserManageTabActivity) target;
        new WebBrowserManageTabActivity.CloseAllTabsDialog().showDialog(activity, "CloseAllTabsConfirmDialogFragment");
    }

    @Override
    public void onToggleButtonClicked(int id, boolean isOn) {
        String key = keyOf(id);
        if (key != null) {
            AdConfigPrefs.prefs.setBoolean((Context) target, key, isOn);
        }
    }

    /** The "ad_config" key of the debug screen's switch with this row id, or null for none. */
    static String keyOf(int id) {
        switch (id) {
            case 1:
                return "is_ads_disabled";
            case 2:
                return "show_ads_for_pro_users";
            case 3:
                return "is_test_ads_enabled";
            case 4:
                return "ignore_ads_interval";
            case 5:
                return "ignore_app_open_back_to_front_interval";
            case 6:
                return "toast_ad_info";
            case 11:
                return "test_ump_enabled";
            case 21:
                return "force_native_interstitial";
            case 22:
                return "force_native_app_open";
            default:
                return null;
        }
    }
}
