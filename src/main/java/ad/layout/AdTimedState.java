/*
 * Pairs an enabled flag and an analysis rectangle with a long interval, stored without checks.
 */
package ad.layout;

import org.jetbrains.annotations.NotNull;

public final class AdTimedState {
    public final long interval;
    public final boolean enabled;
    public final AdRect rect;

    public AdTimedState(boolean enabled, @NotNull AdRect rect, long interval) {
        this.enabled = enabled;
        this.rect = rect;
        this.interval = interval;
    }
}
