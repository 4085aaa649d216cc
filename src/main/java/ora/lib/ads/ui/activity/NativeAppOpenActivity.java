/*
 * Shows a native ad full screen in app-open style and reports its lifecycle to the caller. start()
 * stores the caller's AdCallback in DeepLinkRouter under a random id and passes that id and the
 * scene id in the intent. onCreate looks the callback up by that id and finishes at once if it is
 * absent. Otherwise it either creates the ad presenter, puts the top bar into a timed loading
 * state and reports onShown, or finishes and reports onFailed when no ad is ready. Back presses
 * are swallowed, and a final onDestroy reports onDismiss and, for the back-to-front scene, records
 * the close time.
 */
package ora.lib.ads.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedDispatcher;

import antivirus.security.clean.master.battery.ora.R;

import ad.appopen.AdManager;
import ad.appopen.AdManager.NativeAdPresenter;

import app.battery.gradient.GameShortcutDialogListener;

import com.applovin.impl.sc_2;

import app.ads3.AdConfigs;

import common.utils.DeepLinkRouter;

import java.util.UUID;

import listeners.SettingsListener;

import app.core.ThLogger;

import mvp.AppView;

import ora.lib.ads.ui.view.NativeAppOpenTopBar;
import ora.lib.common.ui.activity.AppBaseActivity;

import app.remoteconfig2.RemoteConfigController;


public class NativeAppOpenActivity extends AppBaseActivity<AppView> {
    public static final ThLogger LOG = new ThLogger("NativeAppOpenActivity");

    public NativeAppOpenTopBar topBar;

    public String sceneId;
    public String callbackId;

    public AdCallback callback;

    public NativeAdPresenter nativeAd;
    public ViewGroup adContainer;
    public ViewGroup adPlaceholder;

    public static void start(Activity activity, String sceneId, AdCallback callback) {
        // The random UUID gives each launch its own router key, so two launches do not overwrite
        // each other's callback.
        String callbackId = "native_app_open://callback/" + UUID.randomUUID();
        DeepLinkRouter.getInstance().put(callback, callbackId);
        Intent intent = new Intent(activity, NativeAppOpenActivity.class);
        intent.putExtra("scene_id", sceneId);
        intent.putExtra("data_repo_callback_id", callbackId);
        activity.startActivity(intent);
    }

    @Override
    public final View getRootView() {
        return findViewById(R.id.ll_root);
    }

    @Override
    public final int getAdType() {
        return 15;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Passing 0 for both animations removes the transition, so the ad screen appears at once.
        overridePendingTransition(0, 0);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_native_app_open);

        View contentArea = findViewById(R.id.v_ad_area);
        adContainer = contentArea.findViewById(R.id.ll_ad_container);
        adPlaceholder = contentArea.findViewById(R.id.rl_native_ad_placeholder_5);
        topBar = findViewById(R.id.top_bar);
        topBar.setCallback(new SettingsListener(this));

        Intent intent = getIntent();
        sceneId = intent.getStringExtra("scene_id");
        callbackId = intent.getStringExtra("data_repo_callback_id");

        OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
        // Binding the callback to this activity keeps it active only while the screen's lifecycle
        // allows, and while it is active back does nothing here.
        dispatcher.addCallback(this, new BackPressCallback(true));

        // The callback object travels through the router rather than the intent; if nothing is
        // stored under the id, the screen closes with no one to notify.
        callback = (AdCallback) DeepLinkRouter.getInstance().get(callbackId);
        if (callback == null) {
            finish();
            return;
        }

        if (AdManager.getInstance().isSplashReady()) {
            nativeAd = AdManager.getInstance().createNativeAdPresenter(new GameShortcutDialogListener(this));

            ThLogger configLogger = AdConfigs.LOG;
            // The delay is in milliseconds because it feeds postDelayed below; 3000 is passed
            // together with the remote-config key.
            long loadingDuration = RemoteConfigController.getInstance().getLong(3000L, "ads", "NativeAppOpenLoadingDuration");
            // Puts the bar into its loading state (spinner only, finished cleared) until the
            // delayed task posted on the bar runs.
            topBar.continueText.setVisibility(View.INVISIBLE);
            topBar.progressBar.setVisibility(View.VISIBLE);
            topBar.nextIcon.setVisibility(View.GONE);
            topBar.finished = false;
            topBar.postDelayed(new sc_2(topBar, 2), loadingDuration);

            callback.onShown();
        } else {
            LOG.debug("Native ad is not ready, finish directly");
            // finish() only schedules teardown, so onFailed still runs in this call; nativeAd
            // stays null, so onDestroy will not also report onDismiss.
            finish();
            callback.onFailed();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Puts the callback back under the same id so the lookup in a recreated screen's onCreate
        // can find it.
        DeepLinkRouter.getInstance().put(callback, callbackId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onDestroy() {
        // Only a screen that actually created a presenter reports dismissal, so the failed and
        // missing-callback paths never call onDismiss.
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
            // A screen that Android makes anew for a configuration change shows the ad again
            // (onSaveInstanceState keeps the callback for it), so the ad is not closed yet.
            if (!isChangingConfigurations()) {
                callback.onDismiss();

                app.ads.AdManager tracker = app.ads.AdManager.getInstance(this);
                app.ads.AdManager.LOG.debug("==> reportNativeAppOpenClosed, sceneId: " + sceneId);
                if ("O_AppBackToFront".equals(sceneId)) {
                    // Only this scene updates lastAppOpenTime; elapsedRealtime keeps counting
                    // through sleep and ignores wall-clock changes.
                    tracker.lastAppOpenTime = SystemClock.elapsedRealtime();
                }
            }
        }
        super.onDestroy();
    }

    /**
     * From onCreate, once a callback is found, exactly one of onFailed or onShown is called;
     * onDismiss follows onShown when the screen ends for good.
     */
    public interface AdCallback {
        void onFailed();

        void onShown();

        void onDismiss();
    }
}
