package ke;

import com.google.android.gms.ads.AdError;

/** Helpers of the GAM mediation adapter: ad unit id from the "parameter" server parameter, and its errors. */
public final class j_2 {
    public static final String ERROR_DOMAIN = "com.google.ads.mediation.thgoogleadmanager";

    private j_2() {
    }

    /** An adapter error of this adapter's domain. */
    public static AdError a(int code, String message) {
        return new AdError(code, message, ERROR_DOMAIN);
    }

    /** The ad unit id in the parameter: the trimmed text, or null when there is none. */
    public static String c(String parameter) {
        if (parameter == null) {
            return null;
        }
        String id = parameter.trim();
        return id.isEmpty() ? null : id;
    }
}
