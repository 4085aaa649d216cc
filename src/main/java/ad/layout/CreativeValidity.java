/*
 * Four creative-validity options, each carrying a snake-case string key that getKey returns.
 */
package ad.layout;

import adview.KeyedValue;

import org.jetbrains.annotations.NotNull;

public enum CreativeValidity implements KeyedValue {
    ValidCreative("valid_creative"),
    BrokenCreative("broken_creative"),
    AnyCreative("any_creative"),
    Never("never");

    /**
     * Keys are distinct within the enum, so a key identifies exactly one constant.
     */
    public final String key;

    CreativeValidity(String key) {
        this.key = key;
    }

    @Override
    @NotNull
    public final String getKey() {
        return this.key;
    }
}
