/*
 * Drives the photo compression screen. On first creation it reads image ids from DeepLinkRouter
 * and a quality from the intent, then asks the presenter to compress them. The presenter reports
 * back through onCompressStart, onCompressProgress and onCompressFinished, which update the title,
 * progress bar and count. When compression finishes, the result is held back so the compressing
 * animation stays up for a minimum time. showResult then builds resultInfo and plays the
 * completion animation, and onTaskComplete schedules the next step. Back presses ask for
 * confirmation until showTaskResult clears needExitConfirm. A recreated activity rebuilds its
 * screen from the presenter's state and the saved start time.
 */
package ora.lib.jalrivia.ui.activity;

import ad.appopen.AdActivityCallbacks;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import antivirus.security.clean.master.battery.ora.R;

import app.ui.handlers.MultiTaskRunnable;

import com.airbnb.lottie.LottieAnimationView;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.view.TitleBar;

import mvp.RequiresPresenter;

import mvp.PresenterHolder;

import ora.lib.common.ui.activity.PerformCleanActivity;
import ora.lib.main.ui.view.TaskCompleteAnimView;
import ora.lib.jalrivia.ui.presenter.PhotoCompressingPresenter;
import ora.lib.jalrivia.ui.view.CompressProgressBar;

import clicks.BackClickListener;
import p90.DelayedShowResultTask;
import p90.ExitClickListener;
import p90.ShowResultTask;

import common.utils.DeepLinkRouter;
import utils.LocaleUtils;
import utils.PackageUtils;

import r90.CompressingListener;
import r90.CompressingView;

import cleanresult.CleanCallback;
import cleanresult.CleanItemInfo;

import fileutil.PathUtils;

import cleaner.CleanRecorder;

@RequiresPresenter(PhotoCompressingPresenter.class)
public class PhotoCompressingActivity extends PerformCleanActivity<CompressingView> implements CompressingListener, TaskCompleteAnimView.TaskCompleteListener, AdActivityCallbacks {
    public static final int DEFAULT_CODE = 0;
    /**
     * Main-looper handler on which every delayed UI step in this class is posted.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public TitleBar titleBar;
    public CompressProgressBar progressBar;
    public TextView countText;
    public ImageView okImageView;
    public TextView resultText;
    public TaskCompleteAnimView taskCompleteAnimView;
    public View cleanResultView;
    public View compressingView;
    public LottieAnimationView animationView;
    /**
     * Milliseconds from System.currentTimeMillis, saved in the bundle so the minimum animation
     * time still counts from the real start after recreation.
     */
    public long compressStartTime;
    public boolean needExitConfirm = true;
    /**
     * Built by showResult and passed on by showTaskResult, so it is null until a result has been
     * shown.
     */
    public CleanItemInfo resultInfo;
    /**
     * Uses the same placement string that getResultAdPlacement returns.
     */
    public final CleanCallback transition = new CleanCallback("I_TRB_JalriVia");

    /**
     * Swaps the finished animation view for the OK icon, then posts MultiTaskRunnable with code 2
     * after 500 ms.
     */
    @Override
    public final void onTaskComplete(TaskCompleteAnimView taskCompleteAnimView) {
        taskCompleteAnimView.setVisibility(View.INVISIBLE);
        okImageView.setVisibility(View.VISIBLE);
        handler.postDelayed(new MultiTaskRunnable(this, 2), 500L);
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_compressing);

        this.titleBar = findViewById(antivirus.security.clean.master.battery.ora.R.id.title_bar);
        TitleBar.TitleBarConfigure titleBarConfigure = this.titleBar.getConfigure();
        titleBarConfigure.setTitleRes(R.string.title_photo_compress);
        titleBarConfigure.setBackClickListener(new BackClickListener(this));
        titleBarConfigure.apply();

        this.progressBar = findViewById(R.id.v_progress_bar);
        this.countText = findViewById(R.id.tv_counts);
        this.taskCompleteAnimView = findViewById(R.id.task_complete_anim_view);
        this.okImageView = findViewById(R.id.iv_ok);
        this.resultText = findViewById(R.id.tv_compress_result);
        this.cleanResultView = findViewById(R.id.ll_clean_result);
        this.compressingView = findViewById(R.id.v_compressing);
        this.animationView = findViewById(R.id.lottie_animation);

