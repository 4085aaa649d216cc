/*
 * Starts the recent apps activity from the helper's context on each click.
 */
package recent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import home.FeatureHelper;

import ora.lib.recentapp.ui.activity.RecentAppMainActivity;

/** The recent apps card of a task result page: opens the recent apps screen. */
public final class RecentAppsClickListener implements View.OnClickListener {
    public final FeatureHelper featureHelper;

    public RecentAppsClickListener(FeatureHelper featureHelper) {
        this.featureHelper = featureHelper;
    }

    @Override
    public void onClick(View view) {
        Context context = featureHelper.context;
        Intent intent = new Intent(context, RecentAppMainActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as the application context; an Activity context starts it
        // without that flag.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
