/*
 * Groups an image analysis mode with a threshold and a sensitivity, both floats stored without
 * range checks.
 */
package ad.layout;

import org.jetbrains.annotations.NotNull;

public final class AdRect {
    public final float threshold;
    public final ImageAnalysisMode mode;
    public final float sensitivity;

    public AdRect(@NotNull ImageAnalysisMode mode, float threshold, float sensitivity) {
        this.mode = mode;
        this.threshold = threshold;
        this.sensitivity = sensitivity;
    }
}
