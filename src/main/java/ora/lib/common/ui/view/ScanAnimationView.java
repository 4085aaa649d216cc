package ora.lib.common.ui.view;

import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Property;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A scanning picture: the first image is drawn whole and the second image is laid over it and
 * shown only above the scan line, whose position ({@link #SCAN_POSITION}, in pixels from the top)
 * the scan animators move up and down. With alternate images set, each pass swaps the pair.
 */
public class ScanAnimationView extends FrameLayout {

    public static final Property<ScanAnimationView, Integer> SCAN_POSITION =
            new Property<ScanAnimationView, Integer>(Integer.class, "scanPosition") {
                @Override
                public Integer get(ScanAnimationView view) {
                    return view.scanPosition;
                }

                @Override
                public void set(ScanAnimationView view, Integer value) {
                    view.setScanPosition(value);
                }
            };

    public final ImageView firstImageView;
    public final ImageView secondImageView;
    public int firstImageRes;
    public int secondImageRes;
    public int firstAltImageRes;
    public int secondAltImageRes;
    public boolean showingAltImages;
    public AnimatorSet scanAnimator;
    public AnimatorSet swapAnimator;
    public int scanPosition;

    public ScanAnimationView(Context context) {
        this(context, null);
    }

    public ScanAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        firstImageView = new ImageView(context);
        firstImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(firstImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        secondImageView = new ImageView(context);
        secondImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(secondImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Sets the pictures: the base, the one revealed by the scan, and optional alternates (0 for none). */
    public void setImages(int firstRes, int secondRes, int firstAltRes, int secondAltRes) {
        firstImageRes = firstRes;
        secondImageRes = secondRes;
        firstAltImageRes = firstAltRes;
        secondAltImageRes = secondAltRes;
        showingAltImages = false;
        if (firstRes != 0) {
            firstImageView.setImageResource(firstRes);
        }
        if (secondRes != 0) {
            secondImageView.setImageResource(secondRes);
        }
    }

    public void setScanPosition(int position) {
        scanPosition = position;
        secondImageView.setClipBounds(new Rect(0, 0, getWidth(), Math.max(0, position)));
        secondImageView.invalidate();
    }

    /** Stops both loops without letting them restart themselves. */
    public void stopAnimation() {
        for (AnimatorSet set : new AnimatorSet[]{scanAnimator, swapAnimator}) {
            if (set != null) {
                set.removeAllListeners();
                set.end();
            }
        }
        scanAnimator = null;
        swapAnimator = null;
    }

    public void stopScan() {
        stopAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }
}
