package speedtest;

/**
 * Events of the speed tester's download and upload phases.
 */
public interface SpeedTesterListener {
    void onStagnantUpload();

    void onStagnantDownload();

    void onStartDownload();

    void onStartUpload();

    void onDownloadFailed();

    void onUploadFailed();
}
