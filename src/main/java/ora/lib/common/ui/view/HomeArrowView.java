package ora.lib.common.ui.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import antivirus.security.clean.master.battery.ora.R;

/**
 * The small down arrow under the home screen's main card that points at the feature list. The
 * home screen keeps its bobbing animation in {@link #animator}.
 */
public class HomeArrowView extends FrameLayout {
    public final ImageView arrow;
    public ObjectAnimator animator;

    public HomeArrowView(Context context) {
        this(context, null);
    }

    public HomeArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        arrow = new ImageView(context);
        arrow.setImageResource(R.drawable.ic_vector_home_arrow_down);
        addView(arrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
