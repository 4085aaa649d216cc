package io.bidmachine;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.navigation.NavigationView;

import antivirus.security.clean.master.battery.ora.R;

import ora.lib.main.ui.activity.AppLicenseUpgradeActivity;
import ora.lib.main.ui.activity.SettingsActivity;
import ora.security.ui.activity.MainActivity;

/**
 * Selections in the main screen's side drawer (upgrade, settings, rate the app). The drawer closes and the chosen
 * screen opens.
 * Items without a known id (the developer item) return false, so their own intent runs.
 */
public final class m0_2 implements NavigationView.OnNavigationItemSelectedListener {
    public final MainActivity a;

    public m0_2(MainActivity activity) {
        this.a = activity;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        MainActivity activity = this.a;
        int id = item.getItemId();
        if (id == R.id.item_remove_ads) {
            AppLicenseUpgradeActivity.start(activity, "MainDrawer");
        } else if (id == R.id.item_settings) {
            activity.startActivity(new Intent(activity, SettingsActivity.class));
        } else if (id == R.id.item_like) {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.getPackageName()));
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                MainActivity.logger5.error("No market app", e);
            }
        } else {
            return false;
        }
        activity.drawerLayout.closeDrawer(activity.navigationView, true);
        return true;
    }
}
