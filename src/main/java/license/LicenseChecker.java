/*
 * Gives the main screen one shared checker, built lazily from AppConfig.context on the first
 * getInstance() call. Its Client logs each request's source and package. When the request's
 * checkEnabled is true, it reports false to the callback; otherwise it returns without calling it.
 */
package license;

import android.content.Context;

import app.core.AppConfig;
import app.core.ThLogger;

import callbacks.LicenseCallback;

import licensemodel.LicenseRequest;

/**
 * Checks the user's licence for the main screen. There is no licence server for this build: the
 * client answers every check with "not paid".
 */
public final class LicenseChecker {
    public static final ThLogger logger = new ThLogger("LicenseChecker");
    public static volatile LicenseChecker instance;

    public final Context context;
    public final Client client = new Client();

    public LicenseChecker(Context context) {
        this.context = context;
    }

    /**
     * Double-checked locking: the volatile field lets later callers skip the lock, and the second
     * null test inside the lock stops two racing first callers from each building a checker.
     */
    public static LicenseChecker getInstance() {
        if (instance == null) {
            synchronized (LicenseChecker.class) {
                if (instance == null) {
                    instance = new LicenseChecker(AppConfig.context);
                }
            }
        }
        return instance;
    }

    public static final class Client {
        public void check(LicenseRequest request, LicenseCallback callback) {
            logger.debug("==> check license, source: " + request.source + ", package: " + request.packageName);
            // A request with checkEnabled false gets no callback at all, so a caller waiting for
            // onLicenseChecked never hears back.
            if (!request.checkEnabled) {
                return;
            }
            callback.onLicenseChecked(false);
        }
    }
}
