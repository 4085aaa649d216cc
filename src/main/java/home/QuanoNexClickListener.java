/*
 * Launches QuanoNexMainActivity from the given FeatureHelper's context when clicked, without
 * sending any analytics event.
 */
package home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import ora.lib.quanonex.ui.activity.QuanoNexMainActivity;

public final class QuanoNexClickListener implements ClickListener {

    public final FeatureHelper feature;

    public QuanoNexClickListener(FeatureHelper helper) {
        feature = helper;
    }

    @Override
    public final void onClick(View v) {
        FeatureHelper helper = feature;
        Context context = helper.context;
        Intent intent = new Intent(context, QuanoNexMainActivity.class);
        // A context that is not an Activity has no task to join, so the intent gets
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
