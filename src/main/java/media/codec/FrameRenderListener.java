/*
 * Passes MediaCodec frame-rendered callbacks to a VideoRenderer listener. Before API 30 the
 * presentation time goes as a message to the listener's handler. From API 30 on, the listener is
 * called directly.
 */
package media.codec;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.Message;

import platform.AdConstants;

import video.VideoRenderer;

public final class FrameRenderListener implements MediaCodec.OnFrameRenderedListener {

    public final VideoRenderer.FrameRenderedListener listener;

    public FrameRenderListener(AsyncCodecAdapter adapter, VideoRenderer.FrameRenderedListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onFrameRendered(MediaCodec mediaCodec, long presentationTimeUs, long nanoTime) {
        VideoRenderer.FrameRenderedListener target = this.listener;

        Handler handler = target.handler;

        // Older releases deliver the time through the handler, split into two ints.
        if (AdConstants.SDK_INT < 30) {
            // arg1 carries the high 32 bits and arg2 the low 32 bits, with message code 0. Posting
            // at the front of the queue lets the message run before messages already waiting.
            handler.sendMessageAtFrontOfQueue(Message.obtain(handler, 0, (int) (presentationTimeUs >> 32), (int) presentationTimeUs));
            return;
        }
        target.handleFrameRendered(presentationTimeUs);
    }
}
