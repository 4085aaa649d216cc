/*
 * Runs the WhatsApp cleaner's main screen: it scans for junk, plays a preparing animation, then
 * shows the total size and a list of categories. onStart asks the presenter to scan when storage
 * permission is present, and showScanStart switches to the preparing view. The first
 * showScanResult keeps that view on screen until four seconds after scanStartTime, using runnables
 * posted on mainHandler. viewState decides which of preparingView, scanView and the list are
 * visible, and onResume restarts the animation while viewState is 1. finish shows an interstitial
 * first and calls finishActivity from both of its callbacks.
 */
package ora.lib.whatsappcleaner.ui.activity;

import ad.appopen.AdActivityCallbacks;
import ad.appopen.AdManager;
import ad.waterfall.WaterfallSuccessCallback;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import antivirus.security.clean.master.battery.ora.R;

import app.bridge.MultiActionRunnable;
import app.ui.callback2.DelayedActionRunnable;
import app.ui.listeners.ActivityFinishClickListener;
import app.util.InterstitialUtils;
import app.core.ThLogger;

import adtype.AdType;

import com.airbnb.lottie.LottieAnimationView;
import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;

import mvp.RequiresPresenter;

import java.util.ArrayList;

import ora.lib.common.ui.activity.BaseScanActivity;
import ora.lib.whatsappcleaner.ui.presenter.WhatsAppCleanerMainPresenter;

import util.FileSizeFormatter;
import utils.PackageUtils;

import junkmodel.WhatsAppScanResult;

import adapter.MessageAdapter;

import contract.MainView;
import contract.WhatsAppJunkPresenter;

