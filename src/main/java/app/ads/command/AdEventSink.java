/*
 * Receives ad lifecycle callbacks such as click, dismiss, start and end, and takes an injected
 * options object, event tracker and window.
 */
package app.ads.command;

import ad.layout.AdOptions;
import ad.layout.AdWindow;
import app.util.EventTracker;

public interface AdEventSink {
    void onClick();

    void onDismiss();

    void onEnd();

    void onPrepared();

    void onReady();

    void onStart();

    void setOptions(AdOptions adOptions);

    void setTracker(EventTracker eventTracker);

    void setWindow(AdWindow adWindow);
}
