/*
 * Builds an xs0 from uq0.O(). getUnmodifiableConfig reads uq0.o from the held b_4 and returns it
 * wrapped in two read-only views.
 */
package app.util2;

import ads_mobile_sdk.uq0;
import ads_mobile_sdk.xs0;

import java.util.Collections;
import java.util.Map;

public final class UqSettingsProvider extends xs0 {
    public UqSettingsProvider() {
        super(uq0.O());
    }

    public final Map getUnmodifiableConfig() {
        return Collections.unmodifiableMap(Collections.unmodifiableMap(uq0.o((uq0) b_4)));
    }
}
