/*
 * Shows the browser exit sheet. It first records entry into the "N_ObleBexExit" native ad scene.
 * It then creates a native ad presenter whose NativeAdLoader fills the ad container once an ad
 * loads. It shows either the ad area or the plain title, and presets the clear-history checkbox
 * from preferences. The presenter is kept in a field so the loader can show the ad into it and
 * onDestroy can release it.
 */
package app.browser.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import antivirus.security.clean.master.battery.ora.R;

import ad.appopen.AdManager;
import adtype.AdType;

import app.dialog.ActivityDialogHost;

import ora.lib.oblebex.ui.activity.WebBrowserActivity;

public class ExitConfirmFragment extends ActivityDialogHost<WebBrowserActivity> {

    /**
     * Set in onCreateView and read by NativeAdLoader.onNativeAdLoaded. It is destroyed and cleared
     * in onDestroy.
     */
    public AdManager.NativeAdPresenter nativeAdHolder;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.sheet_browser_confirm_exit, viewGroup, false);
        // N_ObleBexExit must match the name used in canShowAd below and in NativeAdLoader's
        // show call.
        AdManager.getInstance().onSceneEntered(AdType.Native, "N_ObleBexExit");
        RelativeLayout adPlaceholder = (RelativeLayout) inflate.findViewById(R.id.rl_native_ad_placeholder_3);
        ViewGroup adContainer = (ViewGroup) inflate.findViewById(R.id.ll_ad_container);
        // The loader receives this fragment, the placeholder and the container. Its listener
        // callback later hides the placeholder and shows the container.
        this.nativeAdHolder = AdManager.getInstance().createNativeAdPresenter(new NativeAdLoader(this, adPlaceholder, adContainer));
        boolean canShowAd = AdManager.getInstance().canShowAd(AdType.Native, "N_ObleBexExit");
        // Exactly one of the ad area and the title is visible.
        inflate.findViewById(R.id.v_ad_area).setVisibility(canShowAd ? View.VISIBLE : View.GONE);
        inflate.findViewById(R.id.tv_title).setVisibility(!canShowAd ? View.VISIBLE : View.GONE);
        CheckBox checkBox = (CheckBox) inflate.findViewById(R.id.cb_clear_history);
        SharedPreferences sharedPreferences = inflate.getContext().getSharedPreferences("secure_browser", Context.MODE_PRIVATE);
        // The checkbox defaults to checked when nothing has been saved yet.
        // ClearHistoryClickListener writes the same key back on confirm.
        checkBox.setChecked(sharedPreferences != null ?
                sharedPreferences.getBoolean("clear_history_on_exit", true) :
                true);
        // Only the positive button gets a listener in this method.
        inflate.findViewById(R.id.btn_positive).setOnClickListener(new ClearHistoryClickListener(this, checkBox));
        return inflate;
    }

    @Override
    public final void onDestroy() {
        // Clearing the field after destroy means a second onDestroy skips the call, so the
        // presenter is never destroyed twice.
        AdManager.NativeAdPresenter nativeAdHolder = this.nativeAdHolder;
        if (nativeAdHolder != null) {
            nativeAdHolder.destroy();
            this.nativeAdHolder = null;
        }
        super.onDestroy();
    }
}
