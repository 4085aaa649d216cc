/*
 * Builds a before/after comparison view from an inflated layout holding a photo surface, a
 * draggable slider, a text indicator and a scanning overlay. The constructor styles the slider
 * line, thumb drawable and backgrounds from XML attributes, then hands slider events to a
 * BeforeAfterListener. onLayout keeps the slider's travel limits in step with the view size and
 * sizes the thumb once, while reset puts slider and photo back at the start and frees both image
 * sources.
 */
package ora.lib.jalrivia.ui.view.beforeafterlayout;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import antivirus.security.clean.master.battery.ora.R;

import beforeafter.BeforeAfterListener;
import app.beforeafter.BigImageBeforeAfterSource;

import app.eventbus.StyleableIds;

import drawables.DrawableUtils;

import utils.DensityUtils;

public class BeforeAfterCompareView extends FrameLayout {

    public static final int DEFAULT_MODE = 0;
    public final BeforeAfterSlider slider;
    public final BeforeAfterImageView imageView;
    public final BeforeAfterTextIndicator textIndicator;
    public final View scanningView;
    /**
     * Fraction of the view height given to the slider thumb on first layout; 0.2 when the
     * attribute is absent.
     */
    public final float thumbHeightRatio;
    /**
     * True until the first layout and again after reset, so the thumb height is recomputed only
     * then rather than on every layout pass.
     */
    public boolean firstLayout = true;
    public ObjectAnimator animator;

    public BeforeAfterCompareView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View view = LayoutInflater.from(context).inflate(R.layout.view_photo_compress_before_after, this);
        BeforeAfterImageView beforeAfterImageView = (BeforeAfterImageView) view.findViewById(R.id.v_before_after_photo_view);
        this.imageView = beforeAfterImageView;
        this.slider = view.findViewById(R.id.v_before_after_slider);
        BeforeAfterTextIndicator beforeAfterTextIndicator = view.findViewById(R.id.v_before_after_text_indicator);
        this.textIndicator = beforeAfterTextIndicator;
        View scanning = view.findViewById(R.id.v_scanning);
        this.scanningView = scanning;
        // The numeric indices are attribute positions within R.styleable.BeforeAfterCompareView;
        // closing the TypedArray hands it back for reuse.
        try (TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BeforeAfterCompareView)) {
            // A missing line color falls back to -1 and a missing line width to 2dp.
            int lineColor = typedArray.getColor(1, -1);
            int lineWidth = typedArray.getDimensionPixelSize(3, DensityUtils.dpToPx(2.0f));
            ViewGroup.LayoutParams layoutParams = this.slider.thumb.getLayoutParams();
            layoutParams.width = lineWidth;
            this.slider.thumb.setLayoutParams(layoutParams);
            this.slider.thumb.setBackgroundColor(lineColor);
            // A background resource, when given, replaces the plain color set just above.
            if (typedArray.hasValue(2)) {
                this.slider.thumb.setBackgroundResource(typedArray.getResourceId(2, 0));
            }
            this.slider.setSeekBarThumbImageDrawable(DrawableUtils.getDrawable(context, typedArray.getResourceId(4, R.drawable.img_vector_photo_compress_slider_thumb)));
            // One color fills both the photo surface and the scanning overlay, so the two match.
            int backgroundColor = typedArray.getColor(0, -1);
            beforeAfterImageView.setPhotoBackgroundColor(backgroundColor);
            scanning.setBackgroundColor(backgroundColor);
            this.thumbHeightRatio = typedArray.getFloat(5, 0.2f);
        }
        this.slider.setListener(new BeforeAfterListener(this));
    }

    // Moves the slider back to the start and releases both images
    public final void reset() {
        // Makes the next onLayout recompute the thumb height.
        this.firstLayout = true;
        this.textIndicator.setSliderPosition(0.0f);
        this.slider.setTranslationX(0.0f);
        BeforeAfterSlider beforeAfterSlider = this.slider;
        beforeAfterSlider.offsetX = 0.0f;
        beforeAfterSlider.offsetY = 0.0f;
        BeforeAfterImageView beforeAfterImageView = this.imageView;
        BeforeAfterImageView.LOGGER.debug("==> reset");
        // The matrix, split offset and render task are cleared before the lock is taken; only the
        // two sources are changed under it.
        beforeAfterImageView.matrix.reset();
        beforeAfterImageView.sliderOffset = 0.0f;
        beforeAfterImageView.renderTask = null;
        beforeAfterImageView.needsRender = false;
        boolean released = false;
        // Holding the image view's lock means any code that takes the same lock cannot see a
        // source while its bitmaps are being recycled and the field cleared.
        synchronized (beforeAfterImageView.lock) {
            BigImageBeforeAfterSource beforeSource = beforeAfterImageView.beforeRenderer;
            if (beforeSource != null) {
                Bitmap regionBitmap = beforeSource.regionBitmap;
                if (regionBitmap != null) {
                    regionBitmap.recycle();
                }
                Bitmap thumbnail = beforeSource.thumbnail;
                if (thumbnail != null) {
                    thumbnail.recycle();
                }
                // Each source is marked released and unlinked from the view, so the view no longer
                // reaches its bitmaps.
                beforeSource.sampleBitmap = null;
                beforeSource.released = true;
                beforeAfterImageView.beforeRenderer = null;
                released = true;
            }
            BigImageBeforeAfterSource afterSource = beforeAfterImageView.afterRenderer;
            if (afterSource != null) {
                Bitmap regionBitmap = afterSource.regionBitmap;
                if (regionBitmap != null) {
                    regionBitmap.recycle();
                }
                Bitmap thumbnail = afterSource.thumbnail;
                if (thumbnail != null) {
                    thumbnail.recycle();
                }
                afterSource.sampleBitmap = null;
                afterSource.released = true;
                beforeAfterImageView.afterRenderer = null;
                released = true;
            }
        }
        // A redraw is requested only when a source was actually released, so resetting an empty
        // view draws nothing.
        if (released) {
            beforeAfterImageView.requestRedraw();
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int height = bottom - top;
        // The slider may move half the width either way; a 1080px-wide view gives a limit of 540.
        int halfWidth = (right - left) / 2;
        double heightValue = (double) height;
        this.slider.setDistanceXMax(halfWidth);
        BeforeAfterSlider beforeAfterSlider = this.slider;
        // The thumb stays between 10% and 80% of the height: a 2000px-tall view gives minY 200 and
        // maxY 1600.
        beforeAfterSlider.maxY = (int) (heightValue * 0.8d);
        beforeAfterSlider.minY = (int) (heightValue * 0.1d);
        if (this.firstLayout) {
            this.firstLayout = false;
            // With a 2000px height and the default ratio 0.2, the thumb is 400px tall.
            beforeAfterSlider.setHeightOfThumb(((float) height) * this.thumbHeightRatio);
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    public void setDebugMode(boolean debugMode) {
        this.imageView.setDebugMode(debugMode);
    }
}
