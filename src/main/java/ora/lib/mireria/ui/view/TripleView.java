/*
 * Stage indicator built as a vertical, centred layout holding one inflated 50 dp item. The item
 * has an icon, an empty and a full circle, a scan layer, a result layer and a progress layer.
 * startRotation switches to the full circle and spins it endlessly, and setNumber flips from the
 * scan layer to the result layer showing a count. The progress setters update the progress number
 * text.
 */
package ora.lib.mireria.ui.view;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import antivirus.security.clean.master.battery.ora.R;

import utils.DensityUtils;

@SuppressWarnings({"unused", "SameParameterValue", "WeakerAccess"})
public class TripleView extends LinearLayout {

    public final ImageView emptyCircle;
    public final ImageView iconView;
    public final ImageView circle;

    public final FrameLayout progressLayer;

    public ObjectAnimator rotateAnimator;
    public final long rotateDuration = 1000;

	public TripleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		View rootView;
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		// Inflated with no parent, so the item's own root layout params are dropped and addView
		// sizes it to a 50 dp square.
		rootView = View.inflate(context, R.layout.view_item_triple, null);
        int defaultSize = DensityUtils.dpToPx(50);
		addView(rootView, new LayoutParams(defaultSize, defaultSize));
        emptyCircle = findViewById(R.id.iv_circle_empty);
        circle = findViewById(R.id.iv_circle);
        iconView = findViewById(R.id.iv_icon);
		scanLayer = findViewById(R.id.rl_scan);
		resultLayer = findViewById(R.id.rl_result);
		numberText = findViewById(R.id.tv_num);
        progressLayer = findViewById(R.id.fl_progress);
        // Progress starts hidden; startRotation hides it again.
        progressLayer.setVisibility(GONE);
		progressNumText = findViewById(R.id.tv_progress_num);
    }

    // Declared after the constructor but, being final, still assigned exactly once there.
    public final RelativeLayout scanLayer;
    public final RelativeLayout resultLayer;
    public final TextView numberText;

    public final TextView progressNumText;

    public final void startRotation() {
        progressLayer.setVisibility(GONE);
        circle.setVisibility(VISIBLE);
        emptyCircle.setVisibility(GONE);
        iconView.setAlpha(1.0f);

        // Built once and reused; one turn runs from 0 to 359 degrees in rotateDuration ms and
        // repeats forever at constant speed.
        if (rotateAnimator == null) {
            rotateAnimator = ObjectAnimator.ofFloat(circle, ROTATION, 0, 359);
            rotateAnimator.setDuration(rotateDuration);
            rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
            rotateAnimator.setInterpolator(new LinearInterpolator());
        }
        // Skipping an animator that has already started keeps repeated calls from restarting the
        // spin.
        if (rotateAnimator != null && !rotateAnimator.isStarted()) {
            rotateAnimator.start();
        }
    }

    @Deprecated
	public void setNumber(int number) {
		numberText.setText(String.valueOf(number));

		AnimatorSet set1 = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.anim.flip_anim_in);
		AnimatorSet set2 = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.anim.flip_anim_out);
		// A large camera distance flattens the perspective of the flip; at density 3 it is 4800.
		float scale = getResources().getDisplayMetrics().density * 1600;
		scanLayer.setCameraDistance(scale);
		resultLayer.setCameraDistance(scale);
		// The out animation runs on the scan layer and the in animation on the result layer, which
		// is shown after both start.
		set2.setTarget(scanLayer);
		set1.setTarget(resultLayer);
		set2.start();
		set1.start();
		resultLayer.setVisibility(VISIBLE);
	}

	public void setProgressNum(int progressNum) {
		progressNumText.setText(String.valueOf(progressNum));
    }

	public void setProgressNumColor(int color) {
		progressNumText.setTextColor(color);
    }
}
