package ora.lib.jalrivia.ui.view.beforeafterlayout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.beforeafter.HorizontalSliderTouchListener;
import app.beforeafter.SliderDragTouchListener;

/**
 * The split line of the compare view with its handle. It spans the whole view and is moved by its
 * horizontal translation: 0 is the middle, at most distanceXMax either way. The handle can also be
 * dragged up and down between minY and maxY.
 */
public class BeforeAfterSlider extends FrameLayout {

    /** Told of the slider's moves; the touch listeners read its owner. */
    public interface OnSlideListener {
    }

    /** The vertical line. */
    public final View thumb;
    /** The round handle on the line. */
    public final ImageView handleView;
    public OnSlideListener onSlideListener;
    public float offsetX;
    public float offsetY;
    public int distanceXMax;
    public int maxY;
    public int minY;
    public float maxDragOffset;
    public float minDragOffset;
    public float lastTouchX;
    public float lastTouchY;

    public BeforeAfterSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.thumb = new View(context);
        addView(this.thumb, new LayoutParams(4, LayoutParams.MATCH_PARENT, Gravity.CENTER_HORIZONTAL));
        this.handleView = new ImageView(context);
        addView(this.handleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        this.thumb.setOnTouchListener(new HorizontalSliderTouchListener(this));
        this.handleView.setOnTouchListener(new SliderDragTouchListener(this));
    }

    public void setListener(OnSlideListener listener) {
        this.onSlideListener = listener;
    }

    public void setSeekBarThumbImageDrawable(Drawable drawable) {
        this.handleView.setImageDrawable(drawable);
    }

    public void setDistanceXMax(int distanceXMax) {
        this.distanceXMax = distanceXMax;
    }

    public void setHeightOfThumb(float height) {
        LayoutParams params = (LayoutParams) this.handleView.getLayoutParams();
        params.height = (int) height;
        params.width = (int) height;
        this.handleView.setLayoutParams(params);
    }

    /** Moves the slider by dx within its range; returns how far it really moved. */
    public float moveSliderBy(float dx) {
        float current = getTranslationX();
        float target = Math.max(-this.distanceXMax, Math.min(this.distanceXMax, current + dx));
        setTranslationX(target);
        this.offsetX = target;
        return target - current;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The handle sits in the middle; its centre may move between minY and maxY.
        float middle = (bottom - top) / 2.0f;
        this.minDragOffset = middle - this.maxY;
        this.maxDragOffset = middle - this.minY;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
