/*
 * Screen that scans for groups of similar photos, shows them in a grid and lets the user clean the
 * selected ones. The attached presenter drives it through the ScanViewContract callbacks. showStop
 * puts up the preparing animation and records the start time, showProgressPair shows percent
 * progress, and showGroupsWithSize ends the scan with the result. During cleaning, showFailure
 * opens a progress dialog, showStep advances it and showScanResult removes it and shows what is
 * left. A restored instance reloads groups instead of scanning again. The photo viewer reads the
 * current group's selection through selectionCallback.
 */
package ora.lib.alvavel.ui.activity;

import selmemex.ui.listener.GameBoxOrCleanClickListener;
import selmemex.ui.listener.MultiActionClickListener;

import adtype.AdType;

import ad.appopen.AdActivityCallbacks;
import ad.appopen.AdManager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import mvp.RequiresPresenter;

import antivirus.security.clean.master.battery.ora.R;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.welvelix.common.ui.dialog.ProgressDialogFragment;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.thinklist.ThinkToggleButton;
import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;

import app.ui.contract.ScanViewContract;
import app.ui.contract.SelectionViewContract;

import cleaner.CleanRecorder;

import ui.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import clicks.BackClickListener;

import ora.lib.common.ui.activity.BaseScanActivity;
import ora.lib.common.ui.view.ScanAnimationView;
import ora.lib.alvavel.ui.presenter.AlvaVelMainPresenter;

import app.alvavel.ui.AlvaVelAdapter;

import app.photo.group.MediaItem;
import app.photo.group.PhotoGroup;

import alvavel.ui.listener.ActivityClickListener;
import alvavel.ui.listener.ClearSimilarPhotosDialogListener;
import alvavel.ui.listener.PhotoClickHandler;
import alvavel.ui.listener.AlvaVelSpanSizeLookup;

import ui.media.PhotoViewFragment;

import callback.ResultCallback;

import app.belderen.ScanAnimationStarter;

import app.util2.FragmentArgumentsHelper;

import util.FileSizeFormatter;
import utils.PackageUtils;

import app.util.InterstitialUtils;

/**
 * The annotation ties AlvaVelMainPresenter to this view; presenterDelegate.getPresenter() returns
 * that instance for scans and reloads.
 */
