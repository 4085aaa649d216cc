/*
 * Supplies a new HandlerThread on every get call, named through AsyncCodecAdapter.threadName from
 * the async adapter prefix and the track id.
 */
package media.codec;

import android.os.HandlerThread;

import supplier.ObjectSupplier;

public final class AsyncHandlerThreadFactory implements ObjectSupplier {

    public final int trackId;

    public AsyncHandlerThreadFactory(int trackId) {
        this.trackId = trackId;
    }

    @Override
    public final Object get() {
        return new HandlerThread(AsyncCodecAdapter.threadName(trackId, "ExoPlayer:MediaCodecAsyncAdapter:"));
    }
}
