package speedcontract;

import speedtestview.NetworkSpeedTestView;
import speedview.SpeedResultView;

/**
 * The speed test screen as NetworkSpeedTestPresenter drives it.
 */
public interface SpeedTestView extends NetworkSpeedTestView, SpeedResultView {
    /** Whether the location permissions are granted (the Wi-Fi name needs them). */
    void onLocationPermissionChecked(boolean granted);

    /** The test could not reach the server. */
    void onConnectFail();

    /** The trace found the public address and country. */
    void showConnectionInfo(String ip, String location);

    /** The download phase started. */
    void onDownloadStarted();

    /** Download speed in bits per second, while it is measured. */
    void showDownloadSpeed(long bitsPerSecond);

    /** The upload phase started. */
    void onUploadStarted();
}
