package tabs;

import android.view.MotionEvent;
import android.view.View;

/**
 * Swallows every touch, so a pager whose swiping is turned off cannot be dragged.
 */
public final class BlockingTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
