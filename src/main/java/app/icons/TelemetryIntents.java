/*
 * Reads the lpTelemetryControlInfo parcelable extra typed as Ya, or null when the intent lacks it.
 */
package app.icons;

import android.content.Intent;

import com.inmobi.media.Ya;

public final class TelemetryIntents {

    public static Object getTelemetryControlInfo(Intent intent) {
        return intent.getParcelableExtra("lpTelemetryControlInfo", Ya.class);
    }
}
