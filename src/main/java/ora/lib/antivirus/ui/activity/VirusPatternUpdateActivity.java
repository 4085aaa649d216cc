/*
 * Screen for updating virus patterns: onCreate binds the views and asks the presenter to start the
 * update, and the presenter then drives the screen through the show methods of
 * VirusPatternUpdateView. showUpdating loops an animation and stamps the start time;
 * showUpdateComplete runs a four-second progress count before revealing the result;
 * showNoUpdateNeeded shows the up-to-date state no sooner than two seconds after that stamp;
 * showUpdateFailed offers a retry. Both result states read the pattern version from the
 * "virus_scan" preferences, and leaving the screen goes through an interstitial ad first.
 */
package ora.lib.antivirus.ui.activity;

import ad.appopen.AdActivityCallbacks;
import ad.appopen.AdManager;

import adtype.AdType;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.c0_2;

import app.ui.listeners.VirusPatternAlphaListener;
import app.ui.listeners.VirusPatternFadeListener;
import app.ui.listeners.VirusPatternProgressListener;
import app.ui.listeners.VirusPatternScaleListener;

import app.bridge.ActivityClickDispatcher;
import app.bridge.ActivityFinishClickDispatcher;
import app.bridge.BreakInClickDispatcher;
import app.bridge.MultiViewClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import antivirus.security.clean.master.battery.ora.R;
import com.welvelix.common.ui.view.TitleBar;

import contract.PresenterView;
import contract.VirusPatternUpdateView;

import app.util.InterstitialUtils;

import mvp.RequiresPresenter;

import ora.lib.antivirus.ui.presenter.VirusPatternUpdatePresenter;
import ora.lib.common.ui.activity.PerformCleanActivity;

import utils.DensityUtils;
import utils.PackageUtils;

/**
 * Activity for monitoring and displaying virus pattern database update progress.
 * <p>
 * This activity provides visual feedback during virus pattern definition updates, 
 * showing different states including updating in progress, update completion, 
 * failure situations, and up-to-date statuses. It uses Lottie animations and 
 * interactive UI elements to communicate update progress to users.
 * </p>
 */
@RequiresPresenter(VirusPatternUpdatePresenter.class)
public class VirusPatternUpdateActivity extends PerformCleanActivity<PresenterView> implements VirusPatternUpdateView, AdActivityCallbacks {
    
    // region Identifiers & Configuration

    public static final int NO_FLAGS = 0;
    /**
     * Main-thread handler for the delayed switch to the up-to-date state; onDestroy clears it so
     * nothing posted here reaches views after destruction.
     */
    public final Handler handler2 = new Handler(Looper.getMainLooper());

    // endregion

    // region Components

    public LottieAnimationView animationView;
    public ImageView okImage;
    public TextView statusText;
    public ImageView failedImage;
    public TextView detailsText;
    public Button actionButton;
    public View textArea;

    // endregion

    // region State & Control

    public long updateStartTime;

    // endregion

    // region Public API

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(antivirus.security.clean.master.battery.ora.R.layout.activity_virus_pattern_update);

        AdManager.getInstance().onSceneEntered(AdType.Interstitial, "I_VirusPatternUpdate");

        TitleBar.TitleBarConfigure configure = ((TitleBar) findViewById(R.id.title_bar)).getConfigure();
        configure.setTitle(antivirus.security.clean.master.battery.ora.R.string.title_virus_definitions_update);
        configure.setOnBackClickListener(new ActivityClickDispatcher(this, 1));
        configure.apply();

        animationView = findViewById(antivirus.security.clean.master.battery.ora.R.id.lottie_animation);
        okImage = findViewById(antivirus.security.clean.master.battery.ora.R.id.iv_ok);
        statusText = findViewById(antivirus.security.clean.master.battery.ora.R.id.tv_status);
        detailsText = findViewById(antivirus.security.clean.master.battery.ora.R.id.tv_details);
        actionButton = findViewById(antivirus.security.clean.master.battery.ora.R.id.btn_action);
        failedImage = findViewById(antivirus.security.clean.master.battery.ora.R.id.iv_image_failed);
        textArea = findViewById(antivirus.security.clean.master.battery.ora.R.id.v_text_area);

