/*
 * Screen that finds screenshots, shows them as groups in a grid and lets the user select and clean
 * them. onCreate builds the title bar, the views and the grid, links the adapter to the
 * selectionKey listener, and finally calls checkAndRequestPermissions. startScan asks the
 * presenter to load screenshots, and the presenter answers through loadScreenshotGroups, which
 * fills both the adapter's groups and its flat screenshots list. During cleaning, a progress
 * dialog is shown, updated and removed under one shared tag. selectionCallback gives the photo
 * viewer access to that flat list by index, and finish shows an interstitial before closing.
 */
package ora.lib.calvovia.ui.activity;

import app.browser.dialog.MultiActionClickListener;

import ad.appopen.AdActivityCallbacks;
import ad.appopen.AdManager;

import adtype.AdType;

import app.util2.FragmentArgumentsHelper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import antivirus.security.clean.master.battery.ora.R;

import clicks.RecycleBinClickListener;

import com.github.chrisbanes.photoview.PhotoView;
import com.welvelix.common.ui.dialog.ProgressDialogFragment;
import com.welvelix.common.ui.view.TitleBar;

import screenshotcontract.ScreenshotMainPresenterContract;
import screenshotview.ScreenshotMainView;

import expandable.ExpandableAdapter;

import app.util.InterstitialUtils;

import java.util.ArrayList;
import java.util.List;

import ui.media.PhotoViewFragment;

import mvp.RequiresPresenter;

import ora.lib.common.ui.activity.BaseScanActivity;
import ora.lib.common.ui.view.ImageCheckBox;
import ora.lib.calvovia.model.Screenshot;
import ora.lib.calvovia.ui.presenter.ScreenshotMainPresenter;

import screenshotadapter.ScreenshotAdapter;

import screenshotgroup.ScreenshotGroup;

import clicks.BackClickListener;
import screenshotlisteners.CleanButtonClickListener;
import screenshotlisteners.CleanOtherJunkClickListener;
import screenshotlisteners.ConfirmCleanClickListener;
import screenshotlisteners.ScreenshotScrollListener;
import screenshotlisteners.ScreenshotSpanSizeLookup;
import screenshotlisteners.ScrollBarCallback;

import util.FileSizeFormatter;
import utils.PackageUtils;

import ui.util.ViewUtils;

@RequiresPresenter(ScreenshotMainPresenter.class)
public class ScreenshotMainActivity extends BaseScanActivity<ScreenshotMainPresenterContract> implements ScreenshotMainView, PhotoViewFragment.AdapterProvider, AdActivityCallbacks {

