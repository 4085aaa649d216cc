/*
 * Three image analysis modes, each with the snake-case key that getKey returns; AdRect stores one
 * of them.
 */
package ad.layout;

import adview.KeyedValue;

import org.jetbrains.annotations.NotNull;

public enum ImageAnalysisMode implements KeyedValue {
    ColorHistogram("color_histogram"),
    BrightnessVariance("brightness_variance"),
    EdgeDetection("edge_detection");

    public final String key;

    ImageAnalysisMode(String key) {
        this.key = key;
    }

    @Override
    @NotNull
    public final String getKey() {
        return this.key;
    }
}
