/*
 * Sends each tap on a row of the licence developer screen to one action, chosen by the row's id.
 * The listener keeps that screen as a plain Object and casts it on every click, so it must only be
 * attached to a LicenseDeveloperActivity.
 */
package io.bidmachine;

import android.content.Intent;
import android.widget.Toast;

import com.welvelix.license.ui.activity.LicenseDebugActivity;

import licensing.LicenseManager;
import listitem.DeveloperItem;
import ora.lib.main.ui.activity.ChristmasSaleActivity;
import ora.lib.main.ui.activity.SuggestOneSaleActivity;
import ora.lib.main.ui.activity.SuggestRemoveAdsActivity;
import ora.lib.main.ui.activity.developer.LicenseDeveloperActivity;

/**
 * The rows of the licence developer screen (the target), by row id: 1 clears the cached licence,
 * 2 shows the one-time discount, 3 the Christmas sale, 4 the remove-ads suggestion, 5 opens the
 * licence debug screen.
 */
public final class h0_2 implements DeveloperItem.OnItemClickListener {
    public final Object a;

    public h0_2(Object target) {
        this.a = target;
    }

    @Override
    public void onItemClick(int position, int id) {
        // The cast throws ClassCastException if the target is any other object.
        LicenseDeveloperActivity activity = (LicenseDeveloperActivity) this.a;
        // The switch reads the row id and ignores the list position, so rows can be reordered
        // without touching it; for example, id 3 opens the Christmas sale with false wherever that
        // row sits.
        switch (id) {
            case 1:
                activity.licenseManager.clearCachedLicense(activity);
                Toast.makeText(activity, "Cached license cleared", Toast.LENGTH_SHORT).show();
                return;
            case 2:
                SuggestOneSaleActivity.launch(activity);
                return;
            case 3:
                ChristmasSaleActivity.launch(activity, false);
                return;
            case 4:
                activity.startActivity(new Intent(activity, SuggestRemoveAdsActivity.class));
                return;
            case 5:
                activity.startActivity(new Intent(activity, LicenseDebugActivity.class));
                return;
            // Any other id does nothing.
            default:
        }
    }
}
