package app.icons;

/**
 * Receives minimum and maximum values; the base controller ignores both by default.
 */
public interface ValueRangeListener {
    /**
     * Called with the minimum value.
     *
     * @param minValue the minimum value.
     */
    void onMinValue(Integer minValue);

    /**
     * Called with the maximum value.
     *
     * @param maxValue the maximum value.
     */
    void onMaxValue(Integer maxValue);
}
