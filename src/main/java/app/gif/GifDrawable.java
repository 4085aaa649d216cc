/*
 * Wraps GIF bytes in a drawable that shows only their first frame, decoded lazily by FrameLoader
 * on the first draw or size query and kept for later calls. The buffer passes unchanged through
 * GifState and GifDecoder, so the complete data stays readable from the same object.
 */
package app.gif;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import java.nio.ByteBuffer;

/**
 * A drawable made from GIF data. It keeps the whole data (state.loader.decoder.data), which the
 * byte encoders hand on unchanged, and draws the first frame.
 */
public class GifDrawable extends Drawable {
    public final GifState state;
    /**
     * Bitmap filtering smooths the frame when it is scaled to the bounds.
     */
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public GifDrawable(ByteBuffer data) {
        this.state = new GifState(new FrameLoader(new GifDecoder(data)));
    }

    public static final class GifState {
        public final FrameLoader loader;

        public GifState(FrameLoader loader) {
            this.loader = loader;
        }
    }

    public static final class FrameLoader {
        public final GifDecoder decoder;
        private Bitmap firstFrame;

        public FrameLoader(GifDecoder decoder) {
            this.decoder = decoder;
        }

        /** The first frame, decoded once from the data; null when the data cannot be decoded. */
        public Bitmap getFirstFrame() {
            if (firstFrame == null) {
                // A read-only view with its own position, rewound to the start, copies every byte
                // up to the limit without moving the shared buffer's position.
                ByteBuffer buffer = decoder.data.asReadOnlyBuffer();
                buffer.rewind();
                byte[] bytes = new byte[buffer.remaining()];
                buffer.get(bytes);
                // When decoding fails the field stays null, so the next call tries again.
                firstFrame = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
            return firstFrame;
        }
    }

    public static final class GifDecoder {
        public final ByteBuffer data;

        public GifDecoder(ByteBuffer data) {
            this.data = data;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Bitmap frame = state.loader.getFirstFrame();
        if (frame != null) {
            // A null source rect stretches the whole frame over the bounds.
            canvas.drawBitmap(frame, null, getBounds(), paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        Bitmap frame = state.loader.getFirstFrame();
        // -1 tells callers the drawable has no intrinsic size.
        return frame == null ? -1 : frame.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        Bitmap frame = state.loader.getFirstFrame();
        return frame == null ? -1 : frame.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reported for every frame, whatever its pixels.
        return PixelFormat.TRANSLUCENT;
    }
}
