/*
 * Supplies a new HandlerThread on every get call, named through AsyncCodecAdapter.threadName from
 * the queueing-thread prefix and the track id.
 */
package media.codec;

import android.os.HandlerThread;

import supplier.ObjectSupplier;

public final class QueueingHandlerThreadFactory implements ObjectSupplier {
    public final int trackId;

    public QueueingHandlerThreadFactory(int trackId) {
        this.trackId = trackId;
    }

    @Override
    public final Object get() {
        return new HandlerThread(AsyncCodecAdapter.threadName(trackId, "ExoPlayer:MediaCodecQueueingThread:"));
    }

}
