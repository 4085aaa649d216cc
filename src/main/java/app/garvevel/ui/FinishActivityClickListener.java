/*
 * Click listener that finishes the activity it holds: action 0 expects a GarveVelLocationActivity
 * and any other value a MiscInfoDebugActivity.
 */
package app.garvevel.ui;

import android.app.Activity;
import android.view.View;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.main.ui.activity.developer.MiscInfoDebugActivity;
import ora.lib.garvevel.ui.activity.GarveVelLocationActivity;

public final class FinishActivityClickListener implements View.OnClickListener
{
    public final int action;
    /**
     * Both cases only call finish, so the casts act as a check that the action code matches the
     * activity passed in; a mismatch throws ClassCastException on click.
     */
    public final AppBaseActivity activity;
    
    public FinishActivityClickListener(final AppBaseActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        switch (this.action)
        {
            case 0: {
                final Activity locationActivity = (GarveVelLocationActivity)this.activity;
                locationActivity.finish();
                break;
            }
            default: {
                final Activity debugActivity = (MiscInfoDebugActivity)this.activity;
                debugActivity.finish();
                break;
            }
        }
    }
}
