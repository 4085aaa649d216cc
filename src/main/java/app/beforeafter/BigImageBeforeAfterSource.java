/*
 * Holds the decoding state for one large image shown in a before/after view: its file path,
 * original size, rotation, decode options, region decoder and bitmaps. resetRegionBitmap builds a
 * new region bitmap for a target rectangle through createRegionBitmap, points the shared canvas at
 * it and recomputes initialScale from the original size. For that reason decodeOptions, canvas and
 * the original dimensions must be set before it runs. Two sources are equal, and hash alike,
 * exactly when their file paths are equal.
 */
package app.beforeafter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import app.core.ThLogger;
import fileutil.PathUtils;

import java.util.Objects;

public final class BigImageBeforeAfterSource extends BeforeAfterImageSource {
    public static final ThLogger LOG = new ThLogger("BigImageBeforeAfterImageSource");
    public BitmapFactory.Options decodeOptions;
    public final String filePath;
    public float initialScale;
    public int originalHeight;
    public int originalWidth;
    public BitmapRegionDecoder regionDecoder;
    public int rotateDegree;
    public Bitmap sampleBitmap;
    public Bitmap regionBitmap;
    public Bitmap thumbnail;
    public Canvas canvas;
    public final Rect srcRect = new Rect();
    public final Rect dstRect = new Rect();

    public BigImageBeforeAfterSource(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Identity rests on filePath alone. The decoder, bitmaps and sizes play no part, so two
     * sources for the same path count as the same key in hashed collections.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return Objects.equals(this.filePath, ((BigImageBeforeAfterSource) obj).filePath);
    }

    public final Bitmap createRegionBitmap(RectF rectF) {
        int degree = this.rotateDegree;
        // A quarter-turn rotation swaps the axes, and each side gets 10 extra pixels. For a
        // 200x100 rectangle, 90 degrees gives a 110x210 bitmap and 0 degrees gives 210x110.
        if (degree == 90 || degree == 270) {
            return Bitmap.createBitmap(((int) rectF.height()) + 10, ((int) rectF.width()) + 10, this.decodeOptions.inPreferredConfig);
        }
        return Bitmap.createBitmap(((int) rectF.width()) + 10, ((int) rectF.height()) + 10, this.decodeOptions.inPreferredConfig);
    }

    /**
     * The old region bitmap is recycled before its replacement exists, so nothing may still draw
     * from it once this call starts.
     */
    public final void resetRegionBitmap(RectF rectF) {
        Bitmap bitmap = this.regionBitmap;
        if (bitmap != null) {
            bitmap.recycle();
        }
        Bitmap createRegionBitmap = createRegionBitmap(rectF);
        this.regionBitmap = createRegionBitmap;
        this.canvas.setBitmap(createRegionBitmap);
        // This is the scale that fits the whole original image into the rectangle. For a 1080x720
        // rectangle and a 4000x3000 image, min(0.27, 0.24) gives 0.24.
        this.initialScale = Math.min(rectF.width() / ((float) this.originalWidth), rectF.height() / ((float) this.originalHeight));
    }

    public final void logDebugInfo() {
        ThLogger thLogger = LOG;
        thLogger.debug("ImageFilePath: " + this.filePath);
        thLogger.debug("RotateDegree: " + this.rotateDegree);
        thLogger.debug("OriginalBitmapSize: " + this.originalWidth + "x" + this.originalHeight);
        thLogger.debug("InitialScale: " + this.initialScale);
        StringBuilder builder = new StringBuilder();
        builder.append("ThumbnailBitmapSize: ");
        // This needs a non-null thumbnail. Its byte count is formatted through
        // PathUtils.formatSize.
        builder.append(this.thumbnail.getWidth());
        builder.append("x");
        builder.append(this.thumbnail.getHeight());
        builder.append(", RAM size: ");
        Bitmap bitmap = this.thumbnail;
        builder.append(PathUtils.formatSize(1, bitmap.getByteCount()));
        thLogger.debug(builder.toString());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new Object[]{this.filePath});
    }
}
