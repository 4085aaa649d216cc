/*
 * A full-screen boost animation for one game app, passed in the intent as "start_game_app". A
 * two-second animator drives the percentage text, and AnimEndListener is called when it ends. When
 * showingResult is true, onResume swaps the boosting view for the guarded view and a close button,
 * and shows the minutes elapsed since startTime. A new intent that carries a game restarts the
 * animation. finish is overridden so that closing first goes through an interstitial.
 */
package ora.lib.selmemex.ui.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import antivirus.security.clean.master.battery.ora.R;

import app.ui.handlers.PrivacySheetClickListener;
import app.util.InterstitialUtils;
import app.selmemex.task.DeleteGamesTask;
import app.core.ThLogger;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.c_2;

import selmemex.ui.listener.AnimEndListener;
import selmemex.ui.listener.InsetsPaddingListener;
import selmemex.ui.listener.ProgressTextUpdateListener;

import imageload.AppImageRequests;
import imageoptions.ImageRequestOptions;
import imagetransform.RoundedCornersTransformation;

import nestedscroll.ViewCompatHelper;

import ad.appopen.AdManager;
import adtype.AdType;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.selmemex.model.GameApp;

import utils.PackageUtils;

import mvp.AppView;

public class SelmeMexAnimActivity extends AppBaseActivity<AppView> {

    public static final ThLogger LOG = new ThLogger("SelmeMexAnimActivity");
    public TextView percentageText;
    public ValueAnimator progressAnimator;
    public LottieAnimationView animationView;
    public ImageView appIcon;
    public boolean showingResult = false;
    public TextView minValueText;
    public View boostingView;
    public View guardedView;
    public GameApp gameApp;
    public Button closeButton;
    public DeleteGamesTask loadTask;
    public long startTime;

    @Override
    public final void finish() {
        // Both the shown and the failed callbacks end in finishActivity, so the screen closes
        // whether or not an ad appears.
        InterstitialUtils.showInterstitialWithLoading(this, "I_SelmeMex", new InterstitialUtils.InterstitialCallback() {
            @Override
            public void onAdShown() {
                finishActivity();
            }

            @Override
            public void onAdFailed(Activity activity) {
                finishActivity();
            }
        });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // FEATURE_NO_TITLE must be requested before super.onCreate and
        // setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_assistant_anim);
        // Registers the "I_SelmeMex" placement when the screen opens, which is the same placement
        // that finish uses on the way out.
        AdManager.getInstance().onSceneEntered(AdType.Interstitial, "I_SelmeMex");
        PackageUtils.configureWindow(getWindow(), false);
        gameApp = (GameApp) getIntent().getParcelableExtra("start_game_app");
        // Without a game there is nothing to animate, so the screen leaves through the
        // interstitial path of finish.
        if (gameApp == null) {
            finish();
            return;
        }
        minValueText = (TextView) findViewById(R.id.tv_min_value);
        boostingView = findViewById(R.id.v_boosting);
        guardedView = findViewById(R.id.v_guarded_state);
        appIcon = (ImageView) findViewById(R.id.iv_app);
        percentageText = (TextView) findViewById(R.id.tv_percentage);
        ((AppImageRequests) c_2.b(this).d(this)).load(gameApp).apply(new ImageRequestOptions().transform(new RoundedCornersTransformation(20), true)).into(appIcon);
        closeButton = (Button) findViewById(R.id.btn_close);
        closeButton.setOnClickListener(new PrivacySheetClickListener(this, 1));
        animationView = (LottieAnimationView) findViewById(R.id.lottie_animation);
        animationView.playAnimation();
        animationView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        animationView.setRepeatMode(LottieDrawable.RESTART);
        animationView.setRepeatCount(LottieDrawable.INFINITE);
        animationView.setAnimation("lottie/game_assistant/data.json");
        animationView.setImageAssetsFolder("lottie/game_assistant/images");
        startAnimation();
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                SelmeMexAnimActivity activity = SelmeMexAnimActivity.this;
                // The animation is stopped before finish so that it does not keep running while
                // the interstitial is loading.
                activity.stopAnimation();
                activity.finish();
            }
        });
    }

    @Override
    public final void onDestroy() {
        stopAnimation();
        if (loadTask != null) {
            // Clearing the listener as well as cancelling keeps a late result from reaching the
            // destroyed activity.
            loadTask.cancel(true);
            loadTask.listener = null;
            loadTask = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        gameApp = (GameApp) intent.getParcelableExtra("start_game_app");
        // Only an intent that carries a game resets showingResult and replays the animation with
        // the new icon.
        if (gameApp != null) {
            showingResult = false;
            ((AppImageRequests) c_2.b(this).d(this)).load(gameApp).apply(new ImageRequestOptions().transform(new RoundedCornersTransformation(20), true)).into(appIcon);
            startAnimation();
        }
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        View v = findViewById(R.id.rl_root);
        ViewCompatHelper.Impl.setOnApplyWindowInsetsListener(v, new InsetsPaddingListener());
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (showingResult) {
            boostingView.setVisibility(View.GONE);
            guardedView.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.VISIBLE);
            // Whole minutes since startTime, never shown as less than 1. For example, 150000 ms
            // gives 2, and 20000 ms gives 0, which is raised to 1.
            int displayMin = (int) ((System.currentTimeMillis() - startTime) / 60000L);
            if (displayMin < 1) {
                displayMin = 1;
            }
            minValueText.setText(String.valueOf(displayMin));
        }
    }

    public final void startAnimation() {
        boostingView.setVisibility(View.VISIBLE);
        guardedView.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
        // The old animator's listeners are removed before cancel, because cancel also fires the
        // end callback, which would otherwise run AnimEndListener for the animation being
        // replaced.
        if (progressAnimator != null) {
            progressAnimator.removeAllUpdateListeners();
            progressAnimator.removeAllListeners();
            progressAnimator.cancel();
        }
        progressAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        progressAnimator.setDuration(2000);
        progressAnimator.addUpdateListener(new ProgressTextUpdateListener(this));
        progressAnimator.addListener(new AnimEndListener(this, 0));
        progressAnimator.start();
    }

    /**
     * Stops both the progress animator and the Lottie animation. The null checks allow this to run
     * from onDestroy even when onCreate returned early.
     */
    public final void stopAnimation() {
        if (progressAnimator != null) {
            progressAnimator.removeAllUpdateListeners();
            progressAnimator.removeAllListeners();
            progressAnimator.cancel();
        }
        if (animationView != null) {
            animationView.cancelAnimation();
        }
    }
}
