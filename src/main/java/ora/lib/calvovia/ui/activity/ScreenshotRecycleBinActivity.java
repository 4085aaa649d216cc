/*
 * Shows the screenshots held in the recycle bin as a grid of day groups, and lets the user restore
 * them or delete them for good. onCreate builds the grid and asks the presenter for data. The
 * presenter answers through showScreenshots, which fills the adapter's groups and the flat
 * allScreenshots list that the full-screen viewer reads by index. Delete and restore each run
 * behind a progress dialog that is found again by its fragment tag. onRestoreDone sets
 * dataChanged, which finish turns into the activity result.
 */
package ora.lib.calvovia.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import antivirus.security.clean.master.battery.ora.R;

import ad.appopen.AdActivityCallbacks;

import app.browser.dialog.ActionClickListener;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.welvelix.common.ui.dialog.CommonDialogFragment;
import com.welvelix.common.ui.dialog.ProgressDialogFragment;
import com.welvelix.common.ui.view.TitleBar;

import androidx.core.content.ContextCompat;

import utils.PackageUtils;

import ui.expandable.ExpandableGroup;

import app.util2.FragmentArgumentsHelper;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import ui.media.PhotoViewFragment;

import mvp.RequiresPresenter;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.calvovia.model.RecycleBinScreenshot;
import ora.lib.calvovia.ui.presenter.ScreenshotRecycleBinPresenter;

import recyclebin.ConfirmDeleteListener;
import recyclebin.ScreenshotSpanSizeLookup;

import screenshotrecyclebin.ScreenshotAdapter;

import screenshotcontract.ScreenshotRecycleBinPresenterContract;
import screenshotcontract.ScreenshotRecycleBinView;

import util.FileSizeFormatter;

import screenshotrecyclebin.ScreenshotGroup;

import titlebar.TitleBarBackListener;

import app.videocompress.ui.VideoListClickListener;

