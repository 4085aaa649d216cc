/*
 * Lets the user choose a compression quality and see, for each selected video, a large preview,
 * its current size and resolution, and an estimated size and resolution after compression.
 * onCreate sets up the quality seek bar, title bar and compress button, reads the video list from
 * the intent and hands it to the presenter. showVideoList, from the view interface, copies a list
 * into videoInfos, starts one MultiTaskRunnable per video on a shared pool and builds the
 * thumbnail strip. showPreviewAt and updateAfterInfo read videoInfos and compressLevel, so a
 * position must index the current list. onStart filters videoInfos with ExistingFilePredicate each
 * time the screen returns.
 */
package ora.lib.videocompress.ui.activity;

import ad.appopen.AdActivityCallbacks;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.z_2;

import antivirus.security.clean.master.battery.ora.R;

import app.core.ThLogger;
import app.util2.TaskRunnable;

import media.util.MediaMetadataReader;

import com.bumptech.glide.c_2;
import com.moloco.sdk.internal.publisher.nativead.ui.ClickActionListener;
import com.welvelix.common.ui.view.TitleBar;

import com.bumptech.glide.m_2;

import imagetransition.ThumbTransitionOptions;
import imagefactory.ThumbTransitionFactory;

import mvp.RequiresPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import app.videocompress.ui.ExistingFilePredicate;
import app.videocompress.ui.FinishClickListener;
import app.videocompress.ui.ItemOrFinishClickListener;
import app.videocompress.ui.MultiTaskRunnable;
import app.videocompress.ui.OpenVideoPlayerClickListener;
import app.videocompress.ui.ScrollToCurrentListener;
import app.videocompress.ui.SeekBarProgressListener;

import fileutil.PathUtils;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.videocompress.model.VideoInfo;
import ora.lib.videocompress.ui.presenter.CompressPreviewPresenter;
import ora.lib.videocompress.ui.view.CenterSelectLayoutManager;

import videocompress.ui.view.VideoCompressSelectView;
import videocompress.ui.view.VideoCompressView;