        TaskCompleteAnimView taskCompleteAnimView = this.taskCompleteAnimView;
        if (taskCompleteAnimView != null) {
            taskCompleteAnimView.setTaskCompleteAnimViewListener(this);
        }
        // Picks the night or day Lottie asset before any branch can call playAnimation.
        if (!PackageUtils.isNightMode(this)) {
            this.animationView.setAnimation("lottie/photo_compress/compressing/data.json");
        } else {
            this.animationView.setAnimation("lottie/photo_compress/compressing_night/data.json");
        }

        PresenterHolder presenterHolder = this.presenterHolder;
        if (savedInstanceState == null) {
            // A missing or empty id array finishes at once; this return also skips registering the
            // back callback.
            long[] imageIds = (long[]) DeepLinkRouter.getInstance().getParameter("photo_compress://images");
            if (imageIds == null || imageIds.length == 0) {
                finish();
                return;
            }
            // Falls back to quality 50 when the intent has no "CompressQuality" extra.
            int intExtra = getIntent().getIntExtra("CompressQuality", 50);
            CompressingView presenter = (CompressingView) presenterHolder.getPresenter();
            presenter.compressPhotos(imageIds, intExtra);
        } else {
            // Restore the UI for the state the presenter is in
            switch (((CompressingView) presenterHolder.getPresenter()).getCurrentState().ordinal()) {
                // State ordinal 0 rebuilds the starting screen with zero progress, the same as
                // onCompressStart, but takes the start time from the bundle instead of now.
                case 0: {
                    String string = this.getResources().getString(R.string.text_compressing);
                    TitleBar.TitleBarConfigure titleBarConfigure2 = this.titleBar.getConfigure();
                    titleBarConfigure2.setTitleText(string);
                    titleBarConfigure2.apply();
                    this.compressStartTime = savedInstanceState.getLong("mCompressStartTime");
                    this.progressBar.setData(0);
                    this.countText.setText(0 + "/" + ((CompressingView) presenterHolder.getPresenter()).getTotalCount());
                    this.compressingView.setVisibility(View.VISIBLE);
                    this.animationView.playAnimation();
                    break;
                }
                // Ordinal 1 rebuilds the in-progress screen with the presenter's current counts.
                case 1: {
                    String string2 = this.getResources().getString(R.string.text_compressing);
                    TitleBar.TitleBarConfigure titleBarConfigure3 = this.titleBar.getConfigure();
                    titleBarConfigure3.setTitleText(string2);
                    titleBarConfigure3.apply();
                    this.compressStartTime = savedInstanceState.getLong("mCompressStartTime");
                    this.compressingView.setVisibility(View.VISIBLE);
                    this.animationView.playAnimation();
                    this.updateProgress(((CompressingView) presenterHolder.getPresenter()).getTotalCount(), ((CompressingView) presenterHolder.getPresenter()).getCompressedCount());
                    break;
                }
                // Ordinal 2 only sets the status bar color; this branch does not make the result
                // views visible. Any other ordinal changes nothing.
                case 2: {
                    this.getWindow().setStatusBarColor(this.getColor(antivirus.security.clean.master.battery.ora.R.color.colorPrimary));
                    break;
                }
            }
        }

