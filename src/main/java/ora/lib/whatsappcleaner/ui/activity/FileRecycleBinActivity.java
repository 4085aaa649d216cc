/*
 * Recycle-bin screen that lists recycled files in a three-column grid and lets the user delete or
 * restore the selected ones. onCreate sets up the views and asks the presenter to load data. The
 * presenter then drives the screen through the RecycleBinView callbacks: showRecycledPhotos swaps
 * in a fresh adapter, and the show/set/dismiss pairs run the deleting and restoring progress
 * dialogs. Each pair finds its dialog by a fixed fragment tag. The adapter reports selection
 * changes through the listener field, which keeps the two action buttons enabled only while
 * something is selected.
 */
package ora.lib.whatsappcleaner.ui.activity;

import ad.appopen.AdActivityCallbacks;

import adapter.RecycledFilesAdapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;

import antivirus.security.clean.master.battery.ora.R;

import app.ui.callback2.ActionClickListener;
import app.ui.callback2.DeleteSimilarPhotosListener;
import app.ui.callback2.GridSpanSizeLookup;

import com.welvelix.common.ui.dialog.ProgressDialogFragment;
import com.welvelix.common.ui.dialog.ThinkDialog;
import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;

import contract.RecycleBinPresenter;
import contract.RecycleBinView;

import app.util2.FragmentArgumentsHelper;

import java.util.ArrayList;

import listener.ButtonClickListener;

import mvp.RequiresPresenter;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.whatsappcleaner.ui.presenter.FileRecycleBinPresenter;

import animation.ThinkItemAnimator;

import utils.CollectionUtils;

import app.videocompress.ui.ToolbarActionListener;

@RequiresPresenter(FileRecycleBinPresenter.class)
public class FileRecycleBinActivity extends AppBaseActivity<RecycleBinPresenter> implements RecycleBinView, AdActivityCallbacks
{
	public Button deleteButton;
	public Button restoreButton;
	public ThinkRecyclerView recyclerView;
	public View emptyView;
	public RecycledFilesAdapter adapter;

