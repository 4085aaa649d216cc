/*
 * Strips location data from a photo file as a side effect of a predicate test, so a stream filter
 * can both clean files and keep only the ones that were cleaned. PhotoCountTask counts the items
 * passing this test to report how many files were updated.
 */
package app.garvevel.task;

import android.content.Context;

import exif.ExifEditor;

import java.io.IOException;
import java.util.function.Predicate;

import photoprivacymodel.PhotoItem;

import photoutil.PhotoPrivacyHelper;

public final class GpsStripPredicate implements Predicate {
    public final Context context;

    public GpsStripPredicate(final Context context) {
        this.context = context;
    }

    @Override
    public boolean test(Object o) {
        PhotoItem item = (PhotoItem) o;
        // Clears every GPS tag and writes the file back.
        try {
            // Each of the 21 GPS tags below is set to null, and nothing reaches the file until
            // saveAttributes runs.
            ExifEditor editor = new ExifEditor(item.path);
            editor.setAttribute("GPSLatitude", null);
            editor.setAttribute("GPSLongitude", null);
            editor.setAttribute("GPSLatitudeRef", null);
            editor.setAttribute("GPSLongitudeRef", null);
            editor.setAttribute("GPSAltitude", null);
            editor.setAttribute("GPSAltitudeRef", null);
            editor.setAttribute("GPSTimeStamp", null);
            editor.setAttribute("GPSDateStamp", null);
            editor.setAttribute("GPSProcessingMethod", null);
            editor.setAttribute("GPSMeasureMode", null);
            editor.setAttribute("GPSDOP", null);
            editor.setAttribute("GPSSpeed", null);
            editor.setAttribute("GPSSpeedRef", null);
            editor.setAttribute("GPSTrack", null);
            editor.setAttribute("GPSTrackRef", null);
            editor.setAttribute("GPSImgDirection", null);
            editor.setAttribute("GPSImgDirectionRef", null);
            editor.setAttribute("GPSDestLatitude", null);
            editor.setAttribute("GPSDestLatitudeRef", null);
            editor.setAttribute("GPSDestLongitude", null);
            editor.setAttribute("GPSDestLongitudeRef", null);
            editor.saveAttributes();
            return true;
        }
        catch (IOException exception) {
            // An IOException is logged and yields false, which excludes that item from the count;
            // other exceptions are not caught and propagate to the caller.
            PhotoPrivacyHelper.logger.error(null, exception);
            return false;
        }
    }
}
