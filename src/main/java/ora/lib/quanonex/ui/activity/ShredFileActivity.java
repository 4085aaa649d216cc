package ora.lib.quanonex.ui.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import antivirus.security.clean.master.battery.ora.R;

import app.bridge.ActivityFinishClickDispatcher;
import app.lifecycle.Analytics;
import app.shredder.ui.GroupCollector;
import app.shredder.ui.ItemValueFunction;
import app.shredder.ui.ShredAnimationListener;
import app.shredder.ui.ShredCancelListener;
import app.shredder.ui.ShredProgressUpdater;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.welvelix.common.ui.view.TitleBar;

import quanonex.view.ShredFileStateView;
import quanonex.view.ShredProgressView;

import mvp.RequiresPresenter;

import mvp.PresenterHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import utils.DensityUtils;
import common.utils.DeepLinkRouter;
import utils.PackageUtils;
import fileutil.PathUtils;

import ora.lib.common.ui.activity.PerformCleanActivity;
import ora.lib.quanonex.ui.presenter.ShredFilePresenter;

import cleanresult.CleanCallback;
import cleanresult.CleanItemInfo;

import shredmodel.ShredFileInfo;

import ui.mireria.listeners.ActionClickListener;

import shredresult.ProgressFragment;

@RequiresPresenter(ShredFilePresenter.class)
public class ShredFileActivity extends PerformCleanActivity<ShredFileStateView> implements ShredProgressView {
    public final CleanCallback tracker = new CleanCallback("N_TR_QuanoNex");
    public static final int DEFAULT_VALUE = 0;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public TextView progressText;
    public LinearProgressIndicator progressBar;
    public View completedView;
    public View shreddingView;
    public ImageView okIcon;
    public CleanItemInfo resultInfo;
    public ValueAnimator progressAnimator;
    public String resultType;
    public LottieAnimationView animationView;
    public androidx.appcompat.app.AlertDialog dialog;
    public List<ShredFileInfo> shredFiles;
    /** The failure statuses of the result, one per group, as GroupCollector appends them. */
    public String groupSummary = "";
    /** Whether the result comes as a dialog over this screen; the shredder shows it as a page. */
    public boolean showAsDialog;

    /** Shows the result dialog by running the task that leads to it, unless the screen is closing. */
    public final void showResultDialog(Runnable task) {
        if (!isFinishing()) {
            task.run();
        }
    }

    /** Shows the result page by running the task that leads to it, unless the screen is closing. */
    public final void showResultFragment(Runnable task) {
        if (!isFinishing()) {
            task.run();
        }
    }

