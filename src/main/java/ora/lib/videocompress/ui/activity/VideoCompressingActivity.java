/*
 * Runs and reports a batch compression of videos, then shows a result list with per-video
 * outcomes. onCreate reads the compress level, defaulting to 2, and the video list from the intent
 * and passes the list to the presenter; it closes on empty input or whenever the activity is
 * recreated with saved state. showVideos builds the compressing screen of three rotating progress
 * thumbnails, a count, an animation and the result list, then calls the presenter's
 * finishCompress. resultMap, keyed by each video's data string, is read both by the result rows
 * and by showResultPage, which dismisses the dialog, clears keep-screen-on, swaps exitAction and
 * plays the closing mask animation.
 */
package ora.lib.videocompress.ui.activity;

import app.util.NullSafeCollections;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import antivirus.security.clean.master.battery.ora.R;

import app.util2.FragmentArgumentsHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.c_2;
import com.ironsource.nj_2;
import com.ironsource.oj_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.w0_2;
import com.welvelix.common.ui.dialog.ProgressDialogFragment;
import com.welvelix.common.ui.view.TitleBar;

import app.bridge.VideoClickListener;

import mvp.RequiresPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.videocompress.ui.ActivityActionClickListener;
import app.videocompress.ui.DelayedStartRunnable;
import app.videocompress.ui.DialogActionClickListener;
import app.videocompress.ui.EmptyRunnable;
import app.videocompress.ui.ShowSaveResultTask;
import app.videocompress.ui.ShredOrSelectClickListener;
import app.videocompress.ui.TaskCompleteAnimListener;

import ad.dispatch.ExitActionRunnable;

import utils.PackageUtils;

import fileutil.PathUtils;

import compat.ColorCompat;

import video.compress.data.CompressInfo;

import videocompress.ui.view.VideoCompressMainView;
import videocompress.ui.view.VideoCompressResultView;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.main.ui.view.TaskCompleteAnimView;
import ora.lib.videocompress.model.VideoInfo;
import ora.lib.videocompress.ui.presenter.VideoCompressingPresenter;
import ora.lib.videocompress.ui.view.VideoCompressProgressView;

