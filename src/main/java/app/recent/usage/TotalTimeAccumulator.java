package app.recent.usage;

import app.recent.model.UsageEvent;

import java.util.function.BiFunction;

/**
 * Reducer that adds each event's duration to the running Long total, so it needs a 0L seed.
 */
public final class TotalTimeAccumulator implements BiFunction {
    @Override
    public final Object apply(Object obj, Object obj2) {
        Long l = (Long) obj;
        UsageEvent usageEvent = (UsageEvent) obj2;
        return Long.valueOf(l + usageEvent.duration);
    }
}