    /**
     * Set as the progress dialog parameter's id in showCleanProgress.
     */
    public static final String DIALOG_ID = String.valueOf(23082501);
    public View buttonBar;
    public View emptyView;
    public Button cleanButton;
    public ProgressBar loadingView;
    public ScreenshotAdapter adapter;
    public GridLayoutManager layoutManager;
    public ImageCheckBox selectAllCheckBox;
    /**
     * Enables the clean button whenever anything is selected. It checks select-all only when the
     * selected count reaches the size of the flat list, so an empty result leaves the box
     * unchecked.
     */
    public final Object selectionKey = new ScreenshotAdapter.SelectionListener() {
        @Override
        public void onSelectionChanged(java.util.Set<Screenshot> selected, long selectedSize) {
            cleanButton.setEnabled(!selected.isEmpty());
            selectAllCheckBox.setChecked(!selected.isEmpty() && selected.size() >= adapter.screenshots.size());
        }
    };
    /**
     * Every index here points into adapter.screenshots. loadScreenshotGroups fills that list in
     * group order, and setSelected depends on that order to map indices back to grid rows.
     */
    public final PhotoViewFragment.PhotoProvider selectionCallback = new PhotoViewFragment.PhotoProvider() {
        @Override
        public final int getCount() {
            return ScreenshotMainActivity.this.adapter.screenshots.size();
        }

        @Override
        public final int getSelectedCount() {
            return ScreenshotMainActivity.this.adapter.getSelectedScreenshots().size();
        }

        @Override
        public final void bindPhoto(PhotoView photoView, int index) {
            Screenshot screenshot = (Screenshot) ScreenshotMainActivity.this.adapter.screenshots.get(index);
            // Glide loads the screenshot file at its path into the viewer's PhotoView.
            com.bumptech.glide.c_2.d(photoView.getContext()).q(screenshot.path).N(photoView);
        }

        @Override
        public final PhotoViewFragment.PhotoInfo getPhotoInfo(int index) {
            return (PhotoViewFragment.PhotoInfo) ScreenshotMainActivity.this.adapter.screenshots.get(index);
        }

        // Converts flat index i to an adapter position in which each group takes one header row
        // followed by its children. sum counts the screenshots in earlier groups, and position is
        // where the current group's header sits. Example with groups of sizes 3 and 2 and i=4: the
        // first group gives size 3, which is not above 4, so sum becomes 3 and position becomes 4.
        // The second group gives position2 5 and size 5, so flatPosition is 5+4-3=6, the second
        // child of the second group. If i is past the end, flatPosition stays 0.
        @Override
        public final void setSelected(int i, boolean selected) {
            ScreenshotAdapter adapter = ScreenshotMainActivity.this.adapter;
            List<ScreenshotGroup> list = adapter.groups;
            int flatPosition = 0;
            int sum = 0;
            int position = 0;
            for (ScreenshotGroup s : list) {
                int position2 = position + 1;
                int size = s.screenshots.size() + sum;
                if (size > i) {
                    flatPosition = position2 + i - sum;
                    break;
                }
                sum = size;
                position = position2 + s.screenshots.size();
            }

            // The header terms cancel, so row equals flatPosition.
            int row = flatPosition + (adapter.hasHeader() ? 1 : 0) - (adapter.hasHeader() ? 1 : 0);

            ExpandableAdapter.ChildPosition childPosition = ExpandableAdapter.ExpandableUtil.getChildPosition(row, list);
            ScreenshotGroup screenshotGroup = (ScreenshotGroup) adapter.getGroup(childPosition.groupIndex);
            // A null group or child leaves the selection unchanged and skips every notify call.
            if (screenshotGroup == null) {
                return;
            }
            Screenshot screenshot = screenshotGroup.getScreenshot(childPosition.childIndex);
            if (screenshot == null) {
                return;
            }
            if (selected) {
                screenshotGroup.selected.add(screenshot);
            } else {
                screenshotGroup.selected.remove(screenshot);

            }
            // The first notify redraws the child's row, shifted by one when the adapter has a top
            // header. The second targets that child's group header: row 6 with childIndex 1 gives
            // 6-1-1=4. Payload 1 requests a partial rebind, and notifySelectionChanged then
            // reports the new selection.
            adapter.notifyItemChanged(row + (adapter.hasHeader() ? 1 : 0), 1);
            adapter.notifyItemChanged((row + (adapter.hasHeader() ? 1 : 0)) - childPosition.childIndex - 1, 1);
            adapter.notifySelectionChanged();
        }

        @Override
        public final boolean isSelected(int position) {
            ScreenshotMainActivity screenshotMainActivity = ScreenshotMainActivity.this;
            Screenshot screenshot = (Screenshot) screenshotMainActivity.adapter.screenshots.get(position);
            return screenshotMainActivity.adapter.getSelectedScreenshots().contains(screenshot);
        }

        @Override
        public final boolean isSelectionMode() {
            // The viewer always opens in selection mode, so every photo shows a selectable state.
            return true;
        }
    };

    /**
     * Confirmation dialog whose arguments must hold "count" and "size". It shows them in a custom
     * view with the size formatted, and its clean button runs ConfirmCleanClickListener. Cancel
     * has no listener, and red_main is passed to the builder together with its n flag.
     */
    public static class ConfirmCleanDialogFragment extends com.welvelix.common.ui.dialog.c_2.c_3<ScreenshotMainActivity> {
        @Override
        public final Dialog onCreateDialog(Bundle bundle) {
            BaseBundle arguments = getArguments();
            int count = arguments.getInt("count");
            long size = arguments.getLong("size");
            View view = View.inflate(getContext(), R.layout.dialog_confirm_clean_screenshots, null);
            TextView countView = view.findViewById(R.id.tv_selected_count_desc);
            TextView sizeView = view.findViewById(R.id.tv_total_size_desc);
            countView.setText(getString(R.string.desc_selected_screenshot_count, count));
            sizeView.setText(getString(R.string.desc_total_size_of_photos, FileSizeFormatter.format(1, size)));
            com.welvelix.common.ui.dialog.c_2.a_2 builder = new com.welvelix.common.ui.dialog.c_2.a_2(getContext());
            builder.setTitle(R.string.dialog_title_confirm_to_clean);
            builder.y = view;
            builder.setPositiveButton(R.string.clean, new ConfirmCleanClickListener(this), true);
            builder.setNegativeButton(antivirus.security.clean.master.battery.ora.R.string.cancel, null);
            int color = ContextCompat.getColor(getActivity(), R.color.red_main);
            builder.n = true;
            builder.o = color;
            return builder.create();
        }
    }

