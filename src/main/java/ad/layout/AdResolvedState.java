/*
 * Fill variant carrying AppSettings; AdBackground reads its enabled flag to set fillEnabled.
 */
package ad.layout;

import org.jetbrains.annotations.NotNull;

public final class AdResolvedState implements AdFill {
    public final AppSettings settings;

    public AdResolvedState(@NotNull AppSettings settings) {
        this.settings = settings;
    }
}
