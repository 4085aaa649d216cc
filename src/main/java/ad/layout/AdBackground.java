/*
 * Holds an ad background's weight, fill and style.
 */
package ad.layout;

import org.jetbrains.annotations.Nullable;

public final class AdBackground {
    public final AdStyle style;
    public final AdFill fill;
    public final float weight;
    public final boolean fillEnabled;

    public AdBackground(float weight, @Nullable AdFill fill, @Nullable AdStyle style) {
        this.weight = weight;
        this.fill = fill;
        this.style = style;
        // True only when fill is an AdResolvedState whose settings are enabled; a null fill or an
        // AdLoadedState gives false.
        this.fillEnabled = (fill instanceof AdResolvedState) && ((AdResolvedState) fill).settings.enabled;
    }
}
