/*
 * Cleaning screen that inflates a dot progress, a process view and a hints text, and links the dot
 * progress back to itself through a JunkCleaningViewCallback. That link lets ScanAnimationListener
 * reach this view's hints text and maskingView when the dot animation ends. maskingView and
 * presenter are not set here. Both must be assigned before masking runs, since they are used
 * without a null check.
 */
package ora.lib.mireria.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import antivirus.security.clean.master.battery.ora.R;

import ora.lib.common.ui.view.MaskingView;

import ui.mireria.listeners.CleanJunkActivityRef;

@SuppressWarnings({"unused", "WeakerAccess"})
public class JunkCleaningView extends FrameLayout {

	public final DotProgress dotProgress;
	public final JunkProcessView processView;
	public final TextView hintsText;
	// Once the mask covers the screen, the cleaning animation is done: this view hides and the activity may
	// show its result.
	public final MaskingView.MaskingCallback maskingCallback;
	public MaskingView maskingView;

	@SuppressWarnings("unused")
    public CleanJunkActivityRef presenter;

	public JunkCleaningView(Context context, AttributeSet attrs) {
		super(context, attrs);
		maskingCallback = new MaskingView.MaskingCallback() {
			@Override
			public void onMaskingFull() {
				JunkCleaningView.this.setVisibility(View.GONE);
				// Reaches the activity through presenter, which must be set by now.
				presenter.activity.taskCompleted = true;
			}

			@Override
			public void onMasking(float progress) {

			}
		};
		DotProgress.CallBack callback = new JunkCleaningViewCallback(this);
		View rootView = inflate(context, R.layout.view_junk_cleaning, this);
		dotProgress = rootView.findViewById(R.id.dot_progress_bar);
		processView = rootView.findViewById(R.id.process_view);
		hintsText = rootView.findViewById(R.id.tv_hints);
		dotProgress.setCallBack(callback);
	}

	/**
	 * Define JunkCleaningView callbacks
	 */
	static class JunkCleaningViewCallback implements DotProgress.CallBack {
		/**
		 * Back reference that ScanAnimationListener follows to the hints text, dot progress and
		 * masking view.
		 */
		final JunkCleaningView cleaningView;

		JunkCleaningViewCallback(JunkCleaningView cleaningView) {
			this.cleaningView = cleaningView;
		}
	}
}
