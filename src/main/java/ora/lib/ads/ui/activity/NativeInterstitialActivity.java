/*
 * Shows a native ad as an interstitial and reports its lifecycle to the caller through an
 * AdCallback handed over via DeepLinkRouter, keyed by a random id in the intent. onCreate reports
 * onShown right after creating the presenter, or onFailed when no ad is ready. It reports neither
 * if the callback is missing. Back presses are swallowed until closeEnabled turns true, which
 * ButtonCountDownTimer sets through the close button's CountDownListener when the countdown ends.
 * A final onDestroy reports onDismiss and records the close time both overall and for the scene.
 */
package ora.lib.ads.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;

import antivirus.security.clean.master.battery.ora.R;

import ad.appopen.AdManager;
import ad.appopen.AdManager.NativeAdPresenter;

import common.utils.DeepLinkRouter;

import java.util.UUID;

import listeners.CountDownListener;
import listeners.NativeAdCallbacks;

import app.core.ThLogger;

import mvp.AppView;

import ora.lib.ads.ui.view.CountDownProgressButton;
import ora.lib.common.ui.activity.AppBaseActivity;


public class NativeInterstitialActivity extends AppBaseActivity<AppView> {
    public static final ThLogger LOG = new ThLogger("NativeInterstitialActivity");

    public CountDownProgressButton closeButton;

    public String sceneId;
    public String callbackId;

    public AdCallback callback;

    public NativeAdPresenter nativeAd;
    public ViewGroup adContainer;
    public ViewGroup adPlaceholder;

    /**
     * Starts false, and only the close button's finished countdown sets it; it gates the back
     * handler below.
     */
    public boolean closeEnabled;

    public static void start(Activity activity, String sceneId, AdCallback callback) {
        // A different prefix from the app-open screen keeps the router keys of the two screens
        // apart.
        String callbackId = "native_interstitial://callback/" + UUID.randomUUID();
        DeepLinkRouter.getInstance().put(callback, callbackId);
        Intent intent = new Intent(activity, NativeInterstitialActivity.class);
        intent.putExtra("scene_id", sceneId);
        intent.putExtra("data_repo_callback_id", callbackId);
        activity.startActivity(intent);
    }

    @Override
    public final int getAdType() {
        return 15;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_native_interstitial);

        View contentArea = findViewById(R.id.v_ad_area);
        adContainer = contentArea.findViewById(R.id.ll_ad_container);
        adPlaceholder = contentArea.findViewById(R.id.rl_native_ad_placeholder_5);
        closeButton = findViewById(R.id.btn_close);
        // ButtonCountDownTimer casts the button's callback to CountDownListener to reach this
        // activity, so the callback set here must stay of that type.
        closeButton.setCallback(new CountDownListener(this));

        Intent intent = getIntent();
        sceneId = intent.getStringExtra("scene_id");
        callbackId = intent.getStringExtra("data_repo_callback_id");

        OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
        dispatcher.addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                // Before the countdown ends, back is ignored; afterwards it finishes the screen,
                // and onDestroy then reports onDismiss.
                if (closeEnabled) {
                    finish();
                }
            }
        });

        // If the router holds nothing for this id, there is no caller to notify, so the screen
        // just closes.
        callback = (AdCallback) DeepLinkRouter.getInstance().get(callbackId);
        if (callback == null) {
            finish();
            return;
        }

        if (AdManager.getInstance().isSplashReady()) {
            nativeAd = AdManager.getInstance().createNativeAdPresenter(new NativeAdCallbacks(this));
            // Unlike the app-open screen, there is no loading phase: onShown follows the
            // presenter's creation directly.
            callback.onShown();
        } else {
            LOG.debug("Native ad is not ready, finish directly");
            // nativeAd is still null here, so onDestroy skips onDismiss and the caller sees only
            // onFailed.
            finish();
            callback.onFailed();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Storing the callback again under the same id lets a screen recreated after a
        // configuration change find it in onCreate.
        DeepLinkRouter.getInstance().put(callback, callbackId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onDestroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
            // A screen that Android makes anew for a configuration change shows the ad again
            // (onSaveInstanceState keeps the callback for it), so the ad is not closed yet.
            if (!isChangingConfigurations()) {
                callback.onDismiss();

                app.ads.AdManager tracker = app.ads.AdManager.getInstance(this);
                app.ads.AdManager.LOG.debug("==> reportNativeInterstitialClosed, sceneId: " + sceneId);
                // One timestamp is written to both the overall field and the per-scene map, so the
                // two records agree.
                long closedTime = tracker.lastInterstitialTime = SystemClock.elapsedRealtime();
                tracker.sceneLastInterstitialTime.put(sceneId, closedTime);
            }
        }
        super.onDestroy();
    }

    public interface AdCallback {
        void onFailed();

        void onShown();

        void onDismiss();
    }
}