@RequiresPresenter(ScreenshotRecycleBinPresenter.class)
public class ScreenshotRecycleBinActivity
        extends AppBaseActivity<ScreenshotRecycleBinPresenterContract>
        implements
        ScreenshotRecycleBinView,
        PhotoViewFragment.AdapterProvider,
        AdActivityCallbacks {
    /**
     * Set as params.id on the delete and restore progress dialogs respectively, so each dialog
     * carries its own id.
     */
    public static final String deleteRequestId = String.valueOf(23082502);
    public static final String restoreRequestId = String.valueOf(23082503);

    public View mainView;
    public View emptyView;
    public View restoreButton;
    public View deleteButton;

    public GridLayoutManager layoutManager;
    public ScreenshotAdapter adapter;

    /**
     * Starts false and becomes true only in onRestoreDone when at least one screenshot came back.
     * It is never reset, so one successful restore decides the result that finish sets.
     */
    public boolean dataChanged = false;

    public final ScreenshotAdapter.Callback adapterCallback = new ScreenshotAdapter.Callback() {

    };

    @Override
    public final void finish() {
        // 257 tells the caller that screenshots were restored
        setResult(dataChanged ? 257 : 0);
        super.finish();
    }

    /**
     * Feeds PhotoViewFragment from the adapter. Indices here are positions in
     * adapter.allScreenshots, the flat list that showScreenshots builds in group order. They are
     * not adapter positions, which also count group header rows.
     */
    public final PhotoViewFragment.PhotoProvider viewerDataSource = new PhotoViewFragment.PhotoProvider() {
        @Override
        public final int getCount() {
            return adapter.allScreenshots.size();
        }

        @Override
        public final int getSelectedCount() {
            return adapter.getSelectedScreenshots().size();
        }

        // Looks the file up in the recycle bin directory under the screenshot's displayName, not
        // at its path field.
        @Override
        public final void bindPhoto(PhotoView image, int index) {
            final RecycleBinScreenshot screenshot =
                    adapter.allScreenshots.get(index);

            Glide.with(image.getContext())
                    .load(new File(
                            FileSizeFormatter.getRecycleBinDirectory(image.getContext()),
                            screenshot.displayName
                    ))
                    .into(image);
        }

        // The cast requires every entry in allScreenshots to be a PhotoInfo; otherwise it throws
        // ClassCastException.
        @Override
        public final PhotoViewFragment.PhotoInfo getPhotoInfo(int index) {
            return (PhotoViewFragment.PhotoInfo) adapter.allScreenshots.get(index);
        }

        // Turns a flat viewer index into the group that holds it and the adapter positions of that
        // group's header and, if the group is expanded, of the child row. It then updates the
        // group's own selection set and refreshes those rows.
        @Override
        public final void setSelected(int position, boolean select) {
            final ScreenshotAdapter adapter = ScreenshotRecycleBinActivity.this.adapter;

            // walk the groups to find the adapter positions of the group header and the child
            Iterator<? extends ExpandableGroup<RecycleBinScreenshot>> iterator =
                    adapter.expandableList.groups.iterator();
            int groupPosition = 0;
            int childrenBefore = 0;
            int childPosition;
            ScreenshotGroup targetGroup;
            RecycleBinScreenshot target;

            // Each pass handles one group: groupPosition is its header's adapter position and
            // childrenBefore counts the screenshots in earlier groups. Example: group A has 3
            // items and is expanded, group B has 2 and is collapsed, and the index is 4. A covers
            // flat 0..2, so groupPosition becomes 0+1+3 = 4 and childrenBefore becomes 3. B covers
            // 3..4, so the target is B's item 1 and, with B collapsed, childPosition stays -1.
            // Were B expanded, childPosition would be 5+4-3 = 6.
            while (true) {
                // Reset on every pass, so when the target's group is collapsed it stays -1 and no
                // child row is notified.
                childPosition = -1;
                // An index past the last group ends with both targets null, and nothing is
                // changed.
                if (!iterator.hasNext()) {
                    targetGroup = null;
                    target = null;
                    groupPosition = -1;
                    break;
                }

                final ScreenshotGroup group = (ScreenshotGroup) iterator.next();
                targetGroup = group;
                int afterGroupPosition = groupPosition + 1;
                final int groupSize = group.screenshots.size();
                int childrenAfter = childrenBefore + groupSize;

                // A collapsed group occupies only its header row, so its children count toward
                // adapter positions only when it is expanded.
                if (childrenAfter <= position) {
                    if (adapter.isGroupExpanded(group)) {
                        afterGroupPosition += groupSize;
                    }
                    groupPosition = afterGroupPosition;
                    childrenBefore = childrenAfter;
                    continue;
                }

                target = group.screenshots.get(position - childrenBefore);
                if (adapter.isGroupExpanded(group)) {
                    childPosition = afterGroupPosition + position - childrenBefore;
                }
                break;
            }

            if (targetGroup != null && target != null) {

                final HashSet selected = targetGroup.selectedScreenshots;

                if (select) {
                    selected.add(target);
                } else {
                    selected.remove(target);
                }

                // The child row gets the payload 1, which reaches the adapter's payload-aware
                // bind. The header row is refreshed whether or not the child is visible.
                if (childPosition >= 0) {
                    adapter.notifyItemChanged(childPosition, Integer.valueOf(1));
                }
                adapter.notifyItemChanged(groupPosition);

                adapter.notifySelectionChanged();
            }
        }

        @Override
        public final boolean isSelected(int position) {
            return adapter.getSelectedScreenshots().contains(
                    adapter.allScreenshots.get(position)
            );
        }

        @Override
        public final boolean isSelectionMode() {
            return true;
        }
    };

    @Override
    public final Context getContext() {
        return this;
    }

    /**
     * Rebuilds everything from the presenter's groups: setGroups and resetGroupState reset the
     * adapter, then allScreenshots is refilled group by group so its order matches the walk in
     * setSelected. An empty list shows the empty view and hides the grid.
     */
    @Override
    public final void showScreenshots(List<ScreenshotGroup> screenshots) {
        emptyView.setVisibility(screenshots.isEmpty() ? View.VISIBLE : View.GONE);
        mainView.setVisibility(!screenshots.isEmpty() ? View.VISIBLE : View.GONE);

        final ScreenshotAdapter adapter = this.adapter;

        adapter.setGroups(screenshots, false);
        adapter.resetGroupState();

        List<RecycleBinScreenshot> screenshotList = adapter.allScreenshots;

        // Cleared first, so a reload replaces the old entries instead of appending to them.
        screenshotList.clear();

        for (ScreenshotGroup screenshotGroup : screenshots) {
            screenshotList.addAll(screenshotGroup.screenshots);
        }
        adapter.notifyDataSetChanged();

        adapter.notifySelectionChanged();
    }

    /**
     * Switches the dialog to determinate only when totalCount is positive; for zero the
     * Parameter's own indeterminate default stays. updateDeleteProgress and
     * dismissDeleteProgressDialog look the dialog up by this tag, so the three strings must match.
     */
    @Override
    public final void showDeleteProgressDialog(int totalCount) {
        final Context context = getApplicationContext();

        final ProgressDialogFragment.Parameter params = new ProgressDialogFragment.Parameter();
        params.message = context.getString(R.string.deleting);

        if ((params.total = totalCount) > 0) {
            params.indeterminate = false;
        }
        params.id = deleteRequestId;

        final ProgressDialogFragment dialog = new ProgressDialogFragment();
        FragmentArgumentsHelper.setArgument("parameter", params, dialog);
        dialog.listener = null;
        dialog.show(getSupportFragmentManager(), "delete_screenshots_progress_dialog");
    }

    /**
     * Does nothing if the fragment manager has no fragment under the tag, for example once the
     * dialog has been removed.
     */
    @Override
    public final void updateDeleteProgress(int progress) {
        final ProgressDialogFragment dialog = (ProgressDialogFragment)
                getSupportFragmentManager().findFragmentByTag("delete_screenshots_progress_dialog");

        if (dialog != null) {
            dialog.updateProgress(progress);
        }
    }

    @Override
    public final void dismissDeleteProgressDialog() {
        removeDialog("delete_screenshots_progress_dialog");
    }

    /**
     * Works like the delete dialog, under the restore id and the tag that updateRestoreProgress
     * and onRestoreDone look up.
     */
    @Override
    public final void showRestoreProgressDialog(int totalCount) {
        final Context context = getApplicationContext();

        final ProgressDialogFragment.Parameter params =
                new ProgressDialogFragment.Parameter();
        params.message = context.getString(R.string.restoring);

        if ((params.total = totalCount) > 0) {
            params.indeterminate = false;
        }
        params.id = restoreRequestId;

        final ProgressDialogFragment dialog = new ProgressDialogFragment();

        FragmentArgumentsHelper.setArgument("parameter", params, dialog);
        dialog.listener = null;
        dialog.show(getSupportFragmentManager(), "restore_screenshots_progress_dialog");
    }

    @Override
    public final void updateRestoreProgress(int progress) {
        final ProgressDialogFragment dialog = (ProgressDialogFragment)
                getSupportFragmentManager().findFragmentByTag("restore_screenshots_progress_dialog");

        if (dialog != null) {
            dialog.updateProgress(progress);
        }
    }

    @Override
    public final void onRestoreDone(int restoredCount) {
        if (restoredCount > 0) {
            dataChanged = true;
        }
        removeDialog("restore_screenshots_progress_dialog");
    }

    @Override
    public final PhotoViewFragment.PhotoProvider getPhotoProvider() {
        return viewerDataSource;
    }

    /**
     * Sets up the title bar, the two action buttons and the grid, then asks the presenter to load
     * with fromCache true. A presenter that already holds a list shows it without reading it
     * again.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_screenshot_recycle_bin);
        final TitleBar.TitleBarConfigure configure = ((TitleBar) findViewById(
                antivirus.security.clean.master.battery.ora.R.id.title_bar)).getConfigure();
        configure.setTitle(R.string.title_recycle_bin);
        configure.setOnBackClickListener(new TitleBarBackListener(this, 2));
        configure.apply();

        this.mainView = findViewById(R.id.v_main);
        this.emptyView = findViewById(R.id.v_empty_view);

        this.restoreButton = findViewById(R.id.btn_restore);
        this.deleteButton = findViewById(R.id.btn_delete);

        this.deleteButton.setOnClickListener(new ActionClickListener(this, 1));
        this.restoreButton.setOnClickListener(new VideoListClickListener(this, 1));

        RecyclerView recyclerView =
                (RecyclerView) findViewById(R.id.rv_recycled_screenshots);

        // The column count is the screen width in dp divided by 140, and never below 3. For
        // example, 360 dp gives 2, which is raised to 3, and 840 dp gives 6.
        int columns = (int) PackageUtils.getScreenWidthDp(this);
        columns = Math.max(3, columns / 140);

        layoutManager = new GridLayoutManager(this, columns);
        layoutManager.setSpanSizeLookup(new ScreenshotSpanSizeLookup(this));

        recyclerView.setLayoutManager(layoutManager);

        adapter = new ScreenshotAdapter();
        adapter.callback = adapterCallback;
        recyclerView.setAdapter(adapter);

        presenterDelegate.getPresenter().loadRecycledScreenshots(true);
    }

    /**
     * Recomputes the span count with the same formula as onCreate, so the grid follows a width
     * change such as rotation. The null check skips the work if the layout manager has not been
     * built yet.
     */
    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);

        if (layoutManager != null) {
            int columns = (int) PackageUtils.getScreenWidthDp(this);
            columns = Math.max(3, columns / 140);
            layoutManager.setSpanCount(columns);
        }
    }

    /**
     * Asks the user to confirm a permanent delete. Cancel has no listener, and Delete, drawn in
     * red_main, goes to a ConfirmDeleteListener built with this fragment. Html.fromHtml lets the
     * message string carry markup.
     */
    public static class ConfirmDeleteDialog
            extends CommonDialogFragment.ActivityDialogFragment<ScreenshotRecycleBinActivity> {

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            final CommonDialogFragment.Builder builder = new CommonDialogFragment.Builder(getContext());
            builder.setTitle(R.string.dialog_title_confirm_to_delete);
            builder.message = Html.fromHtml(getString(R.string.dialog_msg_delete_permanently));

            builder.setNegativeButton(antivirus.security.clean.master.battery.ora.R.string.cancel, null);
            builder.setPositiveButton(R.string.delete,
                    new ConfirmDeleteListener(this), true);

            final FragmentActivity activity = getActivity();
            final int colorRed = ContextCompat.getColor(activity, R.color.red_main);

            builder.positiveButtonColorEnabled = true;
            builder.positiveButtonColor = colorRed;

            return builder.create();
        }
    }
}
