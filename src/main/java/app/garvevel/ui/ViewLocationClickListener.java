/*
 * Opens GarveVelLocationActivity for one photo and passes the photo path and its coordinates as
 * intent extras.
 */
package app.garvevel.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import ora.lib.garvevel.ui.activity.GarveVelLocationActivity;

public final class ViewLocationClickListener implements View.OnClickListener
{
    public final Context context;
    public final String photoPath;
    public final double longitude;
    public final double latitude;
    
    /**
     * Longitude comes before latitude here; since both are doubles, a swapped call still compiles,
     * so callers must keep to this order.
     */
    public ViewLocationClickListener(final double longitude, final double latitude, final Context context, final String photoPath) {
        this.context = context;
        this.photoPath = photoPath;
        this.longitude = longitude;
        this.latitude = latitude;
    }
    
    @Override
    public final void onClick(final View view) {
        final Intent intent = new Intent(this.context, GarveVelLocationActivity.class);
        // These extra keys are the contract with GarveVelLocationActivity, and both sides must
        // use the same names.
        intent.putExtra("photo_path", this.photoPath);
        intent.putExtra("location_longitude", this.longitude);
        intent.putExtra("location_latitude", this.latitude);
        this.context.startActivity(intent);
    }
}