@RequiresPresenter(WhatsAppCleanerMainPresenter.class)
public class WhatsAppCleanerMainActivity extends BaseScanActivity<WhatsAppJunkPresenter> implements MainView, AdActivityCallbacks {
    public static final ThLogger LOGGER = new ThLogger("WhatsAppCleanerMainActivity");
    /**
     * Main-looper handler for the delayed view-state runnables; onDestroy clears it so that none
     * of them run after the activity is destroyed.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public View preparingView;
    public View scanView;
    /**
     * 0 until the first change. 1 shows the preparing view; 2 shows the scan view with the list
     * hidden; any other value shows the scan view with the list visible.
     */
    public int viewState;
    public LottieAnimationView preparingAnimation;
    public TextView sizeUnitText;
    public TextView totalSizeText;
    public ThinkRecyclerView junkRecyclerView;
    public MessageAdapter junkAdapter;
    /**
     * True until the first scan result arrives. It gates both the preparing view and the
     * four-second hold, so each happens once per activity instance.
     */
    public boolean waitingForFirstResult = true;
    public final JunkItemListener junkItemListener = new JunkItemListener();
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whatsapp_cleaner_main);
        // Uses the same placement name that finish later passes to the interstitial.
        AdManager.getInstance().onSceneEntered(AdType.Interstitial, "I_WhatsAppCleaner");
        ArrayList<TitleBar.TitleBarItem> arrayList = new ArrayList();
        arrayList.add(new TitleBar.TitleBarItem(new TitleBar.TitleBarIcon(R.drawable.ic_vector_recycling_bin),
                new TitleBar.TitleBarText(R.string.recycle_bin),
                new WaterfallSuccessCallback(this)));
        TitleBar titleBar = findViewById(R.id.title_bar);
        TitleBar.TitleBarConfigure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_whatsapp_cleaner);
        // The recycle bin entry is the only title-bar button, and its tap goes to
        // WaterfallSuccessCallback.
        titleBar.buttonItems = arrayList;
        configure.setBackClickListener(new ActivityFinishClickListener(this, 1));
        configure.apply();
        preparingView = findViewById(R.id.rl_preparing);
        scanView = findViewById(R.id.v_scan);
        preparingAnimation = findViewById(R.id.lottie_animation);
        TextView sizeTextView = findViewById(R.id.tv_total_size);
        totalSizeText = sizeTextView;
        sizeUnitText = findViewById(R.id.tv_size_unit);
        junkRecyclerView = findViewById(R.id.rv_junk);

        junkRecyclerView.setAdapter(junkAdapter = new MessageAdapter(this));
        junkAdapter.listener = junkItemListener;
        junkRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        junkRecyclerView.setHasFixedSize(true);
        // Runs before any scan; onStart starts a scan only when hasStoragePermission returns true.
        checkAndRequestPermissions();
        // On a fresh start, records in the whatsapp_cleaner preferences that the screen was
        // entered; a null editor skips the write.
        if (savedInstanceState == null) {
            final SharedPreferences preferences = this.getSharedPreferences("whatsapp_cleaner", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = preferences == null ? null : preferences.edit();
            if (editor == null) {
                return;
            }
            editor.putBoolean("has_entered_whatsapp_cleaner", true);
            editor.apply();
        }
    }

    public final void setViewState(int prepareView) {
        // A call with the current state does nothing, so duplicate events don't restart the
        // animation or toggle views again.
        if (viewState == prepareView) {
            return;
        }
        viewState = prepareView;
        if (prepareView == 1) {
            preparingView.setVisibility(View.VISIBLE);
            scanView.setVisibility(View.GONE);
            playPreparingAnimation();
        } else if (prepareView == 2) {
            // Stops the preparing animation before its view is hidden.
            preparingAnimation.cancelAnimation();
            preparingView.setVisibility(View.GONE);
            scanView.setVisibility(View.VISIBLE);
            junkRecyclerView.setVisibility(View.INVISIBLE);
        } else {
            preparingView.setVisibility(View.GONE);
            scanView.setVisibility(View.VISIBLE);
            junkRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void showScanStart() {
        // Ignored while finishing and after the first result, so the scan that onStart runs on
        // each return doesn't bring back the preparing view.
        if (!isFinishing()) {
            if (waitingForFirstResult) {
                setViewState(1);
            }
        }
    }

    @Override
    public final void showScanResult(WhatsAppScanResult scanResult) {
        if (waitingForFirstResult) {
            // Keep the preparing animation visible for at least 4 seconds after the scan started
            final long elapsed = SystemClock.elapsedRealtime() - scanStartTime;
            // For example, 1,500 ms elapsed leaves 2,500 ms, so DelayedActionRunnable is posted
            // with that delay. With 5,000 ms elapsed, the view switches to state 2 at once.
            if (4000 - elapsed <= 0) {
                setViewState(2);
            } else {
                DelayedActionRunnable actionRunnable2 = new DelayedActionRunnable(this,0);
                mainHandler.postDelayed(actionRunnable2, 4000 - elapsed);
            }
            // Posted in both branches. When elapsed is 4000 or more, the delay is zero or negative
            // and the runnable runs on the next pass of the main looper.
            MultiActionRunnable actionRunnable = new MultiActionRunnable(this, 2);
            mainHandler.postDelayed(actionRunnable, 4000 - elapsed);
            // Cleared so that later results only refresh the size text and the list.
            waitingForFirstResult = false;
        }

        final String formattedSize = FileSizeFormatter.formatSize(1, scanResult.totalSize);
        // Splits the formatted size at its last space into number and unit; for example, text of
        // "12.5 MB" gives "12.5" and "MB". The text must contain a space: if it has none, the
        // index is -1 and substring(0, -1) throws.
        final int index = formattedSize.lastIndexOf(" ");
        totalSizeText.setText(formattedSize.substring(0, index));
        sizeUnitText.setText(formattedSize.substring(index + 1));
        // Each result replaces the adapter's whole category list.
        junkAdapter.messages = scanResult.categories;
        junkAdapter.notifyDataSetChanged();

    }

    @Override
    public final void onDestroy() {
        // Removes every pending post, including the delayed view-state runnables, before the
        // superclass tears down.
        this.mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Replays the animation when the screen comes back while still in the preparing state.
        if (viewState == 1) {
            playPreparingAnimation();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs on every start, so coming back to the screen scans again; without storage
        // permission, no scan starts here.
        if (hasStoragePermission()) {
            presenterDelegate.getPresenter().scanJunkFiles();
        }
    }

    @Override
    public final void finish() {
        // The same placement as in onCreate. Both callbacks call finishActivity, so the screen
        // closes whether the ad fails or is shown.
        InterstitialUtils.showInterstitialWithLoading(this, "I_WhatsAppCleaner",
                new InterstitialUtils.InterstitialCallback() {

                    @Override
                    public final void onAdFailed(Activity ctx) {
                        finishActivity();
                    }

                    @Override
                    public final void onAdShown() {
                        finishActivity();
                    }
                });
    }

    public final void playPreparingAnimation() {
        // Picks the night or day asset folder and animation file as a matching pair before
        // playing.
        if (PackageUtils.isNightMode(this)) {
            preparingAnimation.setImageAssetsFolder("lottie/whatsapp_cleaner/prepare_night/images");
            preparingAnimation.setAnimation("lottie/whatsapp_cleaner/prepare_night/data.json");
        } else {
            preparingAnimation.setImageAssetsFolder("lottie/whatsapp_cleaner/prepare/images");
            preparingAnimation.setAnimation("lottie/whatsapp_cleaner/prepare/data.json");
        }
        preparingAnimation.playAnimation();
    }

    @Override
    public final Context getContext() {
        return this;
    }

    /** Listener handed to the junk list adapter. */
    public final class JunkItemListener {
    }

    // BaseScanActivity

    @Override
    public final int getScanType() {
        // The scan type is given as the screen's title string resource.
        return R.string.title_whatsapp_cleaner;
    }

    @Override
    public final void startScan() {
        // Makes the same presenter call as onStart.
        presenterDelegate.getPresenter().scanJunkFiles();
    }

    @Override
    public final void onScanAborted() {
    }

    @Override
    public final String getFirstAdPlacement() {
        return null;
    }

    @Override
    public final void showTaskResult() {}

    @Override
    public final String getResultAdPlacement() {
        return null;
    }
}
