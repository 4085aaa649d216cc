package adconfig;

import app.ads2.AdConfigPrefs;

import prefs.PrefsStore;

/** Where the ad debug flags live: the "ad_config" preference store of AdConfigPrefs. */
public final class AdConfigHost {
    private AdConfigHost() {
    }

    /** The store the debug flags are read from and written to. */
    public static PrefsStore prepare() {
        return AdConfigPrefs.prefs;
    }
}
