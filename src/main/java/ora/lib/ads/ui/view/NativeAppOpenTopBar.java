/*
 * Top bar of the native app-open screen, holding a continue label, a spinner and a next icon. It
 * starts with only the spinner showing. NativeAppOpenActivity resets it to that state, clears
 * finished and posts a delayed task on it for the remote-configured loading time. Taps on the
 * v_content area go to a listener built from this bar, and the activity sets the callback.
 */
package ora.lib.ads.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import antivirus.security.clean.master.battery.ora.R;

import com.google.android.material.datepicker.q_2;
import com.welvelix.common.ui.view.CircularProgressBar;

public class NativeAppOpenTopBar extends FrameLayout {
    public final TextView continueText;
    public final CircularProgressBar progressBar;
    public final ImageView nextIcon;
    public ClickCallback callback;

    /**
     * Cleared by NativeAppOpenActivity when its loading period starts.
     */
    public boolean finished;

    public NativeAppOpenTopBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View itemRoot = LayoutInflater.from(context).inflate(R.layout.view_native_app_open_top_bar, this);
        continueText = itemRoot.findViewById(R.id.tv_continue);
        progressBar = itemRoot.findViewById(R.id.pb_loading);
        nextIcon = itemRoot.findViewById(R.id.iv_next);

        // Unlike the countdown button's ring, this spinner shows no measured progress.
        progressBar.setIndeterminate(true);

        {
            // Initial loading look; the activity sets the same views again before posting its
            // delayed task.
            continueText.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            nextIcon.setVisibility(View.GONE);
        }

        itemRoot.findViewById(R.id.v_content).setOnClickListener(new q_2(this, 2));
    }

    public void setCallback(ClickCallback callback) {
        this.callback = callback;
    }

    public interface ClickCallback {
    }
}
