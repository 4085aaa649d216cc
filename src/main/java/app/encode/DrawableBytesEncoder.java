/*
 * Encodes a drawable to bytes by dispatching on its runtime type. A bitmap drawable is wrapped in
 * a bitmap resource and sent to the JPEG encoder. A GIF drawable goes to the buffer encoder. Any
 * other drawable yields null.
 */
package app.encode;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.bitmap.BitmapResource;
import app.engine.ConfigArray;
import app.gif.GifDrawable;
import app.load.Options;
import app.pool.BitmapPool;

public final class DrawableBytesEncoder implements ResourceTranscoder<Drawable,byte[]> {

    public final BitmapPool bitmapPool;
    public final BitmapEncoder bitmapEncoder;
    public final ByteBufferEncoder gifEncoder;

    public DrawableBytesEncoder(
            BitmapPool bitmapPool,
            BitmapEncoder bitmapEncoder,
            ByteBufferEncoder byteBufferEncoder
    ) {
        this.bitmapPool = bitmapPool;
        this.bitmapEncoder = bitmapEncoder;
        this.gifEncoder = byteBufferEncoder;
    }

    @Override
    public ConfigArray<byte[]> transcode(ConfigArray<Drawable> toTranscode, Options options) {
        Drawable d= toTranscode.get();
        if (d instanceof BitmapDrawable) {
            // The drawable's bitmap is wrapped together with the pool so that it matches the
            // resource type the bitmap encoder takes.
            BitmapResource resource = BitmapResource.obtain(((BitmapDrawable)d).getBitmap(), this.bitmapPool);
            return this.bitmapEncoder.transcode(resource, options);
        }
        if (d instanceof GifDrawable) {
            return this.gifEncoder.transcode(toTranscode, options);
        }
        // Callers must handle this null for drawable types other than bitmap and GIF.
        return null;
    }
}
