/*
 * Fold step that keeps the larger of the running Long and the AppUsage's usageTime.
 */
package app.recent.usage;

import java.util.function.BiFunction;

import usage.AppUsage;

public final class MaxAccumulator implements BiFunction {

    @Override
    public final Object apply(Object value, Object usage) {
        return Math.max(((Long) value),
                ((AppUsage) usage).usageTime);
    }

}
