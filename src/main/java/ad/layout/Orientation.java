/*
 * Two orientations, each with a string key and an integer screen orientation value kept beside it.
 */
package ad.layout;

import adview.KeyedValue;

import org.jetbrains.annotations.NotNull;

public enum Orientation implements KeyedValue {
    Portrait("portrait", 7),
    Landscape("landscape", 6);

    public final String key;
    /**
     * Fixed per constant and not derived from the key.
     */
    public final int screenOrientation;

    Orientation(String key, int screenOrientation) {
        this.key = key;
        this.screenOrientation = screenOrientation;
    }

    @Override
    @NotNull
    public final String getKey() {
        return this.key;
    }
}
