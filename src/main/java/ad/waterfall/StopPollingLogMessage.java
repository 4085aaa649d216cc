/*
 * Serves as a lazy log message saying that polling stopped because the waterfall is full of
 * expensive ads. It is also a listener event whose invoke only requires a non-null listener.
 */
package ad.waterfall;

import analyticsutil.ListenerList;

import callback.Callback;

import playback.PlaybackListener;

public final class StopPollingLogMessage implements Callback,
        ListenerList.Event {
    public final Object owner;

    public StopPollingLogMessage(WaterfallPoller owner) {
        this.owner = owner;
    }

    @Override
    public final Object get() {
        WaterfallPoller adHolder = (WaterfallPoller) this.owner;
        return "(" + adHolder.format + ") Stop polling. Waterfall already filled with expensive ads";
    }

    @Override
    public final void invoke(Object object) {
        PlaybackListener listener = (PlaybackListener) object;
        listener.getClass();
    }

    /**
     * Keeps only owner; get casts it to WaterfallPoller, so owner must be one when this object is
     * used as a log message.
     */
    public StopPollingLogMessage(PlaybackListener.EventInfo eventInfo, Object owner, long elapsedMs) {
        this.owner = owner;
    }
}
