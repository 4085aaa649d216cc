package legacy;

import android.content.Context;

import org.json.JSONObject;

import app.core.ThLogger;
import licensing.LicenseInfo;
import prefs.PrefsStore;

/**
 * Where older versions of the app kept the licence: the "LicenseInfo" entry of their preferences,
 * encrypted with {@link #secretKey}. It is read once to move the licence over, then cleared.
 */
public final class LegacyLicenseStore {
    public static final ThLogger logger = new ThLogger("LegacyLicenseStore");

    public final Context context;
    public final PrefsStore prefs;
    public final String secretKey;

    public LegacyLicenseStore(Context context, PrefsStore prefs, String secretKey) {
        this.context = context;
        this.prefs = prefs;
        this.secretKey = secretKey;
    }

    /** The licence that the stored JSON describes (license_type, is_active). */
    public LicenseInfo parseLicense(JSONObject json) {
        return new LicenseInfo(json.optInt("license_type", 0), json.optBoolean("is_active", false), json);
    }
}
