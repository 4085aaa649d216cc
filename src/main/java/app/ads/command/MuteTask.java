/*
 * Deferred task that passes the stored Integer, which may be null, to onMaxValue on the stored
 * element after casting it to ValueRangeListener.
 */
package app.ads.command;

import app.icons.DelayedTask;
import app.icons.ValueRangeListener;

public final class MuteTask implements DelayedTask {
    public final Object volumeChanger;
    public final Integer closeTimeMillis;

    /**
     * The value comes first and the element second, the reverse of the field order.
     */
    public MuteTask(Integer closeTimeMillis, Object volumeChanger) {
        this.volumeChanger = volumeChanger;
        this.closeTimeMillis = closeTimeMillis;
    }

    @Override
    public final void run() {
        ((ValueRangeListener) this.volumeChanger).onMaxValue(this.closeTimeMillis);
    }
}
