/*
 * Compresses a decoded bitmap into a byte array as JPEG at quality 100, recycles the input
 * resource, and wraps the bytes in a ByteArrayResource.
 */
package app.encode;

import android.graphics.Bitmap;

import app.buffer.ByteArrayResource;
import app.engine.ConfigArray;
import app.load.Options;

import java.io.ByteArrayOutputStream;

public final class BitmapEncoder implements ResourceTranscoder<Bitmap,byte[]> {

    public final Bitmap.CompressFormat format;
    public final int quality;

    {
        this.format = Bitmap.CompressFormat.JPEG;
        this.quality = 100;
    }

    @Override
    public ConfigArray<byte[]> transcode(ConfigArray<Bitmap> toTranscode, Options options) {
        var toEncode = toTranscode.get();
        var byteArrayPool = new ByteArrayOutputStream();
        toEncode.compress(this.format, this.quality, byteArrayPool);
        // Recycling happens only after compress has finished reading the pixels; recycling earlier
        // would give compress a released bitmap.
        toTranscode.recycle();
        return new ByteArrayResource(byteArrayPool.toByteArray());
    }
}
