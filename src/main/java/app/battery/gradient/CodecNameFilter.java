package app.battery.gradient;

import playback.PlaybackListener;

import analyticsutil.ListenerList;

import media.codec.CodecInfo;
import media.codec.CodecUtil;

import common.Callback;

import mediautil.PlatformUtil;

/**
 * Codec ranking: Google and Android software codecs score 1, the MTK raw audio decoder scores -1
 * below API 26, all others 0.
 */
public final class CodecNameFilter implements Callback, ListenerList.ListenerAction, CodecUtil.CodecRanker {

    /**
     * The prefix checks come first, so a matching Google or Android codec scores 1 on any API
     * level; name must be non-null.
     */
    @Override
    public int rankCodec(Object o) {
        String name = ((CodecInfo) o).name;
        if (name.startsWith("OMX.google") || name.startsWith("c2.android")) {
            return 1;
        }
        // This is an exact match; on API 26 and above the MTK raw decoder scores 0 like any other
        // codec.
        return ((PlatformUtil.SDK_INT < 26 && "OMX.MTK.AUDIO.DECODER.RAW".equals(name)) ? -1 : 0);
    }

    @Override
    public void invoke(Object e) {
        ((PlaybackListener) e).getClass();
    }

    @Override
    public Object get() {
        return "ColorSource don't found. Can't create context gradient";
    }

}
