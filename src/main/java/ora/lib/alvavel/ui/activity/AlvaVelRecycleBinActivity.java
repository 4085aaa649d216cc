/*
 * Shows the photos in the recycle bin as a grid of groups and lets the user restore them or delete
 * them for good, with PhotoRecycleBinPresenter attached through the annotation. onCreate builds
 * the title bar, the two buttons and the grid, then calls the presenter's setEnabled(true), which
 * either replays cached groups or starts a load. The load ends in showList, which fills the
 * adapter's groups and a flat allPhotos list. The full-screen viewer reads that flat list through
 * mSelectionProvider. Each long operation keeps its own progress dialog, found by its tag:
 * showMessage and showProgress drive the delete dialog, showError and showCount drive the restore
 * dialog, and showList dismisses both.
 */
package ora.lib.alvavel.ui.activity;

import ad.appopen.AdActivityCallbacks;

import app.alvavel.ui.RecycleBinAdapter;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import antivirus.security.clean.master.battery.ora.R;

import collections.ListUtils;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.welvelix.common.ui.dialog.ProgressDialogFragment;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.view.TitleBar;

import app.ui.contract.ListViewContract;
import app.ui.contract.PrimaryViewContract;

import ui.expandable.ExpandableGroup;

import util.FileSizeFormatter;

import app.util2.FragmentArgumentsHelper;

import app.photo.group.RecycleBinPhotoGroup;

import mvp.RequiresPresenter;

import titlebar.TitleBackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

import alvavel.ui.listener.DeletePermanentlyClickListener;
import alvavel.ui.listener.DeleteRecycleBinDialogListener;
import alvavel.ui.listener.RecycleBinSpanSizeLookup;
import alvavel.ui.listener.RestorePhotosClickListener;

import ui.media.PhotoViewFragment;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.alvavel.model.RecycleBinPhoto;
import ora.lib.alvavel.ui.presenter.PhotoRecycleBinPresenter;

import utils.PackageUtils;

