/*
 * Shows the device's videos in a three-column grid, lets the user pick several in a numbered
 * order, and moves on with the Next button. onCreate wires the views and checks storage access,
 * then showVideos receives the list, sorts it and records when the screen was entered. The ordered
 * selectedVideos list drives each cell's number and the Next button's count and enabled state.
 * toggleSelection on a view holder is where that list changes. finish shows an interstitial before
 * closing, but only when videos were listed.
 */
package ora.lib.videocompress.ui.activity;

import ads.consent.DelayedActionRunnable;

import ad.appopen.AdActivityCallbacks;
import ad.appopen.AdManager;

import adtype.AdType;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import antivirus.security.clean.master.battery.ora.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.welvelix.common.ui.view.TitleBar;

import compat.PermissionCompat;

import utils.DensityUtils;
import util.FileSizeFormatter;

import grant.GrantClickListener;

import imagefactory.ThumbTransitionFactory;
import imagetransition.ThumbTransitionOptions;

import app.util.InterstitialUtils;

import mvp.RequiresPresenter;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.videocompress.model.VideoInfo;
import ora.lib.videocompress.ui.presenter.VideoListPresenter;

import app.transition.SlideFadeTransition;

import fileutil.PathUtils;
import utils.SafeClickListener;

import videoactions.ContinueClickListener;

import app.videocompress.ui.CompressAgainClickListener;
import app.videocompress.ui.ExistingVideoFilter;
import app.videocompress.ui.SortVideosClickListener;
import app.videocompress.ui.ToolbarActionListener;
import app.videocompress.ui.VideoDateComparator;
import app.videocompress.ui.VideoListClickListener;
import app.videocompress.ui.VideoSizeComparator;

import videocompress.ui.view.VideoCompressBaseView;
import videocompress.ui.view.VideoCompressingView;

