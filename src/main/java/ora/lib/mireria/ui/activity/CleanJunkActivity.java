/*
 * Screen that shows junk-cleaning progress and then a result summary. startWithoutJunk flags the
 * intent so the result appears at once. startWithSelectedJunk stores the scan result in
 * DeepLinkRouter and passes cache sizes as extras. loadCleanJunkData reads these back and hands
 * them to the presenter. The presenter reports the cleaned byte count through seekTo, which
 * triggers showCleanResult immediately or through a 200 ms delayed task. The completion
 * animation's listener then shows the OK image and posts a final task. Banner ad lifecycle calls
 * are forwarded from onResume, onPause and onDestroy.
 */
package ora.lib.mireria.ui.activity;

import ad.appopen.AdActivityCallbacks;
import ad.appopen.AdManager;
import ad.appopen.TaskRunnable;

import adtype.AdType;

import app.lifecycle.Analytics;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import antivirus.security.clean.master.battery.ora.R;

import common.utils.DeepLinkRouter;
import util.FileSizeFormatter;
import utils.PackageUtils;

import app.contract2.TrafficStatsView;
import app.contract2.TrafficViewBase;

import ui.mireria.listeners.AdShowedListener;
import ui.mireria.listeners.CleanJunkActivityRef;
import ui.mireria.listeners.CleanJunkInsetsListener;

import cleanresult.CleanCallback;
import cleanresult.CleanItemInfo;

import com.ironsource.sj_2;

import app.oblebex.task.EditUrlDispatchTask;

import junkmodel.JunkScanResult;

import app.core.ThLogger;

import mvp.RequiresPresenter;

import mvp.PresenterHolder;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.common.ui.activity.PerformCleanActivity;
import ora.lib.common.ui.view.MaskingView;
import ora.lib.mireria.ui.presenter.CleanJunkPresenter;
import ora.lib.mireria.ui.view.JunkCleaningView;
import ora.lib.main.ui.view.TaskCompleteAnimView;

import app.notification.reminder.NotificationReminderManager;

@RequiresPresenter(CleanJunkPresenter.class)
public class CleanJunkActivity extends PerformCleanActivity<TrafficStatsView> implements TrafficViewBase, AdActivityCallbacks {

    public static final ThLogger LOG = new ThLogger("CleanJunkActivity");
    /**
     * Created in loadCleanJunkData only when the banner placement may show. It stays null
     * otherwise, hence the null checks in the lifecycle methods.
     */
    public AdManager.AdPresenter bannerAd;
    public JunkCleaningView junkCleaningView;
    public TaskCompleteAnimView taskCompleteAnimView;
    public ImageView okImage;
    public RelativeLayout mainLayout;
    public TextView resultText;
    /**
     * Filled by showCleanResult and passed on by showTaskResult, so it is null until a result has
     * been shown.
     */
    public CleanItemInfo resultInfo;
    public RelativeLayout bannerAdContainer;
    public RelativeLayout bannerAdPlaceholder;

    /**
     * Bound to the main looper; onDestroy clears every callback posted here so no delayed task
     * runs after the activity is gone.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final CleanCallback tracer = new CleanCallback("N_TR_MireRia");
    /**
     * Byte count last received by seekTo and read by showCleanResult to build the result text.
     */
    public long junkCleanedSize = 0;
    /**
     * When true, seekTo shows the result at once instead of after a 200 ms delay.
     */
    public boolean taskCompleted = false;

