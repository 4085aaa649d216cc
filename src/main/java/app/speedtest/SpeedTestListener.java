/*
 * Receives the outcome of SpeedTester's trace phase: either the ip and loc result or a failure.
 */
package app.speedtest;

import speedmodel.SpeedResult;

public interface SpeedTestListener {
    void onSpeedResult(SpeedResult result);

    void onTestFailed();
}
