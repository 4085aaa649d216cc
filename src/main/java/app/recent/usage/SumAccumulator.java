package app.recent.usage;

import java.util.function.BiFunction;

import usage.AppUsage;

/**
 * Fold step that adds each usage time to the running Long total.
 */
public final class SumAccumulator implements BiFunction {
    @Override
    public final Object apply(Object value, Object usage) {
        return ((Long) value) + ((AppUsage) usage).usageTime;
    }
}
