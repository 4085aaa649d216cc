package speedview;

/**
 * The part of the speed test screen that shows the upload speed while it is measured.
 */
public interface SpeedResultView {
    /** Upload speed in bits per second. */
    void showUploadSpeed(long bitsPerSecond);
}
