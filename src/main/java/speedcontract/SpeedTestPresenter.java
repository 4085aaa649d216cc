package speedcontract;

/**
 * What the speed test screen asks of its presenter.
 */
public interface SpeedTestPresenter {
    /** Runs the trace request (address and country). */
    void startTest();

    /** Starts the download phase from zero; the upload phase follows it. */
    void restartTest();

    /** Stops every phase and drops what is queued. */
    void cancelTests();

    void requestLocationPermission();

    boolean isPermissionGranted();

    void release();

    boolean isSpeedTesting();

    boolean isRunning();

    /** The trace answered with the public address and country; the screen shows them. */
    void onConnectionInfo(speedmodel.SpeedResult result);

    /** Stops a running test. */
    default void stopSpeedTest() {
        cancelTests();
    }

    /** Starts a whole test: trace, then download, then upload. */
    default void startSpeedTest() {
        startTest();
        restartTest();
    }
}
