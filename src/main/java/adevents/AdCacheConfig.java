package adevents;

import java.util.EnumSet;
import java.util.Set;

import util.Logger;

/** Event tracker of one native ad: reports each event once (logged; no tracking server is reached). */
public class AdCacheConfig {
    public final Set<AdEventType> reported = EnumSet.noneOf(AdEventType.class);

    public void notifyEvent(AdEventType event) {
        if (this.reported.add(event)) {
            Logger.d("Ad event: " + event);
        }
    }
}