    @Override
    public final void finish() {
        // Both the failure and the shown callbacks call finishActivity, so the screen closes
        // whether or not the ad appears. The placement string matches the scene entered in
        // onCreate.
        InterstitialUtils.showInterstitialWithLoading(this, "I_TR_ScreenshotCleaner", new InterstitialUtils.InterstitialCallback() {
            @Override
            public void onAdFailed(Activity activity) {
                ScreenshotMainActivity.this.finishActivity();
            }

            @Override
            public void onAdShown() {
                ScreenshotMainActivity.this.finishActivity();
            }
        });
    }

    @Override
    public final int getScanType() {
        return R.string.title_screenshot_clean;
    }

    @Override
    public final PhotoViewFragment.PhotoProvider getPhotoProvider() {
        return this.selectionCallback;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (this.layoutManager != null) {
            // The span count is the width in dp divided by 140, with a floor of 3. For example
            // 360dp gives 2, so 3 is used, and 800dp gives 5.
            this.layoutManager.setSpanCount(Math.max(3, (int) PackageUtils.getScreenWidthDp(this) / 140));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_screenshots_main);
        // Entering the interstitial scene here happens before finish requests an ad with the same
        // placement.
        AdManager.getInstance().onSceneEntered(AdType.Interstitial, "I_TR_ScreenshotCleaner");
        ArrayList<TitleBar.i_2> list = new ArrayList<>();
        TitleBar.b_2 titleMode = new TitleBar.b_2(R.drawable.ic_vector_recycle_bin);
        TitleBar.e_2 identifier = new TitleBar.e_2(R.string.recycle_bin);
        // Adds a recycle-bin action to the title bar whose clicks go to RecycleBinClickListener.
        list.add(new TitleBar.i_2(titleMode, identifier, new RecycleBinClickListener(this)));
        TitleBar bar = this.findViewById(antivirus.security.clean.master.battery.ora.R.id.title_bar);
        TitleBar.a_2 configure = bar.getConfigure();
        configure.d(R.string.title_screenshot_clean);
        configure.titleBar.f = list;
        configure.f(new BackClickListener(this));

        configure.a();
        this.loadingView = this.findViewById(R.id.pb_loading);
        this.emptyView = this.findViewById(R.id.v_empty_view);
        this.selectAllCheckBox = this.findViewById(R.id.cb_select_all);
        this.buttonBar = this.findViewById(R.id.v_button_bar);
        (this.cleanButton = this.findViewById(R.id.btn_clean)).setOnClickListener(
                new CleanButtonClickListener(this));

        View selectAllArea = this.findViewById(R.id.v_select_all_area);
        selectAllArea.setOnClickListener(new MultiActionClickListener(this, 1));
        View cleanOtherJunk = this.findViewById(R.id.tv_clean_other_junk);
        cleanOtherJunk.setOnClickListener(new CleanOtherJunkClickListener(this, 0));
        View view = this.findViewById(R.id.v_title_bar_divider);
        // The divider starts hidden, and the scroll listener receives it.
        view.setVisibility(View.GONE);
        RecyclerView recyclerView = this.findViewById(R.id.rv_screenshots);
        recyclerView.setHasFixedSize(true);

        int max = Math.max(3, (int) PackageUtils.getScreenWidthDp(this) / 140);
        this.layoutManager = new GridLayoutManager((Context) this, max);
        this.layoutManager.setSpanSizeLookup(new ScreenshotSpanSizeLookup(this));
        recyclerView.setLayoutManager(this.layoutManager);
        this.adapter = new ScreenshotAdapter();
        // The adapter reports selection changes to selectionKey, which keeps the clean button and
        // the select-all box in sync.
        this.adapter.listener = this.selectionKey;
        recyclerView.setAdapter(this.adapter);
        recyclerView.addOnScrollListener(new ScreenshotScrollListener(view));
        ViewUtils.setupFastScroller(recyclerView, false, new ScrollBarCallback(this));

        // Called last so every view and the adapter already exist before any permission result
        // arrives.
        this.checkAndRequestPermissions();
    }

