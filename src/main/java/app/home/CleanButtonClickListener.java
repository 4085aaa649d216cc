/*
 * Click handler chosen by an action code. Action 0 expects a CleanHomeFragment as target: it opens
 * the junk-scan preparation screen and sends the home primary-button event tagged "clean". Any
 * other action expects an EmptyFolderSettingsActivity and only finishes it. A target that does not
 * match its action throws ClassCastException on click.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import java.util.HashMap;

import app.lifecycle.Analytics;
import ora.lib.emptyfolder.ui.activity.EmptyFolderSettingsActivity;
import ora.lib.mireria.ui.activity.PrepareScanJunkActivity;

public final class CleanButtonClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;

    public CleanButtonClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch(action) {
            case 0:
                CleanHomeFragment fragment = (CleanHomeFragment)target;
                CleanHomeFragment.LOG.debug("==> mBgImageView click");
                fragment.startActivity(new Intent(fragment.getActivity(), PrepareScanJunkActivity.class));
                Analytics analytics = Analytics.getInstance();
                HashMap<String, Object> params = new HashMap<>();
                params.put("part", "clean");
                // The antivirus button sends the same event name; only the "part" parameter tells
                // them apart.
                analytics.sendEvent("CLK_HomePage_PrimaryButton", params);
                break;

            default:
                EmptyFolderSettingsActivity settingsActivity = (EmptyFolderSettingsActivity)target;
                settingsActivity.finish();
        }
    }
}
