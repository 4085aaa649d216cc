/*
 * Fill variant carrying an AdSpec; AdBackground never treats it as enabled.
 */
package ad.layout;

import org.jetbrains.annotations.NotNull;

public final class AdLoadedState implements AdFill {
    public final AdSpec settings;

    public AdLoadedState(@NotNull AdSpec settings) {
        this.settings = settings;
    }
}