@RequiresPresenter(PhotoRecycleBinPresenter.class)
public class AlvaVelRecycleBinActivity extends AppBaseActivity<ListViewContract> implements PrimaryViewContract, AdActivityCallbacks, PhotoViewFragment.AdapterProvider {
    public static final int DEFAULT_POSITION = 0;
    public View mEmptyView;
    public GridLayoutManager mLayoutManager;
    public Button mDeleteButton;
    public Button mRestoreButton;
    public RecycleBinAdapter mAdapter;
    /**
     * An empty anonymous object that onCreate hands to the adapter as its listener.
     */
    public final Object mAdapterTag = new Object() {};
    /**
     * Feeds PhotoViewFragment using flat positions into mAdapter.allPhotos, so counts and
     * positions only line up with the grid after showList has rebuilt that list in group order.
     */
    public final PhotoViewFragment.PhotoProvider mSelectionProvider = new PhotoViewFragment.PhotoProvider() {
        @Override
        public int getCount() {
            return AlvaVelRecycleBinActivity.this.mAdapter.allPhotos.size();
        }

        @Override
        public void bindPhoto(PhotoView photoView, int position) {
            // Loads the file named by the photo's fileName from the recycle bin directory into the
            // zoomable view.
            RecycleBinPhoto photo = (RecycleBinPhoto) AlvaVelRecycleBinActivity.this.mAdapter.allPhotos.get(position);
            Glide.with(photoView.getContext())
                    .load(new File(FileSizeFormatter.getRecycleBinDirectory(photoView.getContext()), photo.fileName))
                    .into(photoView);
        }

        @Override
        public PhotoViewFragment.PhotoInfo getPhotoInfo(int position) {
            // Every entry in allPhotos must also be a PhotoInfo, or this cast throws
            // ClassCastException.
            return (PhotoViewFragment.PhotoInfo) AlvaVelRecycleBinActivity.this.mAdapter.allPhotos.get(position);
        }

        @Override
        public boolean isSelectionMode() {
            // The viewer is always opened in selection mode, so it can toggle the same selection
            // the grid shows.
            return true;
        }

        @Override
        public int getSelectedCount() {
            return AlvaVelRecycleBinActivity.this.mAdapter.getSelectedPhotos().size();
        }

        @Override
        public boolean isSelected(int position) {
            RecycleBinPhoto photo = (RecycleBinPhoto) AlvaVelRecycleBinActivity.this.mAdapter.allPhotos.get(position);
            // Membership is decided by the set's contains, so RecycleBinPhoto equality decides
            // whether a photo counts as selected.
            return AlvaVelRecycleBinActivity.this.mAdapter.getSelectedPhotos().contains(photo);
        }

        @Override
        public void setSelected(int position, boolean selected) {
            RecycleBinAdapter adapter = AlvaVelRecycleBinActivity.this.mAdapter;
            // Despite its name, this counts adapter rows passed so far: one header per group plus
            // the children of expanded groups. That makes it usable directly as an adapter
            // position.
            int totalTraversedGroupCount = 0;
            int totalTraversedItemCount = 0;
            RecycleBinPhotoGroup targetGroup = null;
            int targetGroupPosition = -1;
            RecycleBinPhoto targetPhoto = null;
            int targetPhotoPosition = -1;
            // Finds the group holding the photo and the adapter positions of its header and of the photo
            for (ExpandableGroup<RecycleBinPhoto> expandableGroup : adapter.expandableList.groups) {
                RecycleBinPhotoGroup group = (RecycleBinPhotoGroup) expandableGroup;
                totalTraversedGroupCount++;
                int itemCount = group.items.size();
                // Example: groups A (3 photos, expanded), B (2, collapsed), C (4, expanded), flat
                // position 6. A leaves the row count at 4 and the item count at 3. B leaves the
                // row count at 5 and the item count at 5. C raises the row count to 6, and 5+4>6
                // matches photo 1 of C, with its header at row 5 and the photo at row 7.
                if (totalTraversedItemCount + itemCount > position) {
                    targetPhoto = group.items.get(position - totalTraversedItemCount);
                    targetGroup = group;
                    targetGroupPosition = totalTraversedGroupCount - 1;
                    if (adapter.isGroupExpanded(group)) {
                        // A collapsed group has no photo rows, so targetPhotoPosition stays -1 and
                        // only the header is refreshed.
                        targetPhotoPosition = totalTraversedGroupCount + (position - totalTraversedItemCount);
                    }
                    break;
                } else {
                    totalTraversedItemCount += itemCount;
                    if (adapter.isGroupExpanded(group)) {
                        totalTraversedGroupCount += itemCount;
                    }
                }
            }
            // A position beyond the last photo matches no group, and nothing changes.
            if (targetGroup != null && targetPhoto != null) {
                // Selection lives in each group's own set, so adding a photo twice or removing an
                // absent one has no effect.
                HashSet<RecycleBinPhoto> selectedPhotos = targetGroup.selectedItems;
                if (selected) {
                    selectedPhotos.add(targetPhoto);
                } else {
                    selectedPhotos.remove(targetPhoto);
                }
                if (targetPhotoPosition >= 0) {
                    // Payload 1 reaches onBindViewHolder, so the photo cell can update without a
                    // full rebind.
                    adapter.notifyItemChanged(targetPhotoPosition, 1);
                }
                // The header is rebound too, so it can reflect the group's new selection state.
                adapter.notifyItemChanged(targetGroupPosition);
                adapter.notifySelectionChanged();
            }
        }
    };

    @Override
    public void showEmpty() {
        // Only the delete progress dialog is dismissed here; the restore dialog is left as it is.
        removeDialog("delete_photos_progress_dialog");
    }

    @Override
    public void showList(ArrayList list) {
        // The empty view is visible when the list is empty and hidden otherwise.
        mEmptyView.setVisibility(ListUtils.isEmpty(list) ? View.VISIBLE : View.GONE);
        mAdapter.setGroups(list, false);
        mAdapter.reset();
        // allPhotos is rebuilt from scratch in group order, which is the same order setSelected
        // walks, so flat positions agree between the two.
        mAdapter.allPhotos.clear();
        for (Object group : list) {
            mAdapter.allPhotos.addAll(((RecycleBinPhotoGroup) group).items);
        }

        mAdapter.notifyDataSetChanged();
        mAdapter.notifySelectionChanged();
        // After a reload, both progress dialogs are dismissed, whichever operation produced the
        // new list.
        removeDialog("delete_photos_progress_dialog");
        removeDialog("restore_photos_progress_dialog");
    }

