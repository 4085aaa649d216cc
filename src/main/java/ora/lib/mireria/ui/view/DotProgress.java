/*
 * Circular progress widget that inflates a dots image and a progress number. It keeps the state
 * ScanAnimationListener reads: radius, paused and callBack. onSizeChanged derives radius from the
 * padded size, and detaching drops the callback and stops a running animator.
 */
package ora.lib.mireria.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import antivirus.security.clean.master.battery.ora.R;

@SuppressWarnings({"WeakerAccess", "unused"})
public class DotProgress extends FrameLayout {

	// ScanAnimationListener casts any instance to JunkCleaningViewCallback.
	public interface CallBack {

	}

	public final ImageView dotsView;
	public final TextView progressText;

	public ValueAnimator animator;

	public float radius = 0;

	public boolean paused = false;
	public CallBack callBack;


	public DotProgress(Context context, AttributeSet attrs) {
		super(context, attrs);
		View root = LayoutInflater.from(context).inflate(R.layout.view_dot_pregress, this);
		dotsView = root.findViewById(R.id.iv_dots);
		progressText = root.findViewById(R.id.tv_progress_num);
	}

	@Override
	public final void onDetachedFromWindow() {
		// With callBack null, a later end of the scan animation does no masking work.
		callBack = null;
		if (animator != null && animator.isRunning()) {
			animator.cancel();
			animator = null;
		}
		super.onDetachedFromWindow();
	}

	@Override
	public final void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
		int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
		// 45% of the smaller content side: a 200 x 300 view with 10 px padding on each side has
		// 180 x 280 content and a radius of 81.
		radius = Math.min(contentWidth, contentHeight) * 0.45f;
	}

	public void setCallBack(CallBack callBack) {
		this.callBack = callBack;
	}
}
