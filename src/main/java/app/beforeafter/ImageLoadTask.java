/*
 * Reads each image file twice: first only its size and EXIF orientation, then a sampled ARGB_8888
 * decode that is rotated upright and stored on the source along with its upright full size. The
 * task runs on a worker thread. The callback is then posted to the image view, and it decides
 * whether the result is still wanted.
 */
package app.beforeafter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;

import ora.lib.jalrivia.ui.view.beforeafterlayout.BeforeAfterImageView;

/**
 * Decodes the before and after images for the compare view off the main thread (sampled down to
 * at most 2048 px a side and turned upright by their EXIF orientation), then posts the result to
 * the callback.
 */
public final class ImageLoadTask implements Runnable {
    public static final int MAX_SIDE = 2048;

    public final BeforeAfterImageView imageView;
    public final BigImageBeforeAfterSource beforeSource;
    public final BigImageBeforeAfterSource afterSource;
    public final ImageLoadCallback callback;

    public ImageLoadTask(BeforeAfterImageView imageView, BigImageBeforeAfterSource beforeSource,
                         BigImageBeforeAfterSource afterSource, ImageLoadCallback callback) {
        this.imageView = imageView;
        this.beforeSource = beforeSource;
        this.afterSource = afterSource;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The && stops at the first failure, so when the before image fails, the after image is
        // never decoded.
        boolean success = load(beforeSource) && load(afterSource);
        // View.post runs the callback on the main thread; success is captured as an effectively
        // final local for the lambda.
        imageView.post(() -> callback.onLoaded(beforeSource, afterSource, success));
    }

    public static boolean load(BigImageBeforeAfterSource source) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.filePath, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            BigImageBeforeAfterSource.LOG.error("Fail to decode bounds: " + source.filePath, null);
            return false;
        }
        int degree = 0;
        try {
            degree = new ExifInterface(source.filePath).getRotationDegrees();
        } catch (IOException | RuntimeException e) {
            BigImageBeforeAfterSource.LOG.warn("Fail to read orientation", e);
        }
        source.rotateDegree = degree;
        // Sizes are stored upright: a 4000x3000 file tagged with 90 degrees gives originalWidth
        // 3000 and originalHeight 4000.
        boolean swap = degree == 90 || degree == 270;
        source.originalWidth = swap ? bounds.outHeight : bounds.outWidth;
        source.originalHeight = swap ? bounds.outWidth : bounds.outHeight;

        // The sample size is a power of two chosen from the longer side by integer division. For
        // 6000 px the loop checks 6000, then 3000 (still above 2048), then 1500, so the sample is
        // 4.
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        source.decodeOptions = options;
        Bitmap bitmap = BitmapFactory.decodeFile(source.filePath, options);
        if (bitmap == null) {
            BigImageBeforeAfterSource.LOG.error("Fail to decode: " + source.filePath, null);
            return false;
        }
        if (degree != 0) {
            Matrix rotate = new Matrix();
            rotate.postRotate(degree);
            Bitmap upright = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), rotate, true);
            // createBitmap may hand back the same bitmap, and that one must not be recycled.
            if (upright != bitmap) {
                bitmap.recycle();
            }
            bitmap = upright;
        }
        // thumbnail and sampleBitmap refer to one bitmap; the callback frees it through thumbnail.
        source.thumbnail = bitmap;
        source.sampleBitmap = bitmap;
        source.canvas = new Canvas();
        return true;
    }
}
