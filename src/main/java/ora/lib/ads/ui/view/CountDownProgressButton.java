/*
 * Round close button for ad screens that inflates a countdown number, a 0–100 progress ring and a
 * close icon. ButtonCountDownTimer updates these views, sets finished and, through the callback
 * set by the host activity, enables closing. Clicks anywhere on the inflated view go to a listener
 * built from this button.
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

import com.google.android.material.datepicker.p_2;
import com.welvelix.common.ui.view.CircularProgressBar;

public class CountDownProgressButton extends FrameLayout {
    public final TextView numberText;
    public final CircularProgressBar progressBar;
    public final ImageView closeIcon;

    /**
     * Held here for the timer that drives the views.
     */
    public ButtonCountDownTimer countDownTimer;
    public FinishCallback callback;

    /**
     * Set to true by the timer's onFinish once the close icon shows.
     */
    public boolean finished;

    public CountDownProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View itemRoot = LayoutInflater.from(context).inflate(R.layout.view_count_down_progress_button, this);
        numberText = itemRoot.findViewById(R.id.tv_number);
        progressBar = itemRoot.findViewById(R.id.pb_loading);
        closeIcon = itemRoot.findViewById(antivirus.security.clean.master.battery.ora.R.id.iv_close);

        // A determinate ring with max 100 takes the timer's percentage directly.
        progressBar.setIndeterminate(false);
        progressBar.setMax(100);

        {
            // Initial state: the ring is visible, while the number and close icon stay hidden
            // until the timer ticks or finishes.
            numberText.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            closeIcon.setVisibility(View.GONE);
        }

        itemRoot.setOnClickListener(new p_2(this, 1));
    }

    public void setCallback(FinishCallback callback) {
        this.callback = callback;
    }

    public interface FinishCallback {
    }
}
