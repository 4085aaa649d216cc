// Stand-in for the BidMachine SDK's ad-response process callback: the stand-in SDK never processes a response; only the failure hook and the log-line builders are called.
package io.bidmachine;

import errors.LoadError;

public abstract class AdResponseAdProcessCallback {
    /** Told when loading the response's creative failed. */
    public abstract void processLoadFail(LoadError error);

    /** The log line for a response whose processing started. */
    public static String m(AdResponse response) {
        return "process - " + AdResponse.describe(response);
    }

    /** The log line for a response whose processing finished. */
    public static String n(AdResponse response) {
        return "processed - " + AdResponse.describe(response);
    }

    /** The log line for a failed request. */
    public static String k(ex.a_2 error) {
        return "process failed - " + error;
    }
}
