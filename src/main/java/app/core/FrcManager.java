package app.core;

import tb.AdRequestSettings;

/** The logger's current printer settings and the level change waiting to be applied. */
public final class FrcManager {
    public volatile AdRequestSettings requestSettings;
    public volatile AdRequestSettings.Params pendingParams;
}
