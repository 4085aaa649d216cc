/*
 * View contract that takes a JunkScanResult with start and occupy values, and reports duration,
 * readiness and playing state.
 */
package app.contract2;

import mvp.AppView;

import junkmodel.JunkScanResult;

public interface TrafficStatsView extends AppView {
    void setRange(JunkScanResult model, long start, long occupy);

    long getDuration();

    boolean isReady();

    boolean isPlaying();
}
