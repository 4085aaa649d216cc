/*
 * Click handler with three actions chosen at construction, each casting the untyped target to a
 * different screen, so target and action must match. Action 0 flips MainActivity's navigation
 * drawer from HomeFragment. Action 1 leaves the license upgrade screen at once for ad-free users
 * and otherwise asks for confirmation. Any other action saves the region typed into the developer
 * fake-region dialog, rebuilds the developer list and closes the dialog.
 */
package app.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.drawerlayout.widget.DrawerLayout;

import antivirus.security.clean.master.battery.ora.R;

import com.google.android.material.navigation.NavigationView;

import x40.AdFreeChecker;
import ora.lib.main.ui.activity.AppLicenseUpgradeActivity;
import ora.lib.main.ui.activity.developer.DeveloperActivity;
import ora.security.ui.activity.MainActivity;

public final class MainClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;

    public MainClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch(action) {
            case 0:
                MainActivity mainActivity;
                // If the fragment is detached or the host is finishing, the click is ignored.
                // Otherwise an open drawer is closed with animation and a closed one is opened.
                if ((mainActivity = (MainActivity)((HomeFragment)this.target).getActivity()) != null && !mainActivity.isFinishing()) {
                    DrawerLayout drawerLayout = mainActivity.drawerLayout;
                    NavigationView navigationView = mainActivity.navigationView;
                    if (drawerLayout.isDrawerOpen(navigationView)) {
                        mainActivity.drawerLayout.closeDrawer(mainActivity.navigationView, true);
                    } else {
                        mainActivity.drawerLayout.openDrawer(mainActivity.navigationView);
                    }
                }
                break;
            case 1:
                AppLicenseUpgradeActivity upgradeActivity = (AppLicenseUpgradeActivity)this.target;
                // Ad-free users leave straight away; everyone else gets the confirmation dialog,
                // shown through showSafely under a fixed tag.
                if (AdFreeChecker.isAdFree()) {
                    upgradeActivity.finish();
                } else {
                    AppLicenseUpgradeActivity.ConfirmExitLicenseUpgradeDialogFragment dialogFragment;
                    (dialogFragment = new AppLicenseUpgradeActivity.ConfirmExitLicenseUpgradeDialogFragment()).showSafely(upgradeActivity, "ConfirmExitLicenseUpgradeDialogFragment");
                }
                break;
            default:
                DeveloperActivity.FakeRegionDialogFragment regionDialog = (DeveloperActivity.FakeRegionDialogFragment)this.target;
                DeveloperActivity developerActivity = (DeveloperActivity)regionDialog.getActivity();
                String input = regionDialog.countryCodeEditText.getText().toString();
                // An empty field shakes instead of saving, and the dialog stays open. Input of
                // only spaces passes this check and is saved as an empty string after trim.
                if (TextUtils.isEmpty(input)) {
                    Animation shake = AnimationUtils.loadAnimation(developerActivity, R.anim.shake);
                    regionDialog.countryCodeEditText.startAnimation(shake);
                } else {
                    // For example, " gb " is stored as "GB"; toUpperCase here uses the device's
                    // default locale.
                    String region = input.trim().toUpperCase();
                    SharedPreferences sharedPreferences = developerActivity.getSharedPreferences("main", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor;
                    if (sharedPreferences == null) {
                        editor = null;
                    } else {
                        editor = sharedPreferences.edit();
                    }

                    // With no preferences or no editor nothing is saved, but the list is still
                    // rebuilt and the dialog dismissed.
                    if (editor != null) {
                        editor.putString("fake_region", region);
                        editor.apply();
                    }

                    // apply updates the in-memory value at once and writes to disk in the
                    // background, before the list is rebuilt.
                    developerActivity.initCommonList();
                    regionDialog.dismiss();
                }
        }
    }


}
