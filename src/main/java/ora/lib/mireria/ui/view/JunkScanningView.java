/*
 * Scanning screen that inflates a process row and a Lottie animation and exposes both.
 */
package ora.lib.mireria.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import antivirus.security.clean.master.battery.ora.R;

import com.airbnb.lottie.LottieAnimationView;

@SuppressWarnings({"WeakerAccess", "unused"})
public class JunkScanningView extends FrameLayout {
	public final JunkProcessView processView;
    public final LottieAnimationView animationView;

	public JunkScanningView(Context context, AttributeSet attrs) {
		super(context, attrs);
		View rootView = LayoutInflater.from(context).inflate(R.layout.view_junk_scanning, this);
		processView = rootView.findViewById(R.id.junkProcess);
		// Looked up on this view rather than on rootView; inflate attached the layout here and
		// returned this, so both find the same child.
		animationView = findViewById(R.id.lottie_animation);
	}
}