    /**
     * Called by the presenter after each file, with currentProgress counting the files done so
     * far. Worked example: 7 of 10 files puts the bar at 7 * 70 / 10 = 49, and 1 of 3 puts it at
     * 23 because of integer division.
     */
    @Override
    public final void updateProgress(int currentProgress, int totalFiles, ArrayList fileResults, boolean showScanningFiles) {
        // Shredding itself fills the first 70% of the bar; the rest is animated once all files are done.
        int progressPercent = (currentProgress * 70) / totalFiles;
        this.progressText.setText(String.format(Locale.getDefault(), "%d/%d", currentProgress * 70 / 100, totalFiles));
        this.progressBar.setProgress(progressPercent, true);
        // The finishing animator starts only once currentProgress reaches totalFiles. A duration
        // of 0 when showScanningFiles is true makes it jump to 100 at once; otherwise it eases
        // over two seconds.
        if (currentProgress == totalFiles) {
            this.progressAnimator = ValueAnimator.ofInt(70, 100);
            this.progressAnimator.setDuration(showScanningFiles ? 0L : 2000L);
            this.progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            this.progressAnimator.addUpdateListener(new ShredProgressUpdater(this, currentProgress, totalFiles));
            // ShredAnimationListener receives the per-file results, so the step to the result
            // happens when this animation ends.
            this.progressAnimator.addListener(new ShredAnimationListener(this, fileResults, totalFiles, showScanningFiles));
            this.progressAnimator.start();
        }
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shred_file);
        TitleBar titleBar = findViewById(antivirus.security.clean.master.battery.ora.R.id.title_bar);
        TitleBar.a_2 configure = titleBar.getConfigure();
        configure.f(new ActivityFinishClickDispatcher(this, 3));
        configure.d(R.string.title_file_shredder);
        configure.a();
        this.shreddingView = findViewById(R.id.v_shredding);
        this.completedView = findViewById(R.id.v_completed);
        this.okIcon = (ImageView) findViewById(R.id.iv_ok);
        this.progressText = (TextView) findViewById(R.id.tv_shredding_progress);
        this.progressBar = (LinearProgressIndicator) findViewById(R.id.v_progress);
        this.animationView = (LottieAnimationView) findViewById(R.id.lottie_animation);
        if (PackageUtils.isDarkMode(this)) {
            this.animationView.setAnimation("lottie/file_shredder/clean_night/data.json");
        } else {
            this.animationView.setAnimation("lottie/file_shredder/clean/data.json");
        }
        TextView stopButton = (TextView) findViewById(R.id.tv_stop);
        PathUtils.expandClickArea(DensityUtils.dpToPx(10.0F), stopButton);
        stopButton.setPaintFlags(stopButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        stopButton.setOnClickListener(new ActionClickListener(this, 1));
        // The list is passed through DeepLinkRouter rather than the intent; onSaveInstanceState
        // puts it back under the same key so that a recreated activity finds it again.
        this.shredFiles = (List<ShredFileInfo>) DeepLinkRouter.getInstance().get("shred_file://shred_files");
        if (this.shredFiles == null || this.shredFiles.isEmpty()) {
            finish();
            return;
        }
        // The bar works in percent, not in files, which is why updateProgress scales the file
        // count to 70.
        this.progressBar.setMax(100);
        this.progressText.setText(String.format(Locale.getDefault(), "%d/%d", 0, this.shredFiles.size()));
        PresenterHolder<ShredFileStateView> presenterHolder = this.presenterDelegate;
        // Only a fresh start hands the files to the presenter. After recreation the presenter
        // keeps its own state, and the screen only restores the matching views.
        if (savedInstanceState == null) {
            presenterHolder.getPresenter().setFileList(this.shredFiles);
        } else {
            ShredFilePresenter.State shredState = presenterHolder.getPresenter().getCurrentState();
            if (shredState == ShredFilePresenter.State.Shredded) {
                // A recreation that happens after shredding but before the result is shown resumes
                // at the deleting step.
                presenterHolder.getPresenter().showDeleting();
            } else if (shredState == ShredFilePresenter.State.ShowResult) {
                // When the result is already showing, both progress panels stay hidden so that
                // only the result fragment is visible.
                this.completedView.setVisibility(View.GONE);
                this.shreddingView.setVisibility(View.GONE);
            }
        }
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                ShredFileActivity activity = ShredFileActivity.this;
                // Once the result is showing, back simply closes the screen; in every earlier
                // state it asks the user to confirm cancelling first.
                if (activity.presenterDelegate.getPresenter().getCurrentState() == ShredFilePresenter.State.ShowResult) {
                    activity.finish();
                    return;
                }
                activity.showCancelDialog();
            }
        });
    }

    @Override
    public final void onDestroy() {
        // The listeners are removed before cancel because ValueAnimator.cancel also dispatches the
        // end callback. Without this, ShredAnimationListener could still move a destroyed activity
        // to the result.
        if (this.progressAnimator != null) {
            this.progressAnimator.removeAllUpdateListeners();
            this.progressAnimator.removeAllListeners();
            this.progressAnimator.cancel();
            this.progressAnimator = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        DeepLinkRouter.getInstance().put(this.shredFiles, "shred_file://shred_files");
    }

    @Override
    public final String getFirstAdPlacement() {
        return "I_TRA_QuanoNex";
    }

    @Override
    public final String getResultAdPlacement() {
        return "I_TRB_QuanoNex";
    }

    @Override
    public final void showTaskResult() {
        // Hands the result info, the tracker, the ok icon and the R.id.main container to the base
        // class's clean-result flow, then logs the completed shred.
        performCleanTask(15, R.id.main, this.resultInfo, this.tracker, this.okIcon, 500);
        Analytics.getInstance().sendEvent("PGV_QuanoNexCompleteShred", null);
    }

    public final void showCancelDialog() {
        com.welvelix.common.ui.dialog.c_2.a_2 alertDialogBuilder = new com.welvelix.common.ui.dialog.c_2.a_2(this);
        alertDialogBuilder.setMessage(R.string.dialog_msg_cancel_shredding);
        // "No" only dismisses the dialog; "Yes" runs ShredCancelListener.
        alertDialogBuilder.setPositiveButton(antivirus.security.clean.master.battery.ora.R.string.no, null, true);
        alertDialogBuilder.setNegativeButton(antivirus.security.clean.master.battery.ora.R.string.yes, new ShredCancelListener(this));
        this.dialog = alertDialogBuilder.create();
        this.dialog.show();
    }

    public static void showResult(ShredFileActivity activity, List list) {
        ArrayList<ShredFileInfo> shredResults = new ArrayList<>();
        Map categorizedResults = (Map) list.stream().collect(Collectors.groupingBy(new ItemValueFunction()));
        categorizedResults.forEach(new GroupCollector(activity, shredResults));
        // Title and message come from resultInfo, so it must be set before this runs or the lookup
        // fails.
        String title = activity.resultInfo.first;
        String content = activity.resultInfo.second;
        ImageView okIconView = activity.okIcon;
        DeepLinkRouter.getInstance().put(shredResults, "shred_failed_file://shred_failed_files");
        Fragment progressFragment = new ProgressFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", content);
        int[] location = new int[2];
        // The ok icon's on-screen y position is passed to the fragment as "result_view_y".
        okIconView.getLocationOnScreen(location);
        args.putInt("result_view_y", location[1]);
        progressFragment.setArguments(args);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        androidx.fragment.app.a_2 fragmentTransaction = new androidx.fragment.app.a_2(fragmentManager);
        fragmentTransaction.c(R.id.main, progressFragment, null, 1);
        fragmentTransaction.e(true);
        Analytics analytics = Analytics.getInstance();
        Map<String, Object> properties = new HashMap<>();
        // The event reports the total number of results and resultType.
        properties.put("count", list.size());
        properties.put("result", activity.resultType);
        analytics.sendEvent("PGV_QuanoNexCompleteShredContainFailure", properties);
    }
}