@RequiresPresenter(VideoListPresenter.class)
public class VideoCompressMainActivity extends AppBaseActivity<VideoCompressBaseView>
        implements VideoCompressingView, AdActivityCallbacks
{
    public final SlideFadeTransition disposables = new SlideFadeTransition();
    /**
     * Order matters here: an item's index plus one is the number shown on its cell, and the list's
     * size is the count on Next.
     */
    public final LinkedList<VideoInfo> selectedVideos = new LinkedList<>();
    /**
     * Diffs with VideoInfoDiffCallback, so items match by id and are rebound unless the same
     * instance is submitted again.
     */
    public final ListAdapter videoAdapter =
            new ListAdapter(new VideoInfo.VideoInfoDiffCallback())
            {
                @Override
                public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
                {
                    VideoViewHolder holder = (VideoViewHolder) viewHolder;
                    VideoInfo videoItem = (VideoInfo) getItem(position);

                    TextView checkFlag = holder.selectedCountText;

                    int padding = DensityUtils.dpToPx(1.0F);
                    // Spreads a 2dp horizontal gap over three columns. With column = position mod
                    // 3, the left padding is column×1dp and the right is (2−column)×1dp, so column
                    // 0 gets 0 and 2dp, column 1 gets 1 and 1, and column 2 gets 2 and 0, with 3dp
                    // below every cell.
                    holder.itemView.setPadding((holder.getBindingAdapterPosition() % 3) * padding, 0,
                            (2 - (holder.getBindingAdapterPosition() % 3)) * padding, padding * 3);
                    // The stored duration is divided by 1000 before formatting, so 65000 becomes
                    // 65.
                    holder.durationText.setText(FileSizeFormatter.format(videoItem.duration / 1_000L));
                    holder.sizeText.setText(PathUtils.formatSize(1, videoItem.size));
                    RequestBuilder<Drawable> requestBuilder = Glide
                            .with(holder.itemView.getContext())
                            .load(videoItem.data)
                            .centerCrop();
                    ThumbTransitionOptions transitionOptions = new ThumbTransitionOptions();
                    transitionOptions.transitionFactory = new ThumbTransitionFactory();
                    requestBuilder.transition(transitionOptions).into(holder.thumbView);
                    // A cell shows the compressed badge whenever its video has a previous
                    // compression record.
                    boolean compressed = videoItem.lastCompressedRecord != null;
                    holder.compressedFlag.setVisibility(compressed ? View.VISIBLE : View.GONE);
                    // indexOf relies on VideoInfo.equals, which is identity, so a cell counts as
                    // selected only if this exact instance is in selectedVideos. The shown number
                    // is 1-based, so the first pick shows 1.
                    int selectIndex = selectedVideos.indexOf(videoItem);
                    boolean selected = selectIndex >= 0;
                    checkFlag.setSelected(selected);
                    checkFlag.setText(selected ? String.valueOf(selectIndex + 1) : "");
                    // The select area's listener gets the holder, the compressed flag, the current
                    // selection state and the index.
                    holder.selectView.setOnClickListener(
                            new CompressAgainClickListener(holder, compressed,
                                    selected, videoItem, selectIndex));
                    holder.itemView.setOnClickListener(new ContinueClickListener(videoItem, 2));
                }

                @Override
                public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
                {
                    return new VideoViewHolder(parent);
                }
            };
    /**
     * Holds the comparator last applied by sortVideos and stays null until the first list arrives.
     */
    public Comparator<VideoInfo> sortComparator;
    public final VideoSizeComparator sizeComparator = new VideoSizeComparator();
    public final VideoDateComparator dateComparator = new VideoDateComparator();
    public ProgressBar progressBar;
    public Button nextButton;
    public View emptyView;
    public TextView sortOrderText;
    public RecyclerView recyclerView;
    public View grantView;
    public static final int defaultValue;
    public boolean isLoaded = false;
    public boolean hasVideos = false;
    /** Set once the "compress again?" hint was shown, so it is asked only once per screen. */
    public boolean compressAgainHintShown = false;

    static
    {
        defaultValue = 0;
    }

    @Override
    public final void showProgress()
    {
        this.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void finish()
    {
        // With no videos listed the screen closes at once. Otherwise it closes after the
        // I_VideoCompress interstitial, whether the ad was shown or failed, so closing never
        // depends on the ad succeeding.
        if (!this.hasVideos)
        {
            this.finishActivity();
        }
        else
        {
            InterstitialUtils.showInterstitialWithLoading(this, "I_VideoCompress", new InterstitialUtils.InterstitialCallback()
            {
                @Override
                public final void onAdShown()
                {
                    int value = VideoCompressMainActivity.defaultValue;
                    VideoCompressMainActivity.this.finishActivity();
                }

                @Override
                public final void onAdFailed(Activity activity)
                {
                    int value = VideoCompressMainActivity.defaultValue;
                    VideoCompressMainActivity.this.finishActivity();
                }
            });
        }
    }

    @Override
    public final void showVideos(List<VideoInfo> videoInfoList)
    {
        // Next's text and enabled state reflect the current selection before the list is replaced.
        updateNextButton();
        View sortOrderView = this.findViewById(R.id.v_sort_order);
        sortOrderView.setOnClickListener(new SafeClickListener(new SortVideosClickListener(this)));
        this.progressBar.setVisibility(View.GONE);
        // A newly received list is always sorted by size first, whatever order was chosen before.
        // sortVideos sorts the given list in place.
        this.sortVideos(videoInfoList, sizeComparator);

        boolean listIsEmpty = videoInfoList.isEmpty();
        this.emptyView.setVisibility(listIsEmpty ? View.VISIBLE : View.GONE);
        sortOrderView.setVisibility(listIsEmpty ? View.GONE : View.VISIBLE);
        // hasVideos later decides in finish whether an interstitial comes before closing.
        this.hasVideos = !listIsEmpty;

        // Records in the video_compress preferences when this screen last received its list; apply
        // writes asynchronously.
        long now = System.currentTimeMillis();
        SharedPreferences preferences = this.getSharedPreferences("video_compress", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences == null ? null : preferences.edit();
        if (editor != null)
        {
            editor.putLong("last_enter_video_compress_time", now);
            editor.apply();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 257 is the storage grant, so returning from it rechecks access. Request 273
        // finishes this screen only when the started activity returned RESULT_OK.
        if (requestCode == 257)
        {
            this.checkStoragePermission();
        }
        else if (requestCode == 273)
        {
            if (resultCode == RESULT_OK)
            {
                this.finishActivity();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_video_compress_main);
        // Announces the interstitial scene on entry, under the same scene name that finish uses
        // later.
        AdManager.getInstance().onSceneEntered(AdType.Interstitial, "I_VideoCompress");
        TitleBar titleBar = this.findViewById(antivirus.security.clean.master.battery.ora.R.id.title_bar);
        TitleBar.TitleBarConfigure titleBarConfigure = titleBar.getConfigure();
        titleBarConfigure.setTitle(R.string.video);
        titleBarConfigure.setNavigationClickListener(new ToolbarActionListener(this, 0));
        titleBarConfigure.apply();

        this.nextButton = this.findViewById(R.id.btn_next);
        this.nextButton.setOnClickListener(new VideoListClickListener(this, 0));
        this.sortOrderText = this.findViewById(R.id.tv_sort_order);
        this.progressBar = this.findViewById(R.id.pb_loading);
        this.grantView = this.findViewById(R.id.v_grant_usage);
        this.recyclerView = this.findViewById(R.id.rv_video_list);
        // Three columns match the mod-3 padding computed in onBindViewHolder.
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        this.recyclerView.setAdapter(this.videoAdapter);
        // With no item animator, selection rebinds redraw without change animations.
        this.recyclerView.setItemAnimator(null);
        this.findViewById(R.id.btn_grant).setOnClickListener(new GrantClickListener(this, 1));
        this.emptyView = this.findViewById(R.id.v_empty_view);
        // Access is checked on create as well as after each grant flow returns.
        this.checkStoragePermission();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The same 257 code as in onActivityResult, so a permission dialog result also rechecks
        // access.
        if (requestCode == 257)
        {
            this.checkStoragePermission();
        }
    }

    @Override
    public final void onStart()
    {
        super.onStart();
        ListAdapter videosAdapter = this.videoAdapter;
        List<VideoInfo> currentVideoList = videosAdapter.getCurrentList();
        // Keeps the items that pass ExistingVideoFilter. If none were dropped the counts match,
        // and nothing is resubmitted.
        List<VideoInfo> existingFiles = (List<VideoInfo>) currentVideoList.stream().filter(new ExistingVideoFilter(this)).collect(Collectors.toList());
        if (existingFiles.size() == videosAdapter.getItemCount())
        {
            return;
        }
        // The shorter list is submitted with a DelayedActionRunnable as its commit callback, and
        // Next is then refreshed from selectedVideos.
        videosAdapter.submitList(existingFiles, new DelayedActionRunnable(this, 4));
        this.updateNextButton();
    }

    public final void checkStoragePermission()
    {
        int sdkVersion = Build.VERSION.SDK_INT;
        boolean hasPermission;
        // From VERSION_CODES.R (API 30) access means all-files access. Below that, both the read
        // and write external storage permissions must be granted.
        if (sdkVersion >= Build.VERSION_CODES.R)
        {
            hasPermission = Environment.isExternalStorageManager();
        }
        else
        {
            int writePermission = PermissionCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
            int readPermission = PermissionCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE");
            hasPermission = writePermission == PackageManager.PERMISSION_GRANTED
                    && readPermission == PackageManager.PERMISSION_GRANTED;
        }

        // The grant panel stays visible until access is granted.
        this.grantView.setVisibility(hasPermission ? View.GONE : View.VISIBLE);

        if (hasPermission)
        {
            // Once access exists, the presenter is told to dismiss its dialog.
            presenterDelegate.getPresenter().dismissDialog();
        }
    }

    public final void sortVideos(List<VideoInfo> videoInfoList, Comparator<VideoInfo> comparator)
    {
        this.sortComparator = comparator;
        // The label depends on identity with sizeComparator, so any other comparator is labelled
        // as date.
        int sortLabelRes = comparator == this.sizeComparator ? R.string.size : R.string.date;
        this.sortOrderText.setText(sortLabelRes);
        videoInfoList.sort(this.sortComparator);
        ArrayList<VideoInfo> videoList = new ArrayList<>();
        // The grid is emptied first, and the sorted list is handed to a task posted 200 ms later
        // on the RecyclerView.
        this.videoAdapter.submitList(videoList);
        this.recyclerView.postDelayed(new com.unity3d.ads.f_2(3, this, videoInfoList), 200L);
    }

    public final void updateNextButton()
    {
        Resources resources = this.getResources();
        Button nextButton = this.nextButton;
        int videoNum = this.selectedVideos.size();
        // The selection count fills the next_step_with_count string, and Next is enabled only with
        // at least one selection.
        String text = resources.getString(R.string.next_step_with_count, videoNum);
        nextButton.setText(text);
        this.nextButton.setEnabled(videoNum > 0);
    }

    /**
     * Holds one grid cell's views and changes the selection for the video bound to that cell.
     */
    public final class VideoViewHolder extends RecyclerView.ViewHolder
    {
        public static final int defaultFlag;
        public final ImageView thumbView;
        public final TextView durationText;
        public final TextView sizeText;
        public final TextView selectedCountText;
        public final ImageView compressedFlag;
        public final View selectView;

        static
        {
            defaultFlag = 0;
        }

        public VideoViewHolder(ViewGroup parent)
        {
            super(com.google.android.material.datepicker.c_2.b(parent, R.layout.grid_item_video_view, parent, false));
            this.thumbView = this.itemView.findViewById(R.id.iv_video_thumb);
            this.durationText = this.itemView.findViewById(R.id.tv_duration);
            this.sizeText = this.itemView.findViewById(R.id.tv_size);
            this.selectedCountText = this.itemView.findViewById(R.id.tv_selected_count);
            this.selectView = this.itemView.findViewById(R.id.v_select);
            this.compressedFlag = this.itemView.findViewById(R.id.iv_video_compressed_flag);
        }

        /**
         * A non-negative selectIndex means the item is already picked, so it is removed. Otherwise
         * it is appended and becomes number size+1.
         */
        public final void toggleSelection(VideoInfo videoItem, int selectIndex)
        {
            VideoCompressMainActivity activity = VideoCompressMainActivity.this;
            ListAdapter adapter = activity.videoAdapter;
            LinkedList<VideoInfo> selectedList = activity.selectedVideos;
            if (selectIndex >= 0)
            {
                selectedList.remove(videoItem);
                // Removing a pick shifts the numbers of the picks after it, so each remaining pick
                // still in the current list is redrawn. For example, with A, B and C picked,
                // removing A makes B show 1 and C show 2.
                for (VideoInfo item : selectedList)
                {
                    int index = adapter.getCurrentList().indexOf(item);
                    if (index >= 0)
                    {
                        adapter.notifyItemChanged(index);
                    }
                }
            }
            else
            {
                selectedList.add(videoItem);
            }
            // The cell itself is redrawn only while it is still bound; a position of -1 means it
            // is not.
            if (this.getBindingAdapterPosition() >= 0)
            {
                adapter.notifyItemChanged(this.getBindingAdapterPosition());
            }
            int value = VideoCompressMainActivity.defaultValue;
            activity.updateNextButton();
        }
    }
}