@RequiresPresenter(VideoCompressingPresenter.class)
public class VideoCompressingActivity extends AppBaseActivity<VideoCompressResultView>
        implements VideoCompressMainView {
    /**
     * Starting value of the done count shown as "0/N" in countText.
     */
    public static final int INITIAL_STATE = 0;
    /**
     * Videos of this run in order; a video's position decides which progress view it updates.
     */
    public final ArrayList<VideoInfo> videoInfos = new ArrayList<>();
    public LottieAnimationView animView;
    /**
     * Empty until showVideos fills it with three views, so updateVideoItem ignores updates before
     * then.
     */
    public List<VideoCompressProgressView> progressViews;
    public TitleBar titleBar;
    public TaskCompleteAnimView completeAnimView;
    /**
     * Run by the back button callback; showResultPage replaces it with an EmptyRunnable.
     */
    public Runnable exitAction;
    public TextView countText;
    public TextView resultMessageView;
    public View okIcon;
    /**
     * When set, showResultPage dismisses it and clears the field.
     */
    public androidx.appcompat.app.AlertDialog progressDialog;
    public int compressLevel;
    public View replaceButton;
    public View saveButton;
    /**
     * Compression results keyed by each video's data string; a missing key means the video has no
     * result.
     */
    public final HashMap<String, CompressInfo> resultMap = new HashMap<>();
    /**
     * Main looper handler used to delay the steps posted by showCompressConfirm and
     * updateProgress.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public View resultSummaryView;

    public VideoCompressingActivity() {
        // Both fields get usable values up front, so the back callback and updateVideoItem work
        // before showVideos or showResultPage have run.
        exitAction = new ExitActionRunnable(this, 1);
        progressViews = Collections.emptyList();
    }

    @Override
    public final void updateVideoItem(VideoInfo videoInfo, int progress) {
        // Progress views are used in rotation: with three views, the video at index 4 updates view
        // 1, since 4 % 3 is 1.
        if (!progressViews.isEmpty()) {
            int index = videoInfos.indexOf(videoInfo) % progressViews.size();
            progressViews.get(index).setProgress(progress);
        }
    }

    @Override
    public final void showCompressing() {
        // runOnUiThread makes the work run on the main thread whichever thread calls this.
        runOnUiThread(new oj_2(this, 1));
    }

    @Override
    public final void showStart() {
        Context appContext = getApplicationContext();
        ProgressDialogFragment.Parameter parameter = new ProgressDialogFragment.Parameter();
        parameter.message = appContext.getString(R.string.video_saving);
        // The saving dialog can't be cancelled by the user and is shown with showSafely under its
        // own tag.
        parameter.cancelable = false;
        parameter.dialogTag = "save result";
        ProgressDialogFragment progressDialogFragment = new ProgressDialogFragment();
        FragmentArgumentsHelper.putArgument("parameter", parameter, progressDialogFragment);
        progressDialogFragment.callback = null;
        progressDialogFragment.showSafely(this, "SaveResultProgressDialogFragment");
        // Marks when saving began; updateProgress measures its 500 ms minimum from here.
        saveStartTime = SystemClock.elapsedRealtime();
    }

    @Override
    public final void showCompressConfirm(CompressInfo compressInfo) {
        Runnable action = new nj_2(1, this, compressInfo);
        // Posted on the main handler to run 500 ms later instead of at once.
        mainHandler.postDelayed(action, 500L);
    }

    @Override
    public final void updateProgress(int percent, boolean indeterminate) {
        Runnable r0 = new ShowSaveResultTask(this, indeterminate, percent);
        // The delay tops up to 500 ms after showStart: 200 ms elapsed waits another 300 ms, 800 ms
        // elapsed runs with no delay. Before showStart, saveStartTime is 0, so the time since boot
        // makes the delay 0.
        long delay = Math.max(0, 500 - (SystemClock.elapsedRealtime() - saveStartTime));
        mainHandler.postDelayed(r0, delay);
    }

    @Override
    public final void showVideos(List<VideoInfo> list) {
        // A null or empty list closes the screen before any view is bound.
        if (list == null || list.isEmpty()) {
            finish();
            return;
        }
        videoInfos.clear();
        videoInfos.addAll(list);
        // Three thumbnail progress views shared by all videos; updateVideoItem picks one by
        // position modulo three.
        progressViews = Arrays.asList(findViewById(R.id.v_thumb_1),
                findViewById(R.id.v_thumb_2), findViewById(R.id.v_thumb_3));
        TextView stopCompressButton = findViewById(R.id.tv_stop_compress);
        // Adds the underline flag to the paint while keeping its other flags.
        stopCompressButton.getPaint().setFlags(stopCompressButton.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        stopCompressButton.setOnClickListener(new DialogActionClickListener(this, 0));
        animView = findViewById(R.id.lav_anim);
        resultMessageView = findViewById(R.id.tv_result_message);
        okIcon = findViewById(R.id.iv_ok);
        resultSummaryView = findViewById(R.id.v_result_summary);
        countText = findViewById(R.id.tv_count_progress);
        countText.setText(String.format(Locale.getDefault(), "%d/%d", INITIAL_STATE, videoInfos.size()));
        completeAnimView = findViewById(R.id.okay_anim_view);
        replaceButton = findViewById(R.id.btn_replace);
        replaceButton.setOnClickListener(new ActivityActionClickListener(this, 0));
        saveButton = findViewById(R.id.v_save);
        saveButton.setOnClickListener(new ShredOrSelectClickListener(this, 0));

        // video item adapter
        RecyclerView rvCompressResults = findViewById(R.id.rv_compress_results);
        rvCompressResults.setLayoutManager(new LinearLayoutManager(this));
        rvCompressResults.setAdapter(resultAdapter);

        // The night animation asset is used in dark mode, the regular one otherwise.
        if (!PackageUtils.isDarkMode(this)) {
            animView.setAnimation("lottie/video_compress/compressing/data.json");
        } else {
            animView.setAnimation("lottie/video_compress/compressing_night/data.json");
        }
        animView.playAnimation();
        presenterDelegate.getPresenter().finishCompress();
    }

    @Override
    public final void showEmpty() {
        // Keeps the screen on while videos are processed; showResultPage clears the flag again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // With no videos it goes straight to the result page; otherwise the first video is passed
        // to the presenter with the chosen level.
        if (videoInfos.isEmpty()) {
            showResultPage();
        } else {
            presenterDelegate.getPresenter().showVideoItem(videoInfos.get(0), compressLevel);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_compressing);
        titleBar = findViewById(R.id.title_bar);
        TitleBar.TitleBarConfigure configure = titleBar.getConfigure();
        configure.setBackButtonListener(new w0_2(this, 1));
        configure.apply();
        // The callback reads exitAction at each press, so replacing the field later changes what
        // back does without registering again.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                exitAction.run();
            }
        });

        // Only a fresh start reads the intent; a recreated activity with saved state closes
        // instead of resuming the run.
        if (savedInstanceState == null) {
            compressLevel = getIntent().getIntExtra("vca:compress_level", 2);
            ArrayList<VideoInfo> videoList = (ArrayList<VideoInfo>) getIntent().getSerializableExtra("vca:video_list");
            if (videoList == null || videoList.isEmpty()) {
                finish();
            } else {
                presenterDelegate.getPresenter().showVideos(videoList);
            }
        } else {
            finish();
        }
    }

    /**
     * Holds the views of one result row, inflated from its own layout against the parent.
     */
    public final class ResultViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbView;
        public final TextView ratioText;
        public final TextView originalSizeText;
        public final TextView originalResolutionText;
        public final TextView compressSizeText;
        public final TextView compressResolutionText;
        public final TextView exceptionResultText;
        public final TextView exceptionDescText;
        public final ImageView warnIcon;
        public final Group exceptionGroup;
        public final Group contentGroup;

        public ResultViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_video_compress_result, parent, false));
            thumbView = itemView.findViewById(R.id.iv_video_thumb);
            ratioText = itemView.findViewById(R.id.tv_compress_ratio);
            originalSizeText = itemView.findViewById(R.id.tv_original_size);
            originalResolutionText = itemView.findViewById(R.id.tv_original_resolution);
            compressSizeText = itemView.findViewById(R.id.tv_compress_size);
            compressResolutionText = itemView.findViewById(R.id.tv_compress_resolution);
            exceptionResultText = itemView.findViewById(R.id.tv_exception_result);
            exceptionDescText = itemView.findViewById(R.id.tv_exception_desc);
            warnIcon = itemView.findViewById(R.id.iv_warn);
            contentGroup = itemView.findViewById(R.id.content_group);
            exceptionGroup = itemView.findViewById(R.id.exception_group);
        }
    }

    public final ListAdapter<VideoInfo, ResultViewHolder> resultAdapter = new ListAdapter<VideoInfo, ResultViewHolder>(
            new VideoInfo.VideoInfoDiffCallback()) {
        @NonNull
        @Override
        public ResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ResultViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull ResultViewHolder holder, int position) {
            VideoInfo info = getItem(position);
            ImageView thumbView = holder.thumbView;
            TextView exceptionResultText = holder.exceptionResultText;
            TextView exceptionDescText = holder.exceptionDescText;
            TextView originalSizeText = holder.originalSizeText;
            TextView compressResolutionText = holder.compressResolutionText;
            TextView originalResolutionText = holder.originalResolutionText;
            TextView compressSizeText = holder.compressSizeText;
            TextView ratioText = holder.ratioText;
            // A row counts as succeeded only when a result exists for its data path and is marked
            // compressed; the content and exception groups are always shown opposite each other.
            CompressInfo compressInfo = resultMap.get(info.data);
            boolean succeed = compressInfo != null && compressInfo.compressed;
            holder.contentGroup.setVisibility(succeed ? View.VISIBLE : View.GONE);
            holder.exceptionGroup.setVisibility(!succeed ? View.VISIBLE : View.GONE);
            if (succeed) {
                // Reduction is 100 minus the kept share in whole percent: 50 MB compressed to 20
                // MB keeps 40 and shows "-60%", while a kept share of 33.3 truncates to 33 and
                // shows "-67%".
                ratioText.setText(String.format(Locale.getDefault(), "-%d%%",
                        100L - (compressInfo.size * 100L / info.size)));
                originalSizeText.setText(PathUtils.formatSize(1, info.size));
                int width, height;
                // The original resolution is swapped for 90 or 270 degree videos, while the
                // compressed resolution is shown exactly as stored in the result.
                int orientation = info.orientation % 180;
                if (orientation == 90) {
                    width = info.height;
                    height = info.width;
                } else {
                    width = info.width;
                    height = info.height;
                }
                originalResolutionText.setText(String.format(Locale.getDefault(), "%d*%d", width, height));
                compressSizeText.setText(PathUtils.formatSize(1, compressInfo.size));
                compressResolutionText.setText(String.format(Locale.getDefault(), "%d*%d",
                        compressInfo.width, compressInfo.height));
            } else {
                // No result shows the not-compressed text and cancelled description in orange with
                // the note icon; a result that isn't compressed shows failed, the result's name
                // and the warn icon in red.
                boolean notCompress = compressInfo == null;
                exceptionResultText.setText(notCompress ? R.string.not_compressed : R.string.failed);
                exceptionDescText.setText(notCompress ? getResources()
                        .getString(R.string.compress_cancelled) : compressInfo.name);
                holder.warnIcon.setImageResource(notCompress ? R.drawable.ic_vector_compress_note
                        : R.drawable.ic_vector_compress_warn);
                exceptionDescText.setTextColor(ColorCompat.getColor(holder.itemView.getContext(), notCompress
                        ? R.color.orange_main : R.color.red_main));
                exceptionResultText.setTextColor(ColorCompat.getColor(holder.itemView.getContext(), notCompress
                        ? R.color.orange_main : R.color.red_main));
            }

            c_2.d(holder.itemView.getContext())
                    .q(info.data)
                    .c()
                    .N(thumbView);
            // The listener gets the result as well, which is null for videos without one.
            thumbView.setOnClickListener(new VideoClickListener(1, compressInfo, info));
        }
    };

    @Override
    public final void showVideoDetail(VideoInfo videoInfo) {
        // runOnUiThread makes the detail update run on the main thread whichever thread calls
        // this.
        runOnUiThread(new com.applovin.impl.mediation.ads.h_2(2, this, videoInfo));
    }

    public final void showResultPage() {
        // Dismisses and forgets the dialog, so a second call skips this step.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Replace and save are enabled only when at least one result is compressed; an empty map
        // or one with only failures disables both.
        boolean hasCompressed = false;
        Collection<CompressInfo> values = resultMap.values();
        if (!NullSafeCollections.isEmpty(values)) {
            for (CompressInfo value : values) {
                if (value.compressed) {
                    hasCompressed = true;
                    break;
                }
            }
        }
        replaceButton.setEnabled(hasCompressed);
        saveButton.setEnabled(hasCompressed);
        // From here back presses run an EmptyRunnable instead of the exit action set in the
        // constructor.
        exitAction = new EmptyRunnable();
        animView.cancelAnimation();
        PackageUtils.setStatusBarLight(getWindow(), false);
        // The mask fades in and scales to 20 times over 500 ms after a 500 ms delay;
        // TaskCompleteAnimListener gets the mask and startAction, which carries whether anything
        // was compressed.
        DelayedStartRunnable startAction = new DelayedStartRunnable(this, hasCompressed);
        View maskView = findViewById(R.id.iv_mask);
        maskView.animate()
                .alpha(1)
                .scaleX(20)
                .scaleY(20)
                .setDuration(500L)
                .setListener(new TaskCompleteAnimListener(this, maskView, startAction))
                .setStartDelay(500L);
    }

    /**
     * elapsedRealtime recorded by showStart; stays 0 until then.
     */
    public long saveStartTime = 0L;

}
