/*
 * Click listener that closes the dynamic home features developer screen by calling finish on the
 * activity it was given.
 */
package app.debug.listeners;

import android.view.View;

import ora.lib.main.ui.activity.developer.DynamicHomeFeaturesDeveloperActivity;

public final class DynamicHomeFinishListener implements android.view.View.OnClickListener {

    /**
     * The listener holds this activity for as long as it is attached, and each click calls finish
     * on it.
     */
    public final DynamicHomeFeaturesDeveloperActivity activity;

    public DynamicHomeFinishListener(DynamicHomeFeaturesDeveloperActivity developerActivity)
    {
        activity = developerActivity;
    }

    @Override
    public final void onClick(View view)
    {
        DynamicHomeFeaturesDeveloperActivity developeractivity = activity;
        int defaultValue = DynamicHomeFeaturesDeveloperActivity.DEFAULT_VALUE;
        developeractivity.finish();
    }
}