@RequiresPresenter(AlvaVelMainPresenter.class)
public class AlvaVelMainActivity
        extends BaseScanActivity<SelectionViewContract> implements ScanViewContract,
        PhotoViewFragment.AdapterProvider, AdActivityCallbacks {
    public TextView sizeText;
    public TextView sizeUnitText;
    public TextView statusText;
    public View preparingView;
    public TextView preparingDescText;
    public View emptyView;
    public ProgressBar loadingProgressBar;
    /**
     * The group the photo viewer pages through. getCount treats null as empty, but every other
     * selectionCallback method dereferences it directly.
     */
    public PhotoGroup photoDataSet;
    public AlvaVelAdapter adapter;
    public GridLayoutManager gridLayoutManager;
    public ScanAnimationView scanAnimationView;
    /**
     * Elapsed-realtime timestamp taken when the preparing view appears; it is saved across
     * recreation and used to time the scan in the completion toast.
     */
    public long findStartTime;
    public View bottomBar;
    public Button cleanButton;
    public ViewGroup keepBestLayout;
    public ThinkToggleButton keepBestToggle;
    /** Read by the listeners that start this screen's class before using it; has no other use. */
    public static final int DEFAULT_FLAG = 0;

    public final ActivityHolder adapterTag = new ActivityHolder(this);
    /**
     * Posted with an 8 s delay when the scan UI starts. Both the aborted and the finished path
     * remove it, so the description only shows on scans that run longer than 8 s.
     */
    public final Runnable showPreparingDescRunnable = new Runnable() {
        @Override
        public void run() {
            preparingDescText.setVisibility(View.VISIBLE);
        }
    };

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Selection state lives in photoDataSet.uniqueItems: an index into items counts as selected
     * when that item is in the collection, and setSelected adds or removes it.
     */
    public final PhotoViewFragment.PhotoProvider selectionCallback = new PhotoViewFragment.PhotoProvider() {
        @Override
        public int getCount() {
            return photoDataSet == null ? 0 : photoDataSet.getItemCount();
        }

        @Override
        public boolean isSelectionMode() {
            return true;
        }

        @Override
        public boolean isSelected(int index) {
            MediaItem item = (MediaItem) photoDataSet.items.get(index);
            return photoDataSet.uniqueItems.contains(item);
        }

        @Override
        public int getSelectedCount() {
            return photoDataSet.uniqueItems.size();
        }

        @Override
        public boolean isStarred(int index) {
            // Only the group's best item is starred, so the viewer can mark the photo that is kept
            // by default.
            return photoDataSet.getBestItem().equals(photoDataSet.items.get(index));
        }

        @Override
        public void setSelected(int index, boolean selected) {
            if (selected) {
                MediaItem item = (MediaItem) photoDataSet.items.get(index);
                photoDataSet.uniqueItems.add(item);
            } else {
                MediaItem item = (MediaItem) photoDataSet.items.get(index);
                photoDataSet.uniqueItems.remove(item);
            }
        }

        @Override
        public PhotoViewFragment.PhotoInfo getPhotoInfo(int index) {
            return (PhotoViewFragment.PhotoInfo) photoDataSet.items.get(index);
        }

        @Override
        public void bindPhoto(PhotoView view, int index) {
            MediaItem item = (MediaItem) photoDataSet.items.get(index);
            // Glide loads the item's file into the zoomable PhotoView with the default request
            // options.
            Glide.with(view.getContext())
                    .load(item.file)
                    .into(view);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_similar_photo_main);
        // The interstitial scene is entered with the same placement key that finish later uses to
        // show the ad.
        AdManager.getInstance().onSceneEntered(AdType.Interstitial,"I_TR_SimilarPhotos");
        setupTitleBar(false);
        sizeText = findViewById(R.id.tv_size);
        sizeUnitText = findViewById(R.id.tv_size_unit);
        statusText = findViewById(R.id.tv_status);
        // The difference between each font's top-to-ascent gap shifts the smaller unit label down
        // so it lines up with the large number. For example, gaps of 10 px and 4 px move the unit
        // text by 6 px.
        float offset = Math.abs(sizeText.getPaint().getFontMetrics().top - sizeText.getPaint().getFontMetrics().ascent)
                - Math.abs(sizeUnitText.getPaint().getFontMetrics().top - sizeUnitText.getPaint().getFontMetrics().ascent);
        sizeUnitText.setTranslationY(offset);
        keepBestLayout = findViewById(R.id.fl_keep_best);
        keepBestToggle = findViewById(R.id.tb_keep_best);

        preparingView = findViewById(R.id.v_preparing);
        scanAnimationView = preparingView.findViewById(R.id.preparing_scan_view);
        preparingDescText = preparingView.findViewById(R.id.tv_preparing_desc);

        ThinkRecyclerView photosRecyclerView = findViewById(R.id.rv_photos);
        photosRecyclerView.setHasFixedSize(true);
        // Without an item animator, notifyDataSetChanged and selection changes redraw cells
        // without animating them.
        photosRecyclerView.setItemAnimator(null);
        int screenWidth = (int) PackageUtils.getScreenWidth(this);
        int spanWidth = 140;
        // Integer division sets roughly one column per 140 width units, with at least 3 columns.
        // For example, 1080 gives 7 columns and 360 gives 2, which is raised to 3.
        // onConfigurationChanged uses the same formula.
        int spanCount = Math.max(3, screenWidth / spanWidth);
        gridLayoutManager = new GridLayoutManager(this, spanCount);
        gridLayoutManager.setSpanSizeLookup(new AlvaVelSpanSizeLookup(this));
        photosRecyclerView.setLayoutManager(gridLayoutManager);
        AlvaVelAdapter adapter = new AlvaVelAdapter();
        // Check boxes stay hidden and the counters start at zero until a scan result arrives;
        // showGroupsWithSize and showScanResult turn the check boxes on.
        adapter.hideCheckBox = true;
        adapter.selectedCount = 0;
        adapter.selectedSize = 0;
        // Stable ids let the grid keep cell identity across the frequent notifyDataSetChanged
        // calls.
        adapter.setHasStableIds(true);
        this.adapter = adapter;
        this.adapter.activityHolder = adapterTag;
        photosRecyclerView.setAdapter(this.adapter);
        emptyView = findViewById(R.id.v_empty_view);
        emptyView.findViewById(R.id.tv_clean_other_junk).setOnClickListener(new MultiActionClickListener(this, 1));

        loadingProgressBar = findViewById(R.id.cpb_loading);
        loadingProgressBar.setIndeterminate(true);
        bottomBar = findViewById(R.id.v_bottom_bar);
        keepBestToggle.setThinkToggleButtonListener(new io.bidmachine.k_2(this));
        cleanButton = bottomBar.findViewById(R.id.btn_clean);
        cleanButton.setOnClickListener(new GameBoxOrCleanClickListener(this, 1));
        // A fresh start begins a new scan; a restored one reloads the previous result
        if (savedInstanceState == null) {
            setupTitleBar(false);
            checkAndRequestPermissions();
            long currentTimeMillis = System.currentTimeMillis();
            SharedPreferences sharedPreferences = getSharedPreferences("similar_photo", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences != null ? sharedPreferences.edit() : null;
            // If no editor is available, onCreate returns early and the entry time is simply not
            // recorded.
            if (editor == null) {
                return;
            }
            // Stores when the user last opened the screen, in the similar_photo preferences file.
            editor.putLong("last_entered_similar_photos_time", currentTimeMillis);
            editor.apply();
        } else {
            setupTitleBar(true);
            // The saved scan start time is restored; the preparing view is hidden and existing
            // groups are reloaded rather than scanned again.
            findStartTime = savedInstanceState.getLong("mFindStartTime");
            preparingView.setVisibility(View.GONE);
            presenterDelegate.getPresenter().loadSimilarPhotos();
        }
    }

    @Override
    public void showTaskResult() {

    }

    @Override
    public void showDone() {

    }

    @Override
    public void startScan() {
        presenterDelegate.getPresenter().scanSimilarPhotos();
    }

    /**
     * Updates the cleaning progress dialog found by tag; if the dialog is not showing, the step is
     * dropped.
     */
    @Override
    public void showStep(int index) {
        ProgressDialogFragment fragment =
                (ProgressDialogFragment) getSupportFragmentManager().findFragmentByTag("clean_photos_progress_dialog");
        if (fragment != null) {
            fragment.updateProgress(index);
        }
    }

    @Override
    public void showGroups(List<PhotoGroup> groups) {
        loadingProgressBar.setVisibility(View.GONE);
        adapter.setGroups(groups);
    }

    @Override
    public void showStart() {
        adapter.notifyDataSetChanged();
    }


    /**
     * Opens the deleting progress dialog with failureCount as its maximum. It stays indeterminate
     * unless the maximum is positive. The tag clean_photos_progress_dialog is what showStep and
     * showScanResult use to find and remove the dialog.
     */
    @Override
    public void showFailure(int failureCount, String message) {
        Context applicationContext = getApplicationContext();
        ProgressDialogFragment.Parameter parameter = new ProgressDialogFragment.Parameter();
        parameter.message = applicationContext.getString(R.string.deleting);
        parameter.maxValue = failureCount;
        if (parameter.maxValue > 0L) {
            parameter.indeterminate = false;
        }
        parameter.id = message;
        ProgressDialogFragment fragment = new ProgressDialogFragment();
        FragmentArgumentsHelper.setParcelableArgument("parameter", parameter, fragment);
        fragment.listener = null;
        fragment.showSafely(this, "clean_photos_progress_dialog");
    }


    /**
     * Enters the scanning state. It shows the preparing view with its animation, schedules the
     * delayed description, hides the bottom bar and keep-best row, and records findStartTime.
     */
    @Override
    public void showStop() {
        preparingView.setVisibility(View.VISIBLE);
        scanAnimationView.post(new ScanAnimationStarter(scanAnimationView));
        preparingDescText.postDelayed(showPreparingDescRunnable, 8000);
        bottomBar.setVisibility(View.GONE);
        keepBestLayout.setVisibility(View.GONE);
        findStartTime = SystemClock.elapsedRealtime();
        adapter.hideCheckBox = true;
    }

    @Override
    public void onScanAborted() {
        scanAnimationView.stopAnimation();
        preparingDescText.removeCallbacks(showPreparingDescRunnable);
        preparingView.setVisibility(View.GONE);
        setupTitleBar(true);
    }

    @Override
    public void showProgressPair(int progress, int maxProgress) {
        // Integer percent, rounded down: 37 of 120 gives 3700 / 120 = 30.
        int percent = progress * 100 / maxProgress;
        updateSizeText(0L, percent, true);
    }

    @Override
    public void showGroupsWithSize(List<PhotoGroup> groups, long totalSize) {
        scanAnimationView.stopAnimation();
        preparingDescText.removeCallbacks(showPreparingDescRunnable);
        preparingView.setVisibility(View.GONE);
        loadingProgressBar.setVisibility(View.GONE);
        // An empty result shows the empty view and leaves the bottom bar hidden. Otherwise every
        // photo except each group's best is pre-selected, and the keep-best toggle is set on to
        // match.
        if (groups.isEmpty()) {
            updateSizeText(totalSize, 0, false);
            adapter.hideCheckBox = false;
            adapter.notifyDataSetChanged();
            emptyView.setVisibility(View.VISIBLE);
        } else {
            adapter.setGroups(groups);
            adapter.hideCheckBox = false;
            updateSizeText(totalSize, 0, false);
            adapter.selectAllExceptBest();
            adapter.notifyDataSetChanged();
            bottomBar.setVisibility(View.VISIBLE);
            keepBestLayout.setVisibility(View.VISIBLE);
            keepBestToggle.setToggled(true);
        }
        // The elapsed-time toast only appears when CleanRecorder reports a record. For example,
        // 12,500 ms since findStartTime shows "12s".
        if (CleanRecorder.hasRecord(this)) {
            long second = (SystemClock.elapsedRealtime() - findStartTime) / 1000;
            Toast.makeText(this, "Find Complete, " + second + "s", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showScanResult(int totalCount, long selectedSize, ArrayList<PhotoGroup> groups) {
        // Cleaning has finished, so the progress dialog is removed before the remaining groups are
        // shown. If nothing remains, the bottom bar and keep-best row are hidden as well.
        removeDialog("clean_photos_progress_dialog");
        if (groups.isEmpty()) {
            adapter.setGroups(null);
            adapter.hideCheckBox = false;
            updateSizeText(selectedSize, 0, false);
            adapter.notifyDataSetChanged();
            emptyView.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.GONE);
            keepBestLayout.setVisibility(View.GONE);
        } else {
            adapter.setGroups(groups);
            adapter.hideCheckBox = false;
            updateSizeText(selectedSize, 0, false);
            adapter.notifyDataSetChanged();
            bottomBar.setVisibility(View.VISIBLE);
            keepBestLayout.setVisibility(View.VISIBLE);
        }
        Toast.makeText(this,
                getString(R.string.desc_clean_similar_photos_success, totalCount),
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getScanType() {
        return R.string.title_similar_photos;
    }


    /**
     * While scanning, the big number is a percent. Otherwise it is the size split by ViewUtils
     * into a number part and a unit part.
     */
    public void updateSizeText(long totalSize, int scanPercent, boolean isScanning) {
        if (isScanning) {
            sizeText.setText(String.valueOf(scanPercent));
            sizeUnitText.setText("%");
            statusText.setText(R.string.scanning);
        } else {
            ResultCallback<String, String> sizeData = ViewUtils.formatFileSize(totalSize);
            sizeText.setText(sizeData.first);
            sizeUnitText.setText(sizeData.second);
            statusText.setText(R.string.photos_totally);
        }
    }

    @SuppressWarnings("ConstantConditions")
    public void setupTitleBar(boolean showRecycleBin) {
        ArrayList<TitleBar.Item> items = new ArrayList<>();
        TitleBar.Item item = new TitleBar.Item(
                new TitleBar.ImageSource(R.drawable.ic_vector_recycle_bin),
                new TitleBar.TextSource(R.string.recycle_bin),
                new PhotoClickHandler(this, 0));
        items.add(item);
        TitleBar titleBar = findViewById(R.id.title_bar);
        if (showRecycleBin) {
            TitleBar.TitleBarConfigure configure = titleBar.getConfigure();
            configure.setTitle(R.string.title_similar_photos);
            titleBar.items = items;
            configure.setBackListener(new ActivityClickListener(this,0));
            configure.apply();
        } else {
            TitleBar.TitleBarConfigure configure = titleBar.getConfigure();
            configure.setTitle(R.string.title_similar_photos);
            configure.setBackListener(new BackClickListener(this,1));
            configure.apply();
        }
    }



    @SuppressWarnings("ConstantConditions")
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The scan start time is stored under the key that onCreate reads back when the activity
        // is restored.
        outState.putLong("mFindStartTime", findStartTime);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void finish() {
        // Closing waits for the interstitial flow; finishActivity runs whether the ad shows or
        // fails, so the screen still closes without an ad.
        InterstitialUtils.showInterstitialWithLoading(this, "I_TR_SimilarPhotos", new InterstitialUtils.InterstitialCallback() {
            @Override
            public void onAdShown() {
                finishActivity();
            }

            @Override
            public void onAdFailed(Activity mActivity) {
                finishActivity();
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (gridLayoutManager != null) {
            // Recomputes the column count with the onCreate formula after rotation or a size
            // change; the adapter and lookup are kept.
            int screenWidth = (int) PackageUtils.getScreenWidth(this);
            int spanWidth = 140;
            int spanCount = Math.max(3, screenWidth / spanWidth);
            gridLayoutManager.setSpanCount(spanCount);
        }
    }

    @Override
    public PhotoViewFragment.PhotoProvider getPhotoProvider() {
        return selectionCallback;
    }

    @Override
    public String getFirstAdPlacement() {
        return null;
    }

    @Override
    public String getResultAdPlacement() {
        return null;
    }

    /** Lets the adapter reach this screen (its clean button and dialogs) without holding it as an Activity field type. */
    public static final class ActivityHolder {
        public final AlvaVelMainActivity activity;

        public ActivityHolder(AlvaVelMainActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Confirmation dialog for cleaning. It reads the selected count and size from the arguments
     * under "count" and "size". The positive button passes the same arguments on to
     * ClearSimilarPhotosDialogListener, and cancel only dismisses.
     */
    public static class ConfirmCleanDialogFragment extends ThinkDialogFragment.BaseDialogFragment<AlvaVelMainActivity> {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Bundle args = this.getArguments();
            int selectedCount = args.getInt("count");
            long totalSelectedSize = args.getLong("size");
            View view = View.inflate(this.getContext(), R.layout.dialog_confirm_clean_similar_photos, (ViewGroup) null);
            TextView selectedCountDescText = view.findViewById(R.id.tv_selected_count_desc);
            TextView totalSizeDescText = view.findViewById(R.id.tv_total_size_desc);
            selectedCountDescText.setText(this.getString(R.string.desc_selected_photos_count, selectedCount));
            totalSizeDescText.setText(this.getString(R.string.desc_total_size_of_photos, FileSizeFormatter.format(1, totalSelectedSize)));
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(this.getContext());
            builder.setTitle(R.string.dialog_title_confirm_to_clean);
            builder.customView = view;
            builder.setPositiveButton(R.string.clean, new ClearSimilarPhotosDialogListener(this, args), true);
            builder.setNegativeButton(R.string.cancel, null);
            return builder.create();
        }
    }
}
