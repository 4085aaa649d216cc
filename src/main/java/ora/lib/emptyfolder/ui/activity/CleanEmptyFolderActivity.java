/*
 * Runs the cleaning step for empty folders and then shows a completion screen. A fresh start
 * either goes straight to completion when the launching intent carries the no-need-to-clean flag,
 * or takes the folder list from a DeepLinkRouter slot and passes it to the presenter. After
 * recreation, the presenter's phase decides what is shown again. The presenter drives
 * playCleanAnimation and showCleanResult; the count animator ends in showCleanedResult, which
 * starts the TaskCompleteAnimView whose callback is onTaskComplete. showTaskResult passes
 * taskResult and okIcon from those steps to performCleanTask.
 */
package ora.lib.emptyfolder.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import app.lifecycle.Analytics;

import antivirus.security.clean.master.battery.ora.R;

import common.utils.DeepLinkRouter;
import apputil.ThemeUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.welvelix.common.ui.view.TitleBar;

import emptyfoldercontract.CleanEmptyFolderPresenterApi;
import emptyfoldercontract.CleanEmptyFolderView;

import emptyfolderlisteners.CleanCountUpdateListener;

import java.util.List;
import emptyfoldermodel.FileEntry;

import app.core.ThLogger;

import mvp.RequiresPresenter;

import mvp.PresenterHolder;

import ora.lib.common.ui.activity.PerformCleanActivity;
import ora.lib.emptyfolder.ui.presenter.CleanEmptyFolderPresenter;
import ora.lib.main.ui.view.TaskCompleteAnimView;

import ad.appopen.AdActivityCallbacks;
import logging.LogUtils;

import cleanresult.CleanCallback;
import cleanresult.CleanItemInfo;

import tasks.DelayedAction;

@RequiresPresenter(CleanEmptyFolderPresenter.class)
public class CleanEmptyFolderActivity extends PerformCleanActivity<CleanEmptyFolderPresenterApi> implements CleanEmptyFolderView, TaskCompleteAnimView.TaskCompleteListener, AdActivityCallbacks {

    public static final ThLogger log = new ThLogger("CleanEmptyFolderActivity");
    public final CleanCallback tracker = new CleanCallback("N_TR_EmptyFolder");
    public TextView cleanedCountText;
    /**
     * Set by showCleanResult and used in the result text; it stays 0 on the no-need-to-clean path.
     */
    public int cleanedCount;
    public ImageView okIcon;
    public View resultView;
    public TextView titleText;
    public LottieAnimationView animationView;
    public ValueAnimator cleanAnimator;
    public View completeView;
    public TaskCompleteAnimView taskCompleteAnimView;
    public CleanItemInfo taskResult;

    @Override
    public final void onTaskComplete(TaskCompleteAnimView taskCompleteAnimView) {
        this.okIcon = findViewById(R.id.iv_ok);
        okIcon.setVisibility(View.VISIBLE);
        // INVISIBLE, unlike GONE, keeps this view's space, so the layout does not shift when the
        // icon appears.
        taskCompleteAnimView.setVisibility(View.INVISIBLE);

        // The Handler binds to the calling thread's looper, so the action runs there about 500 ms
        // later.
        new Handler().postDelayed(new DelayedAction(this, 3), 500);
    }

