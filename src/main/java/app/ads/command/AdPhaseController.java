package app.ads.command;

import android.view.ViewGroup;

import adtype.AdType;

/**
 * Drives one ad phase from prepare through pause, resume and stop to destroy, reports events to a
 * registered AdEventSink and exposes the phase's AdType.
 */
public interface AdPhaseController {
    boolean isReady();

    void registerListener(AdEventSink adEventSink);

    void setMuted(boolean muted);

    void setVisible(boolean visible);

    void attach(ViewGroup viewGroup, ViewGroup viewGroup2);

    void destroy();

    void pause();

    void prepare();

    void resume();

    void stop();

    AdType getAdType();
}
