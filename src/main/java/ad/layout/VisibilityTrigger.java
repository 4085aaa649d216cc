/*
 * Two visibility triggers keyed by "appear" and "disappear"; AdUnit uses this enum as the key type
 * of its trigger-action map.
 */
package ad.layout;

import adview.KeyedValue;

import org.jetbrains.annotations.NotNull;

public enum VisibilityTrigger implements KeyedValue {
    Appear("appear"),
    Disappear("disappear");

    public final String key;

    VisibilityTrigger(String key) {
        this.key = key;
    }

    @Override
    @NotNull
    public final String getKey() {
        return this.key;
    }
}
