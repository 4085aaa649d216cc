/*
 * Starts the prepared map intent from the stored context, then records an analytics event.
 * startActivity runs first, so if no activity can handle the intent, ActivityNotFoundException is
 * thrown and the event is not sent.
 */
package app.garvevel.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.lifecycle.Analytics;

public final class OpenInMapClickListener implements View.OnClickListener
{
    public final Context context;
    public final Intent intent;
    
    public OpenInMapClickListener(final Context context, final Intent intent) {
        this.context = context;
        this.intent = intent;
    }
    
    @Override
    public final void onClick(final View view) {
        this.context.startActivity(this.intent);
        Analytics.getInstance().sendEvent("ACT_GarveVelOpenInGoogleMap", null);
    }
}
