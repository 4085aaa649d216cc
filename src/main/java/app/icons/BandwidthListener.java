/*
 * Callback receiving one bandwidth sample: total bytes, elapsed milliseconds and rate in kbps.
 */
package app.icons;

public interface BandwidthListener {

    void onBandwidthSample(long totalBytes, long elapsedMs, float kbps);
}