	public static final int INVALID_VALUE = 0;

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_similar_photo_recycle_bin);

		TitleBar.TitleBarConfigure configure = ((TitleBar) findViewById(R.id.title_bar)).getConfigure();
		configure.setTitleRes(R.string.title_recycle_bin);
		// Back-button behaviour is delegated to ActionClickListener with this activity and a
		// selector of 0.
		configure.setBackButtonClickListener(new ActionClickListener(this, 0)
		);

		configure.apply();

		recyclerView = findViewById(R.id.trv_recycled_photos);
		recyclerView.setHasFixedSize(true);
		recyclerView.setItemAnimator(new ThinkItemAnimator());

		GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
		// The span lookup decides how many of the 3 columns each item takes, so some items can
		// fill a whole row.
		GridSpanSizeLookup gridSpanSizeLookup = new GridSpanSizeLookup(this, gridLayoutManager);
		gridLayoutManager.setSpanSizeLookup(gridSpanSizeLookup);
		recyclerView.setLayoutManager(gridLayoutManager);

		TextView emptyMessageTextView = findViewById(R.id.tv_empty_msg);
		emptyMessageTextView.setText(R.string.no_recoverable_files);

		TextView tipTextView = findViewById(R.id.tv_tip);
		tipTextView.setText(R.string.tip_file_recycle_bin);

		emptyView = findViewById(R.id.rl_empty_view);

		deleteButton = findViewById(R.id.btn_delete);
		restoreButton = findViewById(R.id.btn_restore);

		// Delete and restore use different listener classes; both get this activity and selector
		// 1.
		deleteButton.setOnClickListener(new ButtonClickListener(this, 1));
		restoreButton.setOnClickListener(new ToolbarActionListener(this, 1));

		// No adapter exists yet, so this disables both buttons until data arrives.
		updateButtonsState();

		// Called last, after every view that the callbacks touch has been looked up, so a fast
		// reply never finds a null field.
		presenterDelegate.getPresenter().loadData();
	}

	/**
	 * Enables both buttons only when an adapter exists and its selection is non-empty; before the
	 * first load, both stay disabled.
	 */
	public final void updateButtonsState()
	{
		if (adapter == null)
		{
			deleteButton.setEnabled(false);
			restoreButton.setEnabled(false);
		}
		else
		{
			boolean hasSelected = !CollectionUtils.isEmpty(adapter.selectedItems);
			deleteButton.setEnabled(hasSelected);
			restoreButton.setEnabled(hasSelected);
		}
	}

	@Override
	public final void showRecycledPhotos(ArrayList photoInfos)
	{
		// A new adapter is built on every reload, so any earlier selection is dropped and the
		// buttons are re-evaluated below.
		adapter = new RecycledFilesAdapter(photoInfos);
		adapter.listener = listener;
		recyclerView.setAdapter(adapter);
		adapter.notifyDataSetChanged();

		// The empty message replaces the grid area only when the loaded list is empty.
		emptyView.setVisibility(CollectionUtils.isEmpty(photoInfos) ? View.VISIBLE : View.GONE);
		updateButtonsState();

		// Closing both progress dialogs here lets a reload that follows a delete or restore end
		// whichever operation was running.
		removeDialog("delete_photos_progress_dialog");
		removeDialog("restore_photos_progress_dialog");
	}

	@Override
	public final Context getContext()
	{
		return this;
	}

	@Override
	public final void showDeleteProgressDialog(int fileCount, String desc)
	{
		Context context = getApplicationContext();

		ProgressDialogFragment.Parameter parameter = new ProgressDialogFragment.Parameter();
		parameter.title = context.getString(R.string.deleting);
		parameter.total = fileCount;
		// With a positive count the dialog shows determinate progress out of fileCount; otherwise
		// the indeterminate flag is left as Parameter sets it.
		if (fileCount > 0)
		{
			parameter.indeterminate = false;
		}
		parameter.description = desc;
		ProgressDialogFragment dialogFragment = new ProgressDialogFragment();
		FragmentArgumentsHelper.setArgument("parameter", parameter, dialogFragment);
		dialogFragment.callback = null;
		FragmentManager fragmentManager = getSupportFragmentManager();
		// This tag is the key that setDeleteProgress and dismissDeleteProgressDialog use to find
		// the same dialog.
		dialogFragment.show(fragmentManager, "delete_photos_progress_dialog");
	}

	@Override
	public final void setDeleteProgress(int deletedCount)
	{
		ProgressDialogFragment progressDialogFragment = (ProgressDialogFragment)
				getSupportFragmentManager().findFragmentByTag("delete_photos_progress_dialog");
		// If the dialog is not attached yet, findFragmentByTag returns null and the progress
		// update is dropped.
		if (progressDialogFragment != null)
			progressDialogFragment.updateProgress(deletedCount);
	}

	@Override
	public final void dismissDeleteProgressDialog()
	{
		removeDialog("delete_photos_progress_dialog");
	}

	@Override
	public final void showRestoreProgressDialog(int fileCount, String desc)
	{
		Context context = getApplicationContext();

		ProgressDialogFragment.Parameter parameter = new ProgressDialogFragment.Parameter();
		parameter.title = context.getString(R.string.restoring);
		// Same setup as the delete dialog, except for the title and the tag, which keep the two
		// operations apart.
		parameter.total = fileCount;
		if (fileCount > 0)
		{
			parameter.indeterminate = false;
		}
		parameter.description = desc;
		ProgressDialogFragment dialogFragment = new ProgressDialogFragment();
		FragmentArgumentsHelper.setArgument("parameter", parameter, dialogFragment);
		dialogFragment.callback = null;
		FragmentManager fragmentManager = getSupportFragmentManager();
		dialogFragment.show(fragmentManager, "restore_photos_progress_dialog");
	}

	@Override
	public final void setRestoreProgress(int restoreRecord)
	{
		ProgressDialogFragment progressDialogFragment = (ProgressDialogFragment)
				getSupportFragmentManager().findFragmentByTag("restore_photos_progress_dialog");
		// Updates that arrive before the restore dialog is attached are ignored.
		if (progressDialogFragment != null)
			progressDialogFragment.updateProgress(restoreRecord);
	}

	@Override
	public final void dismissRestoreProgressDialog()
	{
		removeDialog("restore_photos_progress_dialog");
	}

	/**
	 * Created when the activity is constructed, so it already exists when showRecycledPhotos hands
	 * it to each new adapter.
	 */
	public final RecycledFilesAdapter.Listener listener = new RecycledFilesAdapter.Listener()
	{
		@Override
		public void onSelectionChanged()
		{
			updateButtonsState();
		}

		@Override
		public void onItemChanged(final int position)
		{
			// Posting moves the refresh to a later pass on the UI thread instead of doing it
			// inside the adapter's current callback.
			recyclerView.post(new Runnable()
			{
				@Override
				public void run()
				{
					// The check runs against whatever adapter is current when the post runs,
					// because a reload may have replaced or shrunk it. For example, with 4 items,
					// position 4 is skipped.
					if (position >= adapter.getItemCount() || position < 0)
						return;

					// Rebinds only the one item at position.
					adapter.notifyItemRangeChanged(position, 1);
				}
			});
		}
	};

	/**
	 * Confirmation dialog for permanent deletion, typed to this activity so the positive action
	 * can reach it.
	 */
	public static class DeleteConfirmDialogFragment extends ThinkDialog.ActivityDialogFragment<FileRecycleBinActivity>
	{
		@Override
		public final Dialog onCreateDialog(Bundle savedInstanceState)
		{
			ThinkDialog.Builder builder = new ThinkDialog.Builder(getContext());

			builder.setTitle(R.string.dialog_title_confirm_to_delete);
			// Html.fromHtml turns markup in the string resource into styled text.
			builder.message = Html.fromHtml(getString(R.string.dialog_msg_delete_permanently));
			builder.setNegativeButton(R.string.cancel, null);
			// Cancel only dismisses the dialog, and Delete hands the work to
			// DeleteSimilarPhotosListener with this fragment.
			builder.setPositiveButton(R.string.delete, new DeleteSimilarPhotosListener(this), true
			);

			return builder.create();
		}
	}
}