    @Override
    public PhotoViewFragment.PhotoProvider getPhotoProvider() {
        return this.mSelectionProvider;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (this.mLayoutManager != null) {
            // Each column is about 140dp wide, with at least three columns: 360dp gives 2, so 3 is
            // used, while 600dp gives 4.
            int spanCount = Math.max(3, (int) PackageUtils.getScreenWidthDp(this) / 140);
            this.mLayoutManager.setSpanCount(spanCount);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_similar_photo_recycle_bin);
        TitleBar titleBar = this.findViewById(antivirus.security.clean.master.battery.ora.R.id.title_bar);
        TitleBar.TitleBarConfigure titleBarConfigure = titleBar.getConfigure();
        titleBarConfigure.setTitle(R.string.title_recycle_bin);
        titleBarConfigure.setBackClickListener(new TitleBackListener(this, 1));
        titleBarConfigure.apply();
        this.mEmptyView = this.findViewById(R.id.rl_empty_view);
        this.mDeleteButton = (Button) this.findViewById(R.id.btn_delete);
        this.mRestoreButton = (Button) this.findViewById(R.id.btn_restore);
        this.mDeleteButton.setOnClickListener(new DeletePermanentlyClickListener(this));
        this.mRestoreButton.setOnClickListener(new RestorePhotosClickListener(this));
        RecyclerView recyclerView = (RecyclerView) this.findViewById(R.id.trv_recycled_photos);
        recyclerView.setHasFixedSize(true);
        // Uses the same formula as onConfigurationChanged, so a rotation recomputes the columns
        // consistently.
        int spanCount = Math.max(3, (int) PackageUtils.getScreenWidthDp(this) / 140);
        GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);
        GridLayoutManager.SpanSizeLookup spanSizeLookup = new RecycleBinSpanSizeLookup(this);
        layoutManager.setSpanSizeLookup(spanSizeLookup);
        recyclerView.setLayoutManager(layoutManager);
        this.mLayoutManager = layoutManager;
        this.mAdapter = new RecycleBinAdapter();
        this.mAdapter.listener = this.mAdapterTag;
        recyclerView.setAdapter(this.mAdapter);
        // Starts the load, or replays the presenter's cached groups; the result comes back through
        // showList.
        presenterDelegate.getPresenter().setEnabled(true);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showProgress(int progress) {
        // Does nothing if the delete dialog is not showing.
        ProgressDialogFragment fragment = (ProgressDialogFragment) this.getSupportFragmentManager()
                .findFragmentByTag("delete_photos_progress_dialog");
        if (fragment != null) {
            fragment.updateProgress(progress);
        }
    }

    @Override
    public void showMessage(int count, String message) {
        Context context = this.getApplicationContext();
        ProgressDialogFragment.Parameter parameter = new ProgressDialogFragment.Parameter();
        parameter.message = context.getString(R.string.deleting);
        parameter.maxProgress = count;
        // Only a positive count makes the dialog determinate; otherwise the dialog's default is
        // left as it is.
        if (parameter.maxProgress > 0L) {
            parameter.indeterminate = false;
        }

        parameter.taskId = message;
        ProgressDialogFragment fragment = new ProgressDialogFragment();
        FragmentArgumentsHelper.setArgument("parameter", parameter, fragment);
        fragment.listener = null;
        // showNow adds the fragment at once, so a later findFragmentByTag in showProgress can find
        // it straight away.
        fragment.showNow(this.getSupportFragmentManager(), "delete_photos_progress_dialog");
    }

    @Override
    public void showCount(int progress) {
        ProgressDialogFragment fragment = (ProgressDialogFragment) this.getSupportFragmentManager()
                .findFragmentByTag("restore_photos_progress_dialog");
        if (fragment != null) {
            fragment.updateProgress(progress);
        }
    }

    @Override
    public void showError(int count, String message) {
        Context context = this.getApplicationContext();
        ProgressDialogFragment.Parameter parameter = new ProgressDialogFragment.Parameter();
        parameter.message = context.getString(R.string.restoring);
        parameter.maxProgress = count;
        if (parameter.maxProgress > 0L) {
            parameter.indeterminate = false;
        }

        parameter.taskId = message;
        ProgressDialogFragment fragment = new ProgressDialogFragment();
        FragmentArgumentsHelper.setArgument("parameter", parameter, fragment);
        fragment.listener = null;
        fragment.showNow(this.getSupportFragmentManager(), "restore_photos_progress_dialog");
    }

    @Override
    public void hideContent() {
        // Dismisses only the restore progress dialog.
        this.removeDialog("restore_photos_progress_dialog");
    }

    /**
     * A confirmation dialog shown before permanent deletion.
     */
    public static class ConfirmDeleteDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<AlvaVelRecycleBinActivity> {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(this.getContext());
            builder.setTitle(R.string.dialog_title_confirm_to_delete);
            // The message string is parsed as HTML, so markup in the resource is rendered.
            builder.message = Html.fromHtml(this.getString(R.string.dialog_msg_delete_permanently));
            builder.setNegativeButton(antivirus.security.clean.master.battery.ora.R.string.cancel, null);
            Context context = this.getActivity();
            // Confirming hands control to DeleteRecycleBinDialogListener; Cancel just closes the
            // dialog.
            builder.setPositiveButton(R.string.delete, new DeleteRecycleBinDialogListener(this), true);
            int color = ContextCompat.getColor(context, R.color.red_main);
            builder.hasPositiveButtonColor = true;
            builder.positiveButtonColor = color;
            return builder.create();
        }
    }
}
