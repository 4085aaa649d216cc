package device;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

/**
 * The ids sent with a purchase: the advertising id (none here: no ad id service, so it stays
 * empty) and a device fingerprint made once and kept in the preferences.
 */
public final class DeviceIdentifier {
    private static volatile DeviceIdentifier instance;
    private static volatile Context appContext;

    public volatile String adId;
    public volatile String fingerprint;

    /** Told the ids once they are fetched. */
    public interface IdCallback {
        void onPurchaseResult(Result result);
    }

    /** The fetched ids. */
    public static final class Result {
        public final String adId;
        public final String fingerprint;

        public Result(String adId, String fingerprint) {
            this.adId = adId;
            this.fingerprint = fingerprint;
        }
    }

    public static DeviceIdentifier getInstance() {
        if (instance == null) {
            synchronized (DeviceIdentifier.class) {
                if (instance == null) {
                    instance = new DeviceIdentifier();
                }
            }
        }
        return instance;
    }

    public static void initialize(Context context) {
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    /** Fetches the ids (blocking; run it off the main thread) and returns them. */
    public Result fetchIds(Context context) {
        initialize(context);
        if (adId == null) {
            adId = "";
        }
        if (fingerprint == null && appContext != null) {
            SharedPreferences prefs = appContext.getSharedPreferences("device_identifier", Context.MODE_PRIVATE);
            String stored = prefs.getString("fingerprint", null);
            if (stored == null) {
                String androidId = Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
                stored = androidId != null ? androidId : UUID.randomUUID().toString();
                prefs.edit().putString("fingerprint", stored).apply();
            }
            fingerprint = stored;
        }
        return new Result(adId, fingerprint);
    }
}
