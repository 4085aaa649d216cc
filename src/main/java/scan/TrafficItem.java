package scan;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Progress of one junk category during a scan: the bytes found so far and the state
 * (STATE_SCANNING while the category is being scanned, STATE_DONE when finished).
 */
public class TrafficItem {
    public static final int STATE_WAITING = 1;
    public static final int STATE_SCANNING = 2;
    public static final int STATE_DONE = 3;

    public final int type;
    public final AtomicLong size = new AtomicLong();
    public volatile int state = STATE_WAITING;

    public TrafficItem(int type) {
        this.type = type;
    }
}