        this.getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                // Once showTaskResult has run, back closes at once; before that it opens the
                // confirm dialog.
                if (!needExitConfirm) {
                    finish();
                    return;
                }
                new ConfirmExitDialogFragment().showSafely(PhotoCompressingActivity.this, "ConfirmExitDialogFragment");
            }
        });
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putLong("mCompressStartTime", this.compressStartTime);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final String getFirstAdPlacement() {
        return "I_TRA_JalriVia";
    }

    @Override
    public final String getResultAdPlacement() {
        return "I_TRB_JalriVia";
    }

    @Override
    public final void showTaskResult() {
        // Hands the resultInfo from showResult and the transition callback to performCleanTask,
        // then turns off exit confirmation.
        performCleanTask(13, R.id.root, this.resultInfo, this.transition, this.okImageView, 500);
        this.needExitConfirm = false;
    }

    /**
     * freedSize is original minus compressed: for 5,000,000 and 3,200,000 it is 1,800,000. That
     * size goes into the space-freed text and to CleanRecorder. If compression saved nothing (zero
     * or negative), the text is a plural count of images instead and nothing is recorded. The same
     * text fills both resultInfo and resultText.
     */
    public final void showResult(int imageCount, long originalSize, long compressedSize) {
        PackageUtils.setLightStatusBar(this.getWindow(), false);
        long freedSize = originalSize - compressedSize;
        if (freedSize > 0L) {
            this.resultInfo = new CleanItemInfo(this.getString(R.string.title_photo_compress), String.format(LocaleUtils.getLocale(), this.getString(R.string.space_freed), PathUtils.formatSize(3, freedSize)));
            this.resultText.setText(String.format(LocaleUtils.getLocale(), this.getString(R.string.space_freed), PathUtils.formatSize(3, freedSize)));
            CleanRecorder.record(this.getApplicationContext(), freedSize);
        } else {
            String string = this.getResources().getQuantityString(R.plurals.text_photo_compressed, imageCount, imageCount);
            this.resultInfo = new CleanItemInfo(this.getString(R.string.title_photo_compress), string);
            this.resultText.setText(string);
        }
        this.cleanResultView.setVisibility(View.VISIBLE);
        this.resultText.setVisibility(View.VISIBLE);
        this.taskCompleteAnimView.setVisibility(View.VISIBLE);
        this.taskCompleteAnimView.startAnimation();
    }

    /**
     * total must not be zero, since the integer division would throw. The multiply happens before
     * the divide, so 3 of 8 gives 300 / 8 = 37 percent. The null checks let this run before the
     * views are bound.
     */
    public final void updateProgress(int total, int progress) {
        if (this.progressBar != null) {
            int percent = (progress * 100 / total);
            this.progressBar.setData(percent);
        }
        if (this.countText != null) {
            this.countText.setText(progress + "/" + total);
        }
    }

    @Override
    public final void onCompressStart(int totalImagesCount) {
        String string = this.getResources().getString(R.string.text_compressing);
        TitleBar.TitleBarConfigure titleBarConfigure = this.titleBar.getConfigure();
        titleBarConfigure.setTitleText(string);
        titleBarConfigure.apply();
        this.compressStartTime = System.currentTimeMillis();
        this.progressBar.setData(0);
        this.countText.setText(0 + "/" + totalImagesCount);
        this.compressingView.setVisibility(View.VISIBLE);
        this.animationView.playAnimation();
    }

    @Override
    public final void onCompressProgress(int totalImagesCount, int compressedCount) {
        this.updateProgress(totalImagesCount, compressedCount);
    }

    @Override
    public final void onCompressFinished(int totalCount, int compressedCount, long originalSize, long compressedSize) {
        // Draws the final count before the delayed result replaces the screen.
        this.updateProgress(totalCount, compressedCount);
        long currentTime = System.currentTimeMillis();
        // Stores the finish time under "current_last_photo_compress_time", separate from the entry
        // time that the select screen writes.
        SharedPreferences sharedPreferences = getSharedPreferences("photo_compressor", Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (editor != null) {
                editor.putLong("current_last_photo_compress_time", currentTime);
                editor.apply();
            }
        }
        // For example, finishing 1,200 ms after the start posts DelayedShowResultTask after 1,800
        // ms, making 3,000 ms in all. Finishing after 4,000 ms posts ShowResultTask after a fixed
        // 500 ms.
        long compressTime = System.currentTimeMillis() - this.compressStartTime;
        // Keep the compressing animation on screen for at least three seconds
        if (compressTime <= 3000L) {
            this.handler.postDelayed(new DelayedShowResultTask(this, compressedCount, originalSize, compressedSize), 3000L - compressTime);
            return;
        }
        this.handler.postDelayed(new ShowResultTask(this, compressedCount, originalSize, compressedSize), 500L);
    }

    /**
     * Back-press confirmation: the positive button uses ExitClickListener, and the negative button
     * has no listener, so it only closes the dialog.
     */
    public static class ConfirmExitDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<PhotoCompressingActivity> {
        @Override
        public final Dialog onCreateDialog(Bundle bundle) {
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(this.getContext());
            builder.setTitle(R.string.confirm);
            builder.setMessage(R.string.dialog_msg_app_exit_photo_compress);
            builder.setPositiveButton(R.string.exit, new ExitClickListener(this, 0), true);
            builder.setNegativeButton(antivirus.security.clean.master.battery.ora.R.string.cancel, null);
            return builder.create();
        }
    }
}
