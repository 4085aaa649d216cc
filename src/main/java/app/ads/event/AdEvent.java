package app.ads.event;

import app.ads.data.AdData;

/** A listener of ad events, handed the loaded ad's data. */
public interface AdEvent {
    void setData(AdData data);

    /** Listens for ad events. */
    interface Listener {
    }
}
