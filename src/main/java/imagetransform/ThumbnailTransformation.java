/*
 * A Glide transformation that keeps the top slice of a tab thumbnail matching the target's aspect
 * ratio, then scales it to the target width.
 */
package imagetransform;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Crops a tab thumbnail to the card's shape keeping its top (the top of the page), scaled to the
 * card's width.
 */
public final class ThumbnailTransformation extends BitmapTransformation {
    /**
     * The bytes use the platform's default charset.
     */
    private static final byte[] ID = "imagetransform.ThumbnailTransformation".getBytes();

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap source, int outWidth, int outHeight) {
        // A non-positive target size or an empty source leaves the bitmap unchanged.
        if (outWidth <= 0 || outHeight <= 0 || source.getWidth() <= 0) {
            return source;
        }
        float scale = (float) outWidth / source.getWidth();
        // For example, a 1080x2400 source and a 360x200 target give a scale of 1/3, so round(200 ×
        // 3) = 600 rows are kept.
        int cropHeight = Math.min(source.getHeight(), Math.round(outHeight / scale));
        Bitmap top = Bitmap.createBitmap(source, 0, 0, source.getWidth(), Math.max(cropHeight, 1));
        // In that example the result is 360 × round(600/3), which is 360x200. When the source is
        // shorter, the output height shrinks with it.
        return Bitmap.createScaledBitmap(top, outWidth, Math.max(Math.round(top.getHeight() * scale), 1), true);
    }

    @Override
    public boolean equals(Object o) {
        // The transformation has no parameters, so any two instances are interchangeable.
        return o instanceof ThumbnailTransformation;
    }

    @Override
    public int hashCode() {
        return ThumbnailTransformation.class.getName().hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID);
    }
}
