// Stand-in for the BidMachine SDK's ad request: only the log-message builder the app calls.
package io.bidmachine;

import errors.LoadError;

public class AdRequest {
    /** Prepares the SDK's request state for the context; the stand-in keeps none. */
    public static void d(android.content.Context context) {
    }

    /** The log line for a request that failed to load. */
    public static String m(LoadError error) {
        return "onRequestFailed: " + error;
    }

    /** The log line for a response that was received for a request. */
    public static String k(AdResponse response) {
        return "onRequestSuccess: " + AdResponse.describe(response);
    }

    /** The log line for a request whose result expired. */
    public static String h() {
        return "onRequestExpired";
    }

    /** The log line for a request whose ad was not ready in time. */
    public static String c() {
        return "onRequestTimeout";
    }
}