    public static void startWithoutJunk(AppBaseActivity activity) {
        Intent intent = new Intent(activity, CleanJunkActivity.class);
        intent.putExtra("no_need_to_clean_junk", true);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    /**
     * The scan result travels through DeepLinkRouter under a fixed key rather than as an intent
     * extra, and loadCleanJunkData reads it back with the same key. A later call overwrites the
     * stored value.
     */
    public static void startWithSelectedJunk(ScanJunkActivity activity, JunkScanResult selectedJunkItem, long cacheToClean, long cacheCleaned) {
        Intent intent = new Intent(activity, CleanJunkActivity.class);
        DeepLinkRouter.getInstance().put(selectedJunkItem, "junk_clean://selected_junk_items");
        intent.putExtra("app_cache_to_clean", cacheToClean);
        intent.putExtra("app_cache_cleaned", cacheCleaned);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public final void dismissDialog() {
        View view = CleanJunkActivity.this.junkCleaningView;
        // The work is posted to the cleaning view's message queue, so it runs on the main thread
        // after the current callbacks finish.
        view.post(new TaskRunnable(view, 3));
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void seekTo(long position) {
        String message = "==> showCleanJunkComplete, junkCleaned: " + position + " bytes";
        LOG.debug(message);
        this.junkCleanedSize = position;
        if (this.taskCompleted) {
            this.showCleanResult(false);
        } else {
            handler.postDelayed(new EditUrlDispatchTask(this, 2), 200);
        }
        Analytics.getInstance().logEvent("clean_junk", null);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_clean_junk);
        // Enters both interstitial placements and the banner placement before any ad check on this
        // screen.
        AdManager.getInstance().onSceneEntered(AdType.Interstitial, "I_TRB_MireRia");
        AdManager.getInstance().onSceneEntered(AdType.Interstitial, "I_TRA_MireRia");
        AdManager.getInstance().onSceneEntered(AdType.Banner, "B_JunkCleaning");

        junkCleaningView = findViewById(R.id.junk_cleaning);
        mainLayout = findViewById(R.id.main);
        taskCompleteAnimView = findViewById(R.id.task_complete_anim_view);
        okImage = findViewById(R.id.iv_ok);
        resultText = findViewById(R.id.tv_clean_result);
        if (taskCompleteAnimView != null) {
            taskCompleteAnimView.setTaskCompleteAnimViewListener(taskCompleteListener);
        }
        JunkCleaningView junkCleaningView = this.junkCleaningView;
        MaskingView maskingView = findViewById(R.id.masking_view);
        // Gives the cleaning view its masking view, registers the view's callback on it, and
        // passes a reference back to this activity.
        CleanJunkActivityRef activityRef = new CleanJunkActivityRef(this);
        junkCleaningView.maskingView = maskingView;
        maskingView.setCallback(junkCleaningView.maskingCallback);
        junkCleaningView.presenter = activityRef;
        this.bannerAdContainer = findViewById(R.id.v_banner_ad_container);
        RelativeLayout bannerAdPlaceholder = findViewById(R.id.v_banner_ad_placeholder);
        this.bannerAdPlaceholder = bannerAdPlaceholder;
        // Hides the banner container and collapses the placeholder when the banner placement is
        // not allowed. loadCleanJunkData checks the same placement again before creating the ad.
        if (!AdManager.getInstance().canShowAd(AdType.Banner, "B_JunkCleaning")) {
            bannerAdContainer.setVisibility(View.INVISIBLE);
            bannerAdPlaceholder.setVisibility(View.GONE);
        }
        // A fresh start loads data. On recreation, the presenter's state decides the path. If it
        // is ready, the result is replayed with its getDuration value as the cleaned size. If it
        // is still playing, data is reloaded; otherwise the screen closes.
        if (savedInstanceState == null) {
            loadCleanJunkData();
        } else {
            PresenterHolder<TrafficStatsView> holder = this.presenterHolder;
            if (holder.getPresenter().isReady()) {
                dismissDialog();
                seekTo(holder.getPresenter().getDuration());
            } else if (holder.getPresenter().isPlaying()) {
                loadCleanJunkData();
            } else {
                this.finish();
            }
        }
        // Cancels the reminder notification posted under this id, since the user is already
        // cleaning.
        NotificationReminderManager.getInstance(this).cancelNotification(180813);
    }

    @Override
    public final void onDestroy() {
        // Dropping pending delayed tasks first keeps the 200 ms and 500 ms steps from touching
        // views after destruction.
        handler.removeCallbacksAndMessages(null);
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Captures the top margins from the layout before insets are applied and gives them to the
        // insets listener with the params it adjusts.
        RelativeLayout.LayoutParams junkCleaningViewParams = (RelativeLayout.LayoutParams) junkCleaningView.getLayoutParams();
        int mMargin = junkCleaningViewParams.topMargin;
        LinearLayout taskCompleteResultView = findViewById(R.id.ll_complete_view);
        RelativeLayout.LayoutParams resultViewParams = (RelativeLayout.LayoutParams) taskCompleteResultView.getLayoutParams();
        int mMargin2 = resultViewParams.topMargin;
        ViewCompat.setOnApplyWindowInsetsListener(mainLayout, new CleanJunkInsetsListener(this, junkCleaningViewParams, mMargin, resultViewParams, mMargin2, taskCompleteResultView));
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.show();
        }
    }

    @Override
    public final String getFirstAdPlacement() {
        return "I_TRA_MireRia";
    }

    @Override
    public final String getResultAdPlacement() {
        return "I_TRB_MireRia";
    }

    @Override
    public final void showTaskResult() {
        // Depends on showCleanResult having run first; otherwise resultInfo is still null when
        // passed on.
        this.performCleanTask(1, R.id.main, resultInfo, tracer, okImage, 500);
    }

    public final void loadCleanJunkData() {
        boolean noNeedToCleanJunk = this.getIntent().getBooleanExtra("no_need_to_clean_junk", false);
        // The no-junk path skips the presenter entirely. It paints the primary color, hides the
        // banner and shows the result immediately.
        if (noNeedToCleanJunk) {
            this.mainLayout.setBackgroundColor(ContextCompat.getColor(this, antivirus.security.clean.master.battery.ora.R.color.colorPrimary));
            this.bannerAdContainer.setVisibility(View.INVISIBLE);
            this.showCleanResult(true);
            return;
        }
        JunkScanResult junkItems = (JunkScanResult) DeepLinkRouter.getInstance().get("junk_clean://selected_junk_items");
        this.mainLayout.setBackgroundColor(Color.TRANSPARENT);
        // Both sizes default to 0 when the extras are missing, as with a start through
        // startWithoutJunk.
        long selectedTrashCacheSize = this.getIntent().getLongExtra("app_cache_to_clean", 0);
        long totalCacheToClean = this.getIntent().getLongExtra("app_cache_cleaned", 0);
        TrafficStatsView presenter = this.presenterHolder.getPresenter();
        presenter.setRange(junkItems, selectedTrashCacheSize, totalCacheToClean);
        dismissDialog();
        if (AdManager.getInstance().canShowAd(AdType.Banner, "B_JunkCleaning")) {
            bannerAd = AdManager.getInstance().showBannerAd(this, bannerAdContainer, "B_JunkCleaning", new AdShowedListener(this));
        }
    }

    /**
     * Records the current time in the junk_clean preferences, then fills the result text and
     * resultInfo before starting the completion animation.
     */
    public final void showCleanResult(boolean noJunk) {
        PackageUtils.setLightStatusBar(getWindow(), false);
        long last_clean_update_time = System.currentTimeMillis();
        SharedPreferences mireRiaSharedPrefs = this.getSharedPreferences("junk_clean", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = mireRiaSharedPrefs == null ? null : mireRiaSharedPrefs.edit();
        if (edit != null) {
            edit.putLong("last_clean_junk_time", last_clean_update_time);
            edit.apply();
        }
        if (noJunk) {
            this.junkCleaningView.setVisibility(View.GONE);
            this.resultText.setText(R.string.text_cache_is_removed);
            this.resultText.setVisibility(View.VISIBLE);
            resultInfo = new CleanItemInfo(getString(R.string.title_cache_remove), getString(R.string.text_cache_is_removed));
        } else {
            String resultText;
            long cleanedJunk = this.junkCleanedSize;
            // Positive sizes are formatted into the message. Zero, or any non-positive value,
            // shows the same generic text as the no-junk path but leaves the cleaning view
            // visible.
            if (cleanedJunk > 0L) {
                resultText = getString(R.string.text_cache_removed_size, FileSizeFormatter.format(1, cleanedJunk));
                this.resultText.setText(resultText);
                this.resultText.setVisibility(View.VISIBLE);
                resultInfo = new CleanItemInfo(getString(R.string.title_cache_remove), resultText);
            } else {
                this.resultText.setText(R.string.text_cache_is_removed);
                this.resultText.setVisibility(View.VISIBLE);
                resultInfo = new CleanItemInfo(getString(R.string.title_cache_remove), getString(R.string.text_cache_is_removed));
            }
        }
        this.taskCompleteAnimView.setVisibility(View.VISIBLE);
        this.taskCompleteAnimView.startAnimation();
    }

    /**
     * When the completion animation ends, it swaps the animation for the OK image and posts the
     * next step 500 ms later on the activity handler.
     */
    public final TaskCompleteAnimView.TaskCompleteListener taskCompleteListener = new TaskCompleteAnimView.TaskCompleteListener() {
        @Override
        public final void onTaskComplete(TaskCompleteAnimView animView) {
            animView.setVisibility(View.INVISIBLE);
            CleanJunkActivity.this.okImage.setVisibility(View.VISIBLE);
            CleanJunkActivity.this.handler.postDelayed(new sj_2(CleanJunkActivity.this, 2), 500);
        }
    };
}
