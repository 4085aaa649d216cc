/*
 * Click listener that calls finish on the GarveVelMainActivity it was built with, whichever view
 * was clicked.
 */
package app.garvevel.ui;

import android.view.View;

import ora.lib.garvevel.ui.activity.GarveVelMainActivity;

public final class CloseActivityClickListener implements View.OnClickListener
{
    public final GarveVelMainActivity activity;
    
    public CloseActivityClickListener(final GarveVelMainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        this.activity.finish();
    }
}
