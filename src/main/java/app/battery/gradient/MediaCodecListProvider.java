/*
 * Hands decoder lookup straight to the codec utility, reports a player-release timeout to an event
 * listener, and supplies a fixed color-source message. The class has no fields, so these roles
 * share no state.
 */
package app.battery.gradient;

import codec.CodecSelector;
import media.codec.CodecUtil;

import common.Callback;

import java.util.List;

import mediautil.ListenerRegistry;

import platform.TimeoutError;

import playback.PlaybackError;

import playerapi.MediaPlayerApi;

/**
 * Looks up decoder infos, reports a player release timeout to a listener and supplies a
 * ColorSource error message.
 */
public final class MediaCodecListProvider implements Callback, ListenerRegistry.ListenerEvent, CodecSelector {

    @Override
    public List getDecoderInfos(String mimeType, boolean secure, boolean tunneling) throws CodecUtil.QueryException {
        // A query failure reaches the caller unchanged as the checked QueryException.
        return CodecUtil.getDecoderInfos(mimeType, secure, tunneling);
    }

    @Override
    public void invoke(Object e) {
        MediaPlayerApi.EventListener listener = (MediaPlayerApi.EventListener) e;
        TimeoutError timeout = new TimeoutError("Player release timed out.");
        // The timeout error becomes the cause of the playback error that is passed to onError.
        listener.onError(new PlaybackError(2, timeout, 1003));
    }

    @Override
    public Object get() {
        return "ColorSource don't found. Can't parse context color";
    }

}
