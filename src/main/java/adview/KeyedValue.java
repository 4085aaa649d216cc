package adview;

import org.jetbrains.annotations.NotNull;

/**
 * An ad layout option whose value is written and read by a fixed string key (for example
 * "left" or "ease_in").
 */
public interface KeyedValue {
    @NotNull
    String getKey();
}
