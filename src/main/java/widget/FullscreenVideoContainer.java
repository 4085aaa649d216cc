package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/** Holds a page's video shown full screen; it takes every touch so none reach the page below. */
public final class FullscreenVideoContainer extends FrameLayout {
    public FullscreenVideoContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
