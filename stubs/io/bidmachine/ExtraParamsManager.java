// Stand-in for BidMachine's extra-params manager: no server switches are received, so every lookup gives the caller's default.
package io.bidmachine;

import android.content.Context;

public final class ExtraParamsManager {
    private static final ExtraParamsManager INSTANCE = new ExtraParamsManager();

    private ExtraParamsManager() {
    }

    public static ExtraParamsManager get() {
        return INSTANCE;
    }

    public DataRetriever getInternalDataRetriever(Context context) {
        return new DataRetriever();
    }

    /** Reads internal values sent by the server; none are held. */
    public static final class DataRetriever {
        public boolean getBoolean(String key, boolean defaultValue) {
            return defaultValue;
        }
    }
}
