/*
 * Three image scale modes keyed by lowercase strings through getKey.
 */
package ad.layout;

import adview.KeyedValue;

import org.jetbrains.annotations.NotNull;

public enum ImageScaleMode implements KeyedValue {
    Linear("linear"),
    Radial("radial"),
    Bilinear("bilinear");

    /**
     * Shares the key "linear" with EasingType.Linear.
     */
    public final String key;

    ImageScaleMode(String key) {
        this.key = key;
    }

    @Override
    @NotNull
    public final String getKey() {
        return this.key;
    }
}