        // Runs last, after every view field is bound, because the presenter's show callbacks use
        // those fields.
        presenterHolder.getPresenter().startUpdate();
    }

    @Override
    public final void onDestroy() {
        handler2.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public final void finish() {
        // Closing is routed through an interstitial attempt; both the shown and the failed
        // callbacks go on to finishActivity, so the screen closes whether or not an ad appears.
        InterstitialUtils.showInterstitialWithLoading(this, "I_VirusPatternUpdate", new InterstitialUtils.InterstitialCallback() {
            @Override
            public final void onAdShown() {
                finishActivity();
            }

            @Override
            public final void onAdFailed(Activity activity) {
                finishActivity();
            }
        });
    }

    // endregion

    // region Host

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void showUpdating() {
        // This timestamp is the reference for the two-second minimum in showNoUpdateNeeded.
        updateStartTime = System.currentTimeMillis();
        failedImage.setVisibility(View.GONE);
        actionButton.setVisibility(View.GONE);
        animationView.setVisibility(View.VISIBLE);
        statusText.setText(R.string.updating);
        // Clears any details left over from an earlier state.
        detailsText.setText(null);

        // Night mode picks the matching animation asset.
        if (PackageUtils.isNightMode(this)) {
            animationView.setAnimation("lottie/virus_pattern_update/updating_night/data.json");
        } else {
            animationView.setAnimation("lottie/virus_pattern_update/updating/data.json");
        }

        // The Lottie animation repeats until another state replaces it.
        animationView.setRepeatCount(LottieDrawable.INFINITE);
        animationView.playAnimation();
    }

    @Override
    public final void showUpdateComplete() {
        actionButton.setText(R.string.ok);
        actionButton.setOnClickListener(new ActivityFinishClickDispatcher(this, 1));
        detailsText.setText(antivirus.security.clean.master.battery.ora.R.string.text_update_virus_definitions);
        // Counts from 0 to 100 over 4000 ms with ease-in-out timing; VirusPatternProgressListener
        // receives each value, and the result views are revealed only when the count ends.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(new int[]{0, 100});
        valueAnimator.addUpdateListener(new VirusPatternProgressListener(this));
        valueAnimator.setDuration(4000L);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addListener(new AnimatorListener() {
            @Override
            public final void onAnimationEnd(Animator animator) {
                // The looping update animation is stopped and hidden before the success views
                // appear.
                animationView.cancelAnimation();
                animationView.setVisibility(View.GONE);
                actionButton.setVisibility(View.VISIBLE);
                statusText.setText(antivirus.security.clean.master.battery.ora.R.string.text_update_complete);
                
                SharedPreferences sharedPreferences = getSharedPreferences("virus_scan", NO_FLAGS);
                // The version falls back to "0" when nothing is stored or the preferences are
                // unavailable; the text is parsed as HTML, so markup in the string resource takes
                // effect.
                detailsText.setText(Html.fromHtml(getString(antivirus.security.clean.master.battery.ora.R.string.text_pattern_version,
                        sharedPreferences != null ? sharedPreferences.getString("pattern_version_name", "0") : "0")));

                // The OK image becomes visible just before its 0-to-1 value runs over 700 ms
                // through VirusPatternScaleListener.
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
                valueAnimator.addUpdateListener(new VirusPatternScaleListener(this));
                valueAnimator.setDuration(700L);
                valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                okImage.setVisibility(View.VISIBLE);
                valueAnimator.start();

                // The text block moves up by 30 units converted with toPixels, while the button
                // moves from 30 below to 50 above its place, 80 units in all; both moves take one
                // second and start together.
                ObjectAnimator objectAnimator = ObjectAnimator.
                        ofFloat(textArea, View.TRANSLATION_Y, new float[]{0.0f, -DensityUtils.toPixels(30.0f)});
                objectAnimator.setDuration(1000L);
                objectAnimator.setInterpolator(new LinearInterpolator());
                objectAnimator.start();

                ObjectAnimator objectAnimator2 = ObjectAnimator.
                        ofFloat(actionButton, View.TRANSLATION_Y, new float[]{DensityUtils.toPixels(30.0f), -DensityUtils.toPixels(50.0f)});
                objectAnimator2.setDuration(1000L);
                objectAnimator2.setInterpolator(new LinearInterpolator());
                objectAnimator2.start();

                // The fade uses the same one-second linear timing as the two moves.
                ValueAnimator valueAnimator2 = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
                valueAnimator2.addUpdateListener(new VirusPatternFadeListener(this));
                valueAnimator2.setDuration(1000L);
                valueAnimator2.setInterpolator(new LinearInterpolator());
                valueAnimator2.start();
            }
        });
        valueAnimator.start();
    }

    @Override
    public final void showNoUpdateNeeded() {
        // Keep the updating state visible for at least two seconds
        long elapsed = System.currentTimeMillis() - updateStartTime;
        // Example: if this runs 500 ms after showUpdating, elapsed is 500 and the task is posted
        // with a 1500 ms delay; at 2000 ms or more the up-to-date state is shown at once.
        if (elapsed >= 2000) {
            showUpToDateState();
        } else {
            Handler handler = handler2;

            c0_2 task = new c0_2(this, 2);
            handler.postDelayed(task, 2000 - elapsed);
        }
    }

    @Override
    public final void showUpdateFailed() {
        // The failure state hides the animation and reuses the action button as a retry button.
        failedImage.setVisibility(View.VISIBLE);
        animationView.setVisibility(View.GONE);
        statusText.setText(antivirus.security.clean.master.battery.ora.R.string.text_pattern_update_failed_title);
        detailsText.setText(antivirus.security.clean.master.battery.ora.R.string.text_pattern_update_failed_details);
        actionButton.setText(antivirus.security.clean.master.battery.ora.R.string.retry);
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setOnClickListener(new BreakInClickDispatcher(this, 1));
    }

    @Override
    public final void showTaskResult() {
    }

    @Override
    public final String getFirstAdPlacement() {
        // This screen supplies no ad placement name for either slot.
        return null;
    }

    @Override
    public final String getResultAdPlacement() {
        return null;
    }

    // endregion

    // region Internal

    public final void showUpToDateState() {
        // A repeat count of 0 makes the up-to-date animation play once, unlike the infinite loop
        // of the updating state.
        animationView.setRepeatCount(0);
        animationView.setVisibility(View.VISIBLE);
        statusText.setText(antivirus.security.clean.master.battery.ora.R.string.text_no_need_update_pattern);
        TextView textView = detailsText;
        
        SharedPreferences sharedPreferences = getSharedPreferences("virus_scan", NO_FLAGS);
        textView.setText(Html.fromHtml(getString(antivirus.security.clean.master.battery.ora.R.string.text_pattern_version, sharedPreferences != null ? sharedPreferences.getString("pattern_version_name", "0") : "0")));

        if (PackageUtils.isNightMode(this)) {
            animationView.setAnimation("lottie/virus_pattern_update/no_need_to_update_night/data.json");
        } else {
            animationView.setAnimation("lottie/virus_pattern_update/no_need_to_update/data.json");
        }

        animationView.playAnimation();
        actionButton.setText(R.string.ok);
        // OK here goes through MultiViewClickListener, while the completion state uses
        // ActivityFinishClickDispatcher.
        actionButton.setOnClickListener(new MultiViewClickListener(this, 2));
        actionButton.setVisibility(View.VISIBLE);

        // Unlike the completion state, the text and the button both move up by the same 30 units,
        // converted with dpToPx.
        ObjectAnimator objectAnimator = ObjectAnimator.
                ofFloat(textArea, View.TRANSLATION_Y, new float[]{0.0f, -DensityUtils.dpToPx(this, 30.0f)});
        objectAnimator.setDuration(1000L);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.start();

        ObjectAnimator objectAnimator2 = ObjectAnimator.
                ofFloat(actionButton, View.TRANSLATION_Y, new float[]{0.0f, -DensityUtils.dpToPx(this, 30.0f)});
        objectAnimator2.setDuration(1000L);
        objectAnimator2.setInterpolator(new LinearInterpolator());
        objectAnimator2.start();

        // The alpha value runs through VirusPatternAlphaListener over one second alongside the two
        // moves.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
        valueAnimator.addUpdateListener(new VirusPatternAlphaListener(this));
        valueAnimator.setDuration(1000L);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.start();
    }

    // endregion

    /** Animation listener of this screen; the update listeners it starts reach the screen through it. */
    public abstract class AnimatorListener extends AnimatorListenerAdapter {
        public final VirusPatternUpdateActivity activity = VirusPatternUpdateActivity.this;
    }
}
