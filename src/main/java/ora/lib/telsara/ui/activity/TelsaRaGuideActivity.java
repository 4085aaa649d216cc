/*
 * Shows the one-time intro for notification clean. It marks the guide as shown as soon as it is
 * created, in the same "notification_clean" preferences file the main screen checks. It also
 * starts a deferred step on the description text, wires the open-clean and close buttons, and sets
 * a listener on the root view after creation. When the activity is destroyed it stops the star
 * view's animator.
 */
package ora.lib.telsara.ui.activity;

import ad.appopen.AdActivityCallbacks;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import antivirus.security.clean.master.battery.ora.R;

import app.main.listeners.CancelClickListener;
import app.main.listeners.TelsaRaClickListener;

import callback.ExactAlarmCallback;

import com.airbnb.lottie.LottieAnimationView;
import com.moloco.sdk.acm.eventprocessing.k_2;

import usage.NetworkUsageRecorder;

import mvp.AppView;

import viewsupport.ViewSupport;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.telsara.ui.view.ShiningStarView;

/**
 * One-time intro screen for notification clean. TelsaRaMainActivity opens it while the
 * "notification_clean_show_guide" flag is false.
 */
public class TelsaRaGuideActivity extends AppBaseActivity<AppView> implements AdActivityCallbacks {

    public final Handler handler = new Handler(Looper.getMainLooper());
    public TextView guideDescView;
    public LottieAnimationView guideAnimationView;
    public ShiningStarView starView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_clean_guide);
        NetworkUsageRecorder networkUsageRecorder = NetworkUsageRecorder.getInstance(this);

        // Do not show guide again
        SharedPreferences sharedPreferences =
                networkUsageRecorder.context.getSharedPreferences("notification_clean", Context.MODE_PRIVATE);
        // The flag is written on creation, before the user taps anything, so leaving this screen
        // in any way still counts as having seen the guide.
        SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
        if (editor != null) {
            // TelsaRaMainActivity reads this key with a default of false and opens this guide
            // again while the key is missing or false.
            editor.putBoolean("notification_clean_show_guide", true);
            editor.apply();
        }

        // Guide animation
        guideAnimationView = findViewById(R.id.lav_guide);
        guideDescView = findViewById(R.id.tv_guide_desc);
        // Posting to the view defers the step until the view has been attached and laid out,
        // rather than running it during onCreate.
        guideDescView.post(new k_2(this, 3));

        // Open clean button
        findViewById(R.id.btn_open_clean).setOnClickListener(
                new TelsaRaClickListener(this, 1));

        // Close button
        findViewById(R.id.btn_close).setOnClickListener(
                new CancelClickListener(this, 1));

        starView = findViewById(R.id.star_view);
    }

    @Override
    public final void onDestroy() {
        ShiningStarView starView = this.starView;
        // starView is read without a null check, so the layout must contain R.id.star_view.
        ValueAnimator animator = starView.animator;
        if (animator != null) {
            // Cancelling stops the animator from driving the star view after the activity is gone.
            // Nulling the field then marks it as stopped, so the check above skips it next time.
            animator.cancel();
            starView.animator = null;
        }

        super.onDestroy();
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        View vRoot = findViewById(R.id.v_root);
        // Runs in onPostCreate so that the content view set in onCreate already exists when the
        // root view is looked up.
        ViewSupport.Impl.setListener(vRoot, new ExactAlarmCallback());
    }

    public static final int DEFAULT_VALUE = 0;
}
