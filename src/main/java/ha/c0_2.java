/*
 * A Glide bitmap transformation that rounds corners by a fixed radius. Equality, hash code and
 * disk cache key all come from the radius, so requests with the same radius share cached results
 * and requests with different radii do not.
 */
package ha;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Image loader transformation under its shrunk name: rounds the bitmap's corners by a radius in pixels. */
public class c0_2 extends BitmapTransformation {
    /**
     * These fixed bytes begin the disk cache key, so this transformation's entries stay apart from
     * those of other transformations.
     */
    private static final byte[] ID = "ha.c0_2.RoundedCorners".getBytes(StandardCharsets.UTF_8);
    public final int radius;

    public c0_2(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The target size is ignored; only the radius shapes the result, drawing on the pool for
        // the output bitmap.
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        // Only the radius counts, so two instances with radius 8 are treated as the same
        // transformation.
        return o instanceof c0_2 && ((c0_2) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.length * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID);
        // The radius is written as four big-endian bytes, so radius 8 adds 00 00 00 08 after the
        // ID.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
