/*
 * Lets the first child keep a horizontal drag it can still scroll by asking ancestors not to
 * intercept, and lifts that request when the gesture ends; every event still goes to the normal
 * dispatch.
 */
package ora.security.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

public class HomeButtonRelativeLayout extends RelativeLayout {
    public float downX;

    public float downY;

    public HomeButtonRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // Keeps horizontal drags for the first child while it can still scroll that way.
    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Adding 0.5 before truncating rounds non-negative coordinates to the nearest
                // pixel, e.g. 10.6 becomes 11.
                downX = (int) (event.getX() + 0.5f);
                downY = (int) (event.getY() + 0.5f);
                break;
            case MotionEvent.ACTION_MOVE:
                int eventX = (int) (event.getX() + 0.5f);
                int eventY = (int) (event.getY() + 0.5f);
                float dx = eventX - downX;

                float dy = eventY - downY;

                View view = getChildAt(0);

                boolean canView = false;
                // A rightward drag (dx > 0) counts only if the child can still scroll toward its
                // start (-1); a leftward one needs room toward its end (1).
                if (view.canScrollHorizontally(-1) && dx > 0) {
                    canView = true;
                }
                if (view.canScrollHorizontally(1) && dx < 0) {
                    canView = true;
                }

                // Only a mostly horizontal drag claims the gesture, e.g. dx -30 against dy 10.
                if ((Math.abs(dx) > Math.abs(dy)) && canView) {
                    requestDisallowInterceptTouchEvent(true);
                }
                break;
            // Releasing the request lets the next gesture start with normal interception.
            case MotionEvent.ACTION_UP:
                requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_CANCEL:
                requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(event);
    }

}
