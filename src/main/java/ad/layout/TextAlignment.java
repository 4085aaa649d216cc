/*
 * Three text alignments, each pairing a string key with an integer gravity value.
 */
package ad.layout;

import adview.KeyedValue;

import org.jetbrains.annotations.NotNull;

public enum TextAlignment implements KeyedValue {
    Left("left", 3),
    Center("center", 1),
    Right("right", 5);

    public final String key;
    /**
     * The gravity number is fixed per constant, independent of ordinal and key.
     */
    public final int gravity;

    TextAlignment(String key, int gravity) {
        this.key = key;
        this.gravity = gravity;
    }

    @Override
    @NotNull
    public final String getKey() {
        return this.key;
    }
}