    /**
     * The tag "clean_screenshots_progress_dialog" must stay identical here, in updateCleanProgress
     * and in showCleanSuccessToast, or the later lookups fail. n is the total stored in
     * parameter.d, and g is cleared only when that total is positive.
     */
    @Override
    public final void showCleanProgress(int n) {
        Context applicationContext = this.getApplicationContext();
        ProgressDialogFragment.Parameter parameter = new ProgressDialogFragment.Parameter();
        parameter.b = applicationContext.getString(R.string.cleaning);
        parameter.d = n;
        if (parameter.d > 0L) {
            parameter.g = false;
        }
        parameter.a = DIALOG_ID;
        ProgressDialogFragment progressDialogFragment = new ProgressDialogFragment();
        FragmentArgumentsHelper.putParcelable("parameter", parameter, progressDialogFragment);
        progressDialogFragment.r = null;
        progressDialogFragment.show(this.getSupportFragmentManager(),
                "clean_screenshots_progress_dialog");
    }

    @Override
    public final void updateCleanProgress(int n) {
        // The lookup returns null if the dialog was never shown or is already gone, and in that
        // case the update is skipped silently.
        ProgressDialogFragment progressDialogFragment = (ProgressDialogFragment) this.getSupportFragmentManager()
                .findFragmentByTag("clean_screenshots_progress_dialog");
        if (progressDialogFragment != null) {
            progressDialogFragment.updateProgress(n);
        }
    }

    @Override
    public final void showCleanSuccessToast(int n) {
        // The progress dialog is removed before the toast with the cleaned count appears.
        this.removeDialog("clean_screenshots_progress_dialog");
        Toast.makeText(this, this.getString(R.string.desc_clean_screenshot_success, n), Toast.LENGTH_SHORT).show();
    }

    /**
     * Refreshes MireRiaService and asks the presenter to load screenshots with false. It then
     * records the current time under last_entered_screenshot_time in the screenshot_cleaner
     * preferences, and the null checks skip the write when no editor is available.
     */
    @Override
    public final void startScan() {
        MireRiaService.get().refresh(true);
        presenterDelegate.getPresenter().loadScreenshots(false);
        long itemView = System.currentTimeMillis();
        SharedPreferences sharedPreferences = this.getSharedPreferences("screenshot_cleaner", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = null;
        if (sharedPreferences != null) {
            edit = sharedPreferences.edit();
        }
        if (edit != null) {
            edit.putLong("last_entered_screenshot_time", itemView);
            edit.apply();
        }
    }

    @Override
    public final void loadScreenshotGroups(ArrayList groups, long timestamp) {
        this.buttonBar.setVisibility(View.VISIBLE);
        int empty;
        empty = ((groups.isEmpty()) ? View.VISIBLE : View.GONE);
        this.emptyView.setVisibility(empty);
        loadingView.setVisibility(View.GONE);
        ScreenshotAdapter adapter = this.adapter;
        // hasHeader is read before totalSize is assigned, so row 0 is announced as inserted when
        // no header existed before and as changed otherwise.
        boolean hadHeader = adapter.hasHeader();
        adapter.totalSize = timestamp;
        if (!hadHeader) {
            adapter.notifyItemInserted(0);
        } else {
            adapter.notifyItemChanged(0);
        }
        adapter.setGroups(groups);
        // Flatten all groups into the adapter's screenshot list
        ArrayList screenshots = adapter.screenshots;
        // Clearing first keeps the flat list from piling up across repeated loads, and the groups
        // are appended in order to match setSelected's index math.
        screenshots.clear();
        for (Object group : groups) {
            screenshots.addAll(((ScreenshotGroup) group).screenshots);
        }
        // The full refresh is followed by a selection update, so the clean button and select-all
        // reflect the new data.
        adapter.notifyDataSetChanged();
        adapter.notifySelectionChanged();
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 17 together with result code 257 triggers a refresh.
        if (requestCode == 17 && resultCode == 257) {
            MireRiaService.get().refresh(true);
        }
    }

    @Override
    public final void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void onScanAborted() {
    }

    @Override
    public final void showTaskResult() {
    }

    @Override
    public final String getFirstAdPlacement() {
        return null;
    }

    @Override
    public final String getResultAdPlacement() {
        return null;
    }
}
