/*
 * Click handler shared by two screens, chosen by the action code given at construction. It casts
 * the untyped target to the screen that action expects, so target and action must be passed as a
 * matching pair or the click throws ClassCastException. Action 0 opens the virus scan preparation
 * screen from the antivirus home fragment and sends an analytics event. Any other action hands the
 * empty-folder list to the clean screen and replaces the current activity with it.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import java.util.HashMap;
import java.util.List;

import app.lifecycle.Analytics;
import ora.lib.antivirus.ui.activity.PrepareScanVirusActivity;
import ora.lib.emptyfolder.ui.activity.CleanEmptyFolderActivity;
import ora.lib.emptyfolder.ui.activity.EmptyFolderMainActivity;
import common.utils.DeepLinkRouter;

public final class AntivirusButtonClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;

    public AntivirusButtonClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // 0: antivirus button on the home page, otherwise: empty folder clean button
        switch(action) {
            case 0: {
                AntivirusHomeFragment fragment = (AntivirusHomeFragment)target;

                AntivirusHomeFragment.LOG.debug("==> mBgImageView click");
                fragment.startActivity(new Intent(fragment.getActivity(), PrepareScanVirusActivity.class));
                Analytics analytics = Analytics.getInstance();
                HashMap<String, Object> params = new HashMap<>();
                params.put("part", "antivirus");
                // The clean home button sends the same event name; only the "part" value tells the
                // two apart.
                analytics.sendEvent("CLK_HomePage_PrimaryButton", params);
                break;
            }
            default: {

                EmptyFolderMainActivity activity = (EmptyFolderMainActivity)target;
                // Once the activity is finishing, a click does nothing, so a second tap after
                // finish() cannot launch the clean screen twice.
                if (!activity.isFinishing()) {
                    List folders = activity.pathAdapter.items;
                    Intent intent = new Intent(activity, CleanEmptyFolderActivity.class);
                    // The folder list reaches the next screen through DeepLinkRouter under this
                    // key, not as an intent extra, because the intent carries no extras.
                    DeepLinkRouter.getInstance().setData(folders, "empty_folder://empty_folders");
                    activity.startActivity(intent);
                    // Zero for both resources turns off the transition animation, so the clean
                    // screen replaces this one without one before finish() runs.
                    activity.overridePendingTransition(0, 0);
                    activity.finish();

                }

            }
        }
    }
}
