/*
 * Turns a coordinate pair into a one-line address with the platform Geocoder and posts the text to
 * the main looper as a MainThreadTask with action 0, which either fills the given TextView or
 * hides it. A failed lookup or an empty result becomes an empty string instead of an error, so the
 * view is hidden in those cases.
 */
package app.garvevel.ui;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import app.log.LoggerHolder;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public final class AddressLookupTask implements Runnable
{
    public final Context context;
    public final double longitude;
    public final double latitude;
    public final TextView addressView;
    
    /**
     * Arguments come longitude first, then latitude, but Geocoder takes latitude first, so mixing
     * up the order here would look up a different place.
     */
    public AddressLookupTask(final Context context, final double longitude, final double latitude, final TextView addressView) {
        this.context = context;
        this.longitude = longitude;
        this.latitude = latitude;
        this.addressView = addressView;
    }
    
    @Override
    public final void run() {
        final Context context = this.context;
        final double longitude = this.longitude;
        final double latitude = this.latitude;
        final TextView addressView = this.addressView;
        String s = "";
        String line = s;
        // A null or empty result breaks to the outer label, where line is reset to the empty
        // fallback; a found address breaks past that reset.
        Label_0085: {
            Label_0081: {
                try {
                    // At most one match is requested; getFromLocation blocks while it looks up the
                    // address and throws IOException when the lookup cannot be made.
                    final List fromLocation = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
                    if (fromLocation == null) {
                        break Label_0081;
                    }
                    if (fromLocation.isEmpty()) {
                        break Label_0081;
                    }
                    line = ((Address)fromLocation.get(0)).getAddressLine(0);
                    break Label_0085;
                }
                catch (IOException ex) {
                    LoggerHolder.logger.error(null, ex);
                }
            }
            line = s;
        }
        // The address is shown on the UI thread
        new Handler(Looper.getMainLooper()).post(new MainThreadTask(0, line, addressView));
    }
}
