/*
 * Reduction step that adds each usage event's duration to the running Long total and returns the
 * sum as a Long.
 */
package app.recent.usage;

import app.recent.model.UsageEvent;

import java.util.function.BiFunction;

public final class TotalTimeAccumulator implements BiFunction {
    @Override
    public final Object apply(Object accumulated, Object element) {
        Long l = (Long) accumulated;
        UsageEvent usageEvent = (UsageEvent) element;
        return Long.valueOf(l + usageEvent.duration);
    }
}
