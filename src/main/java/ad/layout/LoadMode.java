/*
 * Three load modes, each carrying the snake-case key that getKey returns.
 */
package ad.layout;

import adview.KeyedValue;

import org.jetbrains.annotations.NotNull;

public enum LoadMode implements KeyedValue {
    FullLoad("full_load"),
    PartialLoad("partial_load"),
    StreamLoad("stream_load");

    public final String key;

    LoadMode(String key) {
        this.key = key;
    }

    @Override
    @NotNull
    public final String getKey() {
        return this.key;
    }
}
