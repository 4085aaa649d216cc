/*
 * Collects key-value signals through a mutable Builder and freezes them into an unmodifiable
 * SignalSet when build() is called.
 */
package frc;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Custom signals (key to value) that remote-config conditions may test. */
public final class SignalSet {
    public final Map<String, String> signals;

    public SignalSet(Builder builder) {
        // Copied, so puts made on the builder after build() leave this set unchanged.
        this.signals = Collections.unmodifiableMap(new HashMap<>(builder.signals));
    }

    public static final class Builder {
        public Map<String, String> signals = new HashMap<>();

        public Builder put(String key, String value) {
            signals.put(key, value);
            return this;
        }

        public SignalSet build() {
            return new SignalSet(this);
        }
    }
}
