/*
 * Four easing types, each carrying a snake-case string key returned by getKey.
 */
package ad.layout;

import adview.KeyedValue;

import org.jetbrains.annotations.NotNull;

public enum EasingType implements KeyedValue {
    Linear("linear"),
    EaseIn("ease_in"),
    EaseOut("ease_out"),
    EaseInOut("ease_in_out");

    /**
     * The key "linear" is also used by ImageScaleMode.Linear, so keys are unique only within one
     * enum.
     */
    public final String key;

    EasingType(String key) {
        this.key = key;
    }

    @Override
    @NotNull
    public final String getKey() {
        return this.key;
    }
}