@RequiresPresenter(CompressPreviewPresenter.class)
public class VideoCompressPreviewActivity extends AppBaseActivity<VideoCompressSelectView> implements VideoCompressView,
        AdActivityCallbacks {
    public static final ThLogger LOG = new ThLogger("CompressPreviewActivity");
    /**
     * Current videos, indexed by the positions passed to showPreviewAt; replaced in showVideoList
     * and trimmed in onStart.
     */
    public final ArrayList<VideoInfo> videoInfos = new ArrayList<>();
    /**
     * Quality level read by updateAfterInfo, where only 1, 2 and 3 are accepted and any other
     * value throws; starts at 2.
     */
    public int compressLevel = 2;
    public ImageView thumbView;
    public TextView videoInfoText;
    public TextView afterInfoText;
    public TitleBar titleBar;
    public RecyclerView thumbList;
    public CenterSelectLayoutManager layoutManager;

    @Override
    public final void showLoading() {
        LOG.debug("showLoading");
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void showVideoList(List<VideoInfo> videoList) {
        LOG.debug("==> showData, list.size: " + videoList.size());
        if (videoList.isEmpty()) {
            finish();
        }
        videoInfos.clear();
        videoInfos.addAll(videoList);
        // A new cached pool is made on each call, and every task receives the same counter, which
        // starts at the number of videos, along with the pool itself.
        ExecutorService executorService = Executors.newCachedThreadPool();
        AtomicInteger stopFlag = new AtomicInteger(videoInfos.size());
        for (int i = 0, size = videoInfos.size(); i < size; i++) {
            VideoInfo videoInfo = videoInfos.get(i);
            executorService.submit(new MultiTaskRunnable(VideoCompressPreviewActivity.this,
                    videoInfo, stopFlag, executorService, 0));
        }
        // video list
        thumbList = findViewById(R.id.rv_video_list);
        layoutManager = new CenterSelectLayoutManager();
        thumbList.setLayoutManager(layoutManager);
        thumbList.addOnScrollListener(new ScrollToCurrentListener(VideoCompressPreviewActivity.this));
        thumbList.setAdapter(adapter);
        z_2 snapHelper = new z_2();
        snapHelper.attachToRecyclerView(thumbList);
        // ListAdapter diffs against the list it is given and expects that list not to change
        // afterwards, so it gets a copy rather than videoInfos, which onStart may clear and
        // refill.
        adapter.submitList(new ArrayList<>(videoInfos));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 274 coming back with RESULT_OK is passed on to this activity's caller as
        // RESULT_OK before closing; any other result leaves the screen open.
        if (requestCode == 274 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_compress_preview);

        // Seek bar positions 0 to 2 index this table; the initial progress of 1 selects its middle
        // entry, 2, the same as compressLevel's starting value.
        int[] progressToLevel = new int[]{1, 2, 3};
        View vCenterPoint = findViewById(R.id.v_center_point);
        SeekBar sbCompressQuality = findViewById(R.id.sb_compress_quality);
        sbCompressQuality.setMax(progressToLevel.length - 1);
        sbCompressQuality.setProgress(1);
        sbCompressQuality.setOnSeekBarChangeListener(new SeekBarProgressListener(this,
                progressToLevel, vCenterPoint));

        titleBar = findViewById(R.id.title_bar);
        TitleBar.TitleBarConfigure configure = titleBar.getConfigure();
        configure.setBackButtonListener(new FinishClickListener(this, 0));
        configure.apply();

        thumbView = findViewById(R.id.iv_video_thumb);
        videoInfoText = findViewById(R.id.tv_video_info);
        afterInfoText = findViewById(R.id.tv_after_info);
        View btnCompress = findViewById(R.id.btn_compress);
        btnCompress.setOnClickListener(new ClickActionListener(this, 1));

        // init video data

        ArrayList<VideoInfo> videoList = (ArrayList<VideoInfo>) getIntent().getSerializableExtra("vlpa:video_list");
        // A missing or empty list closes the screen at once and skips the presenter.
        if (videoList == null || videoList.isEmpty()) {
            finish();
            return;
        } else {
            presenterDelegate.getPresenter().showVideos(videoList);
        }
    }

    /**
     * Thumbnail strip adapter: rows are diffed with VideoInfoDiffCallback, and each bind loads the
     * item's data path into the row's image view.
     */
    public final ListAdapter<VideoInfo, VideoThumbHolder> adapter = new ListAdapter<VideoInfo, VideoThumbHolder>(
            new VideoInfo.VideoInfoDiffCallback()) {
        @NonNull
        @Override
        public VideoThumbHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_video_thumb, parent, false);
            return new VideoThumbHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull VideoThumbHolder holder, int position) {
            VideoInfo item = this.getItem(position);
            c_2.d(holder.itemView.getContext())
                    .q(item.data)
                    .c()
                    .N(holder.thumbView);
            holder.itemView.setOnClickListener(new ItemOrFinishClickListener(holder, 0));
        }
    };

    /**
     * Looks up the thumbnail view once per inflated row so every later bind reuses it.
     */
    public final class VideoThumbHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbView;

        public VideoThumbHolder(@NonNull View itemView) {
            super(itemView);
            thumbView = itemView.findViewById(R.id.iv_video_thumb);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Nothing changes when every entry passes ExistingFilePredicate; the screen closes when
        // none do, and otherwise both videoInfos and the adapter switch to the surviving entries.
        List<VideoInfo> existList = (List<VideoInfo>) videoInfos.stream()
                .filter(new ExistingFilePredicate()).collect(Collectors.toList());
        if (existList.size() != videoInfos.size()) {
            if (existList.isEmpty()) {
                finish();
            } else {
                videoInfos.clear();
                videoInfos.addAll(existList);
                // TaskRunnable runs once the adapter has committed the new list.
                adapter.submitList(existList, new TaskRunnable(this, 4));
            }
        }
    }

    public final void showPreviewAt(int pos) {
        // Returns before any image load or view update once the activity is destroyed.
        if (isDestroyed()) {
            return;
        }
        final VideoInfo videoInfo = videoInfos.get(pos);
        m_2<Drawable> request = c_2.b(this).d(this)
                .q(videoInfo.data);
        ThumbTransitionOptions transitionOptions = new ThumbTransitionOptions();
        transitionOptions.transitionFactory = new ThumbTransitionFactory();
        request.builder = request.builder.transition(transitionOptions);
        request.N(thumbView);
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) thumbView.getLayoutParams();
        int width, height;
        // Sizes are given as displayed: orientation 90 or 270 leaves 90 here and swaps the stored
        // dimensions, so a 1920x1080 video at 90 becomes 1080 x 1920 with ratio "1080:1920".
        int orientation = videoInfo.orientation % 180;
        if (orientation == 90) {
            width = videoInfo.height;
            height = videoInfo.width;
        } else {
            height = videoInfo.height;
            width = videoInfo.width;
        }
        // ConstraintLayout reads dimensionRatio as width:height, so the preview takes the video's
        // displayed aspect.
        lp.dimensionRatio = width + ":" + height;
        thumbView.setLayoutParams(lp);
        thumbView.setOnClickListener(new OpenVideoPlayerClickListener(this, videoInfo));
        // The current line shows formatted file size and oriented resolution in the same "%s %d x
        // %d" layout that updateAfterInfo uses for the estimate.
        videoInfoText.setText(String.format(Locale.getDefault(), "%s %d x %d",
                PathUtils.formatSize(1, videoInfo.size), width, height));
        updateAfterInfo(videoInfo);
        TitleBar.TitleBarConfigure configure = titleBar.getConfigure();
        // The title counts from one, so pos 0 of 3 videos passes 1 and 3 to the format string.
        configure.setTitle(getResources().getString(R.string.video_preview_title, pos + 1, videoInfos.size()));
        configure.apply();
    }

    /**
     * Estimates the compressed size and resolution of videoInfo at the current compressLevel and
     * writes them to afterInfoText.
     */
    public final void updateAfterInfo(VideoInfo videoInfo) {
        int width, height;
        int orientation = videoInfo.orientation % 180;
        if (orientation == 90) {
            width = videoInfo.height;
            height = videoInfo.width;
        } else {
            height = videoInfo.height;
            width = videoInfo.width;
        }
        // Only level 3 halves the resolution, and only when both halves stay at least 360:
        // 1920x1080 becomes 960x540, while 1280x640 keeps its size because 640/2 is 320.
        boolean halfSize = compressLevel == 3 && width / 2 >= 360 && height / 2 >= 360;
        if (halfSize) {
            width /= 2;
            height /= 2;
        }
        long duration = videoInfo.duration;
        long afterSize;
        // Each level sets a bits-per-pixel factor, 2 for level 1, 1 for level 2 and 0.5 for level
        // 3, passed to computeBytes with the possibly halved size.
        switch (compressLevel) {
            case 1: {
                float bpp = 2f;
                // afterSize takes this without a cast, so computeBytes yields an integer type; the
                // division by 1024 comes before multiplying by duration, then the product is
                // divided by 8, and each division truncates.
                afterSize = MediaMetadataReader.computeBytes(bpp, width, height)
                        / 1024 * duration / 8;
                break;
            }
            case 2: {
                float bpp = 1f;
                afterSize = MediaMetadataReader.computeBytes(bpp, width, height)
                        / 1024 * duration / 8;
                break;
            }
            case 3: {
                float bpp = 0.5f;
                afterSize = MediaMetadataReader.computeBytes(bpp, width, height)
                        / 1024 * duration / 8;
                break;
            }
            default: {
                // Levels outside 1 to 3 stop here with an exception instead of showing an
                // estimate.
                throw new IllegalArgumentException("Invalid CompressLevel:" + compressLevel);
            }
        }

        afterInfoText.setText(String.format(Locale.getDefault(), "%s %d x %d",
                PathUtils.formatSize(1, afterSize), width, height));
    }
}
