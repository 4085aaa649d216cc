package app.battery.gradient;

import common.Callback;

import io.bidmachine.AdRequest;

import mediautil.ListenerRegistry;

import playerapi.MediaPlayerApi;

/**
 * Supplies a PlaceholderSource message or an ad request value and notifies a player listener
 * that the first frame was rendered.
 */
public final class ColorSourceHandler implements Callback, ListenerRegistry.ListenerEvent {

    /**
     * 0 selects the PlaceholderSource message in get(); every other value delegates to AdRequest.
     */
    public final int kind;

    public ColorSourceHandler(int kind) {
        this.kind = kind;
    }

    /**
     * Joins the two strings in order and returns the builder so callers can keep appending.
     */
    public static StringBuilder appendPair(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    /**
     * The event argument must be a MediaPlayerApi.EventListener.
     */
    @Override
    public void invoke(Object e) {
        ((MediaPlayerApi.EventListener) e).onRenderedFirstFrame();
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return "PlaceholderSource don't found. Can't create Color";
            default:
                return AdRequest.h();
        }
    }
}