    /**
     * Counts the label up from 0 to count over 4000 ms with an ease-in-out curve, then opens the
     * completion screen. With count 0 the animator still runs the full 4000 ms before
     * onAnimationEnd fires; with count 12 the values run from 0 to 12.
     */
    @Override
    public final void showCleanResult(int count) {
        LogUtils.logWithCount("empty folders cleaned: ", count, log);
        cleanedCount = count;
        resultView.setVisibility(View.VISIBLE);
        cleanAnimator = ValueAnimator.ofInt(0, count);
        cleanAnimator.setDuration(4000);
        cleanAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        cleanAnimator.addUpdateListener(new CleanCountUpdateListener(this));

        cleanAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // playCleanAnimation sets the Lottie view to repeat forever, so it only stops
                // here; the check skips the cancel when it never started, as when recreation calls
                // showCleanResult directly.
                if (animationView.isAnimating()) {
                    animationView.cancelAnimation();
                }
                // Writes the exact final number, so the label ends on count whatever value the
                // update listener showed last.
                cleanedCountText.setText(String.valueOf(count));
                showCleanedResult(false);
            }
        });
        cleanAnimator.start();
        Analytics.getInstance().logEvent("clean_empty_folder", null);
    }

    @Override
    public final void playCleanAnimation() {
        if (ThemeUtils.isDarkMode(this)) {
            animationView.setImageAssetsFolder("lottie/empty_folder/clean_empty_folder/images_night");
        } else {
            animationView.setImageAssetsFolder("lottie/empty_folder/clean_empty_folder/images");
        }
        animationView.setAnimation("lottie/empty_folder/clean_empty_folder/data.json");
        animationView.setRepeatCount(ValueAnimator.INFINITE);
        animationView.playAnimation();
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clean_empty_folder);
        resultView = findViewById(R.id.v_result);
        cleanedCountText = findViewById(R.id.tv_cleaned_count);
        animationView = findViewById(R.id.lottie_animation);
        titleText = findViewById(R.id.tv_title);
        completeView = findViewById(R.id.v_complete);

        taskCompleteAnimView = findViewById(R.id.task_complete_anim_view);
        if (taskCompleteAnimView != null) {
            taskCompleteAnimView.setTaskCompleteAnimViewListener(this);
        }

        // A null bundle means a fresh launch, so the intent flag and the router list are read.
        if (savedInstanceState == null) {
            loadEmptyFolders();
        } else {
            // Restore the state the presenter is in after recreation
            PresenterHolder<CleanEmptyFolderPresenterApi> presenterHolder = this.presenterHolder;
            // Cleaning in progress shows the result again with the presenter's count, restarting
            // the count animation from 0. Scanning in progress reads the flag and list again and
            // restarts the scan. Otherwise the screen closes.
            if (presenterHolder.getPresenter().isCleaning()) {
                showCleanResult(presenterHolder.getPresenter().getCleanedCount());
            } else if (presenterHolder.getPresenter().isScanning()) {
                loadEmptyFolders();
            } else {
                finish();
            }
        }
    }

    public final void loadEmptyFolders() {
        // EmptyFolderMainActivity sets this extra to true when its scan finds no empty folders.
        boolean noNeedToClean =
                getIntent().getBooleanExtra("no_need_to_clean_empty_folder", false);
        if (noNeedToClean) {
            showCleanedResult(true);
            return;
        }
        List<FileEntry> paths = (List<FileEntry>) DeepLinkRouter.getInstance().get("empty_folder://empty_folders");
        presenterHolder.getPresenter().startScan(paths);
    }

    /**
     * Hides the Lottie and counter views, shows the completion view, and restyles the title bar.
     * It also builds the text and taskResult for the later result step. true gives the all-cleaned
     * message with no number; false formats cleanedCount, for example 12, into the result string.
     */
    public final void showCleanedResult(boolean nothingToClean) {
        animationView.setVisibility(View.GONE);
        resultView.setVisibility(View.INVISIBLE);
        completeView.setVisibility(View.VISIBLE);

        ThemeUtils.updateStatusBar(getWindow(), false);
        TitleBar titleBar = findViewById(antivirus.security.clean.master.battery.ora.R.id.title_bar);
        TitleBar.a_2 configure = titleBar.getConfigure();
        TitleBar bar = configure.titleBar;
        bar.barTitleColor = -1;
        bar.j = -1;
        configure.a();

        if (nothingToClean) {
            titleText.setText(R.string.text_msg_all_empty_folders_cleaned);
            taskResult = new CleanItemInfo(getString(R.string.title_empty_folder_cleaner),
                    getString(R.string.text_msg_all_empty_folders_cleaned));
        } else {
            titleText.setText(getString(R.string.text_task_result_empty_folders_cleaned, cleanedCount));
            taskResult = new CleanItemInfo(getString(R.string.title_empty_folder_cleaner),
                    getString(R.string.text_task_result_empty_folders_cleaned, cleanedCount));
        }

        taskCompleteAnimView.setVisibility(View.VISIBLE);
        taskCompleteAnimView.startAnimation();
    }

    @Override
    public final void onDestroy() {
        // Listeners are removed before cancel because cancel() also fires onAnimationEnd. That
        // would otherwise update views and start the completion screen while the activity is being
        // destroyed.
        if (this.cleanAnimator != null) {
            this.cleanAnimator.removeAllUpdateListeners();
            this.cleanAnimator.removeAllListeners();
            this.cleanAnimator.cancel();
            this.cleanAnimator = null;
        }
        super.onDestroy();
    }

    @Override
    public final String getFirstAdPlacement() {
        return "I_TRA_EmptyFolder";
    }

    @Override
    public final String getResultAdPlacement() {
        return "I_TRB_EmptyFolder";
    }

    @Override
    public final void showTaskResult() {
        performCleanTask(10, R.id.main, taskResult, tracker, okIcon, 500);
    }
}
