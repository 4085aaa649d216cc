/*
 * Scans for duplicate files, lists them in groups with a selection, and lets the user confirm
 * deleting the chosen ones through a presenter. The presenter drives the view through contract
 * methods: startScan asks it to find duplicates, startScanAnimation shows the preparing overlay,
 * and showScanResult hides the overlay and fills the adapter, while showFileList refills the list
 * later. The adapter's listener keeps the delete button's label and enabled state in step with the
 * selected size, and finish goes through an interstitial before closing. Nested dialog fragments
 * confirm deletion, choose a selection rule and show one file's path.
 */
package ora.lib.duplicatefiles.ui.activity;

import ad.appopen.AdActivityCallbacks;
import ad.appopen.AdManager;

import adtype.AdType;

import adapter.DuplicateFilesAdapter;

import app.lifecycle.Analytics;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import antivirus.security.clean.master.battery.ora.R;

import app.browser.callback.HomeDuplicateClickListener;

import app.ui.click.ActionClickListener;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;

import contract.DuplicateFilesPresenterContract;
import contract.DuplicateFilesViewContract;

import app.util.InterstitialUtils;

import java.util.ArrayList;

import listeners.ConfirmDeleteClickListener;
import listeners.SelectionItemClickListener;
import listeners.SelectionMenuClickListener;
import listeners.TitleDividerScrollListener;
import listeners.ViewFileClickListener;

import app.core.ThLogger;

import duplicatemodel.DuplicateScanResult;

import mvp.RequiresPresenter;

import ora.lib.elvifen.model.FileInfo;
import ora.lib.common.ui.activity.BaseScanActivity;
import ora.lib.common.ui.view.ScanAnimationView;
import ora.lib.duplicatefiles.ui.presenter.DuplicateFilesMainPresenter;

import app.belderen.ScanAnimationStarter;

import utils.DensityUtils;
import util.FileSizeFormatter;

import ui.util.ViewUtils;


@RequiresPresenter(DuplicateFilesMainPresenter.class)
public class DuplicateFilesMainActivity extends BaseScanActivity<DuplicateFilesPresenterContract> implements DuplicateFilesViewContract, AdActivityCallbacks {

  public static final ThLogger LOG6 = new ThLogger("DuplicateFilesMainActivity");

  public Button deleteButton;
  /**
   * Starts hidden; showScanResult sets it visible and refreshes the title bar.
   */
  public TitleBar.ButtonItem selectionMenuItem;
  public DuplicateFilesAdapter filesAdapter;
  public TitleBar titleBar;

  public ScanAnimationView scanAnimationView;
  public View preparingView;
  public TextView preparingDescView;

  /**
   * Posted with an 8000 ms delay when the scan animation starts and removed in showScanResult, so
   * the description appears only if the scan runs longer than that.
   */
  public final Runnable showPreparingDescRunnable = new Runnable() {
    @Override
    public final void run() {
      DuplicateFilesMainActivity.this.preparingDescView.setVisibility(View.VISIBLE);
    }
  };

  /**
   * Called by the adapter when the selection changes. A selected size of zero or less disables the
   * button and shows the plain label; otherwise the button is enabled and its label includes the
   * size formatted by FileSizeFormatter.
   */
  public final DuplicateFilesAdapter.Listener adapterListener = new DuplicateFilesAdapter.Listener() {
    @Override
    public final void onSelectionChanged() {
      final long selectedSize = DuplicateFilesMainActivity.this.filesAdapter.selectedSize;
      if (selectedSize <= 0L) {
        DuplicateFilesMainActivity.this.deleteButton.setEnabled(false);
        DuplicateFilesMainActivity.this.deleteButton.setText(DuplicateFilesMainActivity.this.getString(R.string.delete));
      } else {
        DuplicateFilesMainActivity.this.deleteButton.setEnabled(true);
        DuplicateFilesMainActivity.this.deleteButton.setText(DuplicateFilesMainActivity.this.getString(R.string.text_btn_delete_size, FileSizeFormatter.formatSize(1, selectedSize)));
      }
    }
  };

  @Override
  public final void onCreate(final Bundle bundle) {
    super.onCreate(bundle);
    this.setContentView(R.layout.activity_duplicate_files);
    // Registers both interstitial placements used later: one after the file list is shown and one
    // on finish.
    AdManager.getInstance().onSceneEntered(AdType.Interstitial, "I_DuplicateFilesCleaner");
    AdManager.getInstance().onSceneEntered(AdType.Interstitial, "I_TR_DuplicateFiles");
    this.titleBar = this.findViewById(antivirus.security.clean.master.battery.ora.R.id.title_bar);
    ArrayList<TitleBar.ButtonItem> list = new ArrayList<TitleBar.ButtonItem>();
    this.selectionMenuItem = new TitleBar.ButtonItem(new TitleBar.IconInfo(R.drawable.ic_vector_filter), new TitleBar.TextInfo(R.string.selection), new SelectionMenuClickListener(this));
    this.selectionMenuItem.visible = false;
    list.add(this.selectionMenuItem);
    final TitleBar.TitleBarConfigure configure = this.titleBar.getConfigure();
    configure.setTitle(R.string.title_duplicate_files_cleaner);
    // The title bar gets a list holding the same object as selectionMenuItem, which is how a later
    // change to its visible flag reaches the bar.
    configure.titleBar.buttonItems = list;
    configure.setMode(1);
    configure.setBackClickListener(new ActionClickListener(this, 1));
    configure.apply();
    this.preparingView = this.findViewById(R.id.v_preparing);
    this.scanAnimationView = this.preparingView.findViewById(R.id.preparing_scan_view);
    this.preparingDescView = this.preparingView.findViewById(R.id.tv_preparing_desc);
    (this.deleteButton = this.findViewById(R.id.btn_delete)).setOnClickListener(new HomeDuplicateClickListener(this, 1));
    // The divider is hidden at start and handed to the scroll listener added below.
    final View viewById = this.findViewById(R.id.v_title_bar_divider);
    viewById.setVisibility(View.GONE);
    final ThinkRecyclerView thinkRecyclerView = this.findViewById(R.id.rv_files);
    thinkRecyclerView.setHasFixedSize(true);
    thinkRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    // The selection counters start at zero, so the delete-button rule sees no selection until a
    // result is loaded; stable ids are turned on before the adapter is attached.
    final DuplicateFilesAdapter filesAdapter = new DuplicateFilesAdapter();
    filesAdapter.selectedCount = 0;
    filesAdapter.selectedSize = 0L;
    filesAdapter.setHasStableIds(true);
    this.filesAdapter = filesAdapter;
    filesAdapter.listener = this.adapterListener;
    thinkRecyclerView.setAdapter(filesAdapter);
    thinkRecyclerView.setEmptyView(this.findViewById(R.id.v_empty_view), this.filesAdapter);
    thinkRecyclerView.addOnScrollListener(new TitleDividerScrollListener(viewById));
    SharedPreferences.Editor edit = null;
    ViewUtils.setupFastScroller(thinkRecyclerView, false, null);
    // A fresh launch records in the duplicate_files preferences that the cleaner has been entered,
    // then runs the permission check and returns. A recreated activity skips both and calls the
    // presenter's loadResult instead.
    if (bundle == null) {
      final SharedPreferences sharedPreferences = this.getSharedPreferences("duplicate_files", Context.MODE_PRIVATE);
      if (sharedPreferences != null) {
        edit = sharedPreferences.edit();
      }
      if (edit != null) {
        edit.putBoolean("has_entered_duplicate_files_cleaner", true);
        edit.apply();
      }
      this.checkAndRequestPermissions();
      return;
    }
    this.presenterDelegate.getPresenter().loadResult();
  }
  
  @Override
  public final String getFirstAdPlacement() {
    return null;
  }
  
  @Override
  public final String getResultAdPlacement() {
    return null;
  }
  
  @Override
  public final void showTaskResult() {
  }
  
  /**
   * Refills the list with data from the presenter and recomputes the selected size, then applies
   * the same delete-button rule as adapterListener. Each call also shows the I_TR_DuplicateFiles
   * interstitial and sends the clean_duplicate_files analytics event.
   */
  @Override
  public final void showFileList(final ArrayList list) {
    DuplicateFilesAdapter filesAdapter = this.filesAdapter;
    filesAdapter.setData(list);
    filesAdapter.notifyDataSetChanged();
    filesAdapter.updateSelectedSize();
    final long selectedSize = this.filesAdapter.selectedSize;
    if (selectedSize <= 0L) {
      this.deleteButton.setEnabled(false);
      this.deleteButton.setText(this.getString(R.string.delete));
    } else {
      this.deleteButton.setEnabled(true);
      this.deleteButton.setText(this.getString(R.string.text_btn_delete_size, new Object[] { FileSizeFormatter.formatSize(1, selectedSize) }));
    }
    InterstitialUtils.showInterstitialWithLoading(this, "I_TR_DuplicateFiles", null);
    Analytics.getInstance().sendEvent("clean_duplicate_files", null);
  }

  /**
   * Ends the preparing phase: reveals the selection menu, stops the animation and hides the
   * overlay. It also cancels the pending description runnable so the description cannot appear
   * after the overlay is gone. It then loads the groups and applies the adapter's default
   * selection.
   */
  @Override
  public final void showScanResult(final DuplicateScanResult scanResult) {
    this.selectionMenuItem.visible = true;
    this.titleBar.refresh();
    this.scanAnimationView.stopAnimation();
    this.preparingView.setVisibility(View.GONE);
    this.preparingDescView.removeCallbacks(this.showPreparingDescRunnable);
    final DuplicateFilesAdapter filesAdapter = this.filesAdapter;
    filesAdapter.setData(scanResult.groups);
    filesAdapter.notifyDataSetChanged();
    filesAdapter.updateSelectedSize();
    this.filesAdapter.applyDefaultSelection();
    final ArrayList items = scanResult.groups;
    // The keep-newest toast appears only when at least one group was found. A null or empty list
    // skips it but still shows the delete button and its divider.
    if (items != null && !items.isEmpty()) {
      Toast.makeText(this, this.getString(R.string.toast_keep_newest), Toast.LENGTH_LONG).show();
    }
    this.deleteButton.setVisibility(View.VISIBLE);
    this.findViewById(R.id.v_delete_button_divider).setVisibility(View.VISIBLE);
  }

  /**
   * Shows the overlay first, then starts the animation by posting to the view so it runs on a
   * later pass of the UI thread's queue, and schedules the description for 8000 ms later.
   */
  @Override
  public final void startScanAnimation() {
    this.preparingView.setVisibility(View.VISIBLE);
    final ScanAnimationView scanAnimationView = this.scanAnimationView;
    scanAnimationView.getClass();
    scanAnimationView.post(new ScanAnimationStarter(scanAnimationView));
    this.preparingDescView.postDelayed(this.showPreparingDescRunnable, 8000L);
  }

  /**
   * Closing waits until the I_DuplicateFilesCleaner interstitial reports shown or failed. Both
   * callbacks call finishActivity rather than finish, because finish would re-enter this override.
   */
  @Override
  public final void finish() {
    InterstitialUtils.showInterstitialWithLoading(this, "I_DuplicateFilesCleaner",
        new InterstitialUtils.InterstitialCallback() {
      @Override
      public final void onAdShown() {
        DuplicateFilesMainActivity.this.finishActivity();
      }

      @Override
      public final void onAdFailed(final Activity activity) {
        DuplicateFilesMainActivity.this.finishActivity();
      }
    });
  }

  @Override
  public final Context getContext() {
    return this;
  }

  @Override
  public final void logScanResult(final int count, final long totalSize) {
    LOG6.debug("Found " + count + " files, total size : " + FileSizeFormatter.formatSize(1, totalSize));
  }

  @Override
  public final int getScanType() {
    return R.string.title_duplicate_files_cleaner;
  }

  @Override
  public final void onScanAborted() {
  }

  @Override
  public final void startScan() {
    this.presenterDelegate.getPresenter().findDuplicateFiles();
  }
  
  /**
   * Only a fragment found under this tag that is a DialogFragment is dismissed; if no such
   * fragment is attached, nothing happens.
   */
  @Override
  public final void dismissConfirmDialog() {
    final Fragment fragment = this.getSupportFragmentManager().findFragmentByTag("ConfirmDeleteDuplicateFilesDialogFragment");
    if (fragment instanceof DialogFragment) {
      ((DialogFragment) fragment).dismiss();
    }
  }

  /**
   * Confirmation dialog for deletion. The message string is parsed as HTML, the positive Delete
   * button goes to ConfirmDeleteClickListener, and Cancel has no listener. The builder is given
   * main_red as its button color, with hasButtonColor set.
   */
  public static final class ConfirmDeleteDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<DuplicateFilesMainActivity> {
    @Override
    public final Dialog onCreateDialog(final Bundle bundle) {
      final ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(this.getActivity());
      builder.setTitle(R.string.dialog_title_confirm_to_delete);
      builder.message = Html.fromHtml(this.getString(R.string.text_confirm_delete_files));
      builder.setPositiveButton(R.string.delete, new ConfirmDeleteClickListener(this), true);
      builder.setNegativeButton(antivirus.security.clean.master.battery.ora.R.string.cancel, null);
      final int color = ContextCompat.getColor(this.getActivity(), R.color.main_red);
      builder.hasButtonColor = true;
      builder.buttonColor = color;
      return builder.create();
    }
  }

  /**
   * Lets the user pick one of three selection rules from a list. The label array and the toast
   * array are kept in the same order, so list position n matches entry n of the toast array passed
   * to SelectionItemClickListener.
   */
  public static class SelectionDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<DuplicateFilesMainActivity> {

    public final class SelectionAdapter extends ArrayAdapter<Integer> {

      public SelectionAdapter(final Context context, final Integer[] array) {
        // The resource id -1 is never used for inflation, because getView below inflates its own
        // layout.
        super(context, -1, array);
      }

      /**
       * Reuses a recycled row and the ViewHolder in its tag when given one; otherwise it inflates
       * list_item_file_type_dialog and attaches a new holder. Each item is a string resource id
       * resolved with getString.
       */
      @Override
      public final View getView(final int n, final View view, final ViewGroup viewGroup) {
        ViewHolder viewHolder;
        View inflate;
        if (view != null) {
          viewHolder = (ViewHolder)view.getTag();
          inflate = view;
        }
        else {
          inflate = LayoutInflater.from(this.getContext()).inflate(R.layout.list_item_file_type_dialog, viewGroup, false);
          viewHolder = new ViewHolder();
          viewHolder.titleView = inflate.findViewById(R.id.tv_title);
          inflate.setTag(viewHolder);
        }
        viewHolder.titleView.setText(SelectionDialogFragment.this.getString((int)this.getItem(n)));
        return inflate;
      }

        public final class ViewHolder {
          public TextView titleView;
        }
    }
    
    @Override
    public final Dialog onCreateDialog(final Bundle bundle) {
      final Integer[] array = { R.string.desc_keep_newest, R.string.desc_keep_oldest, R.string.deselect_all };
      final int[] array2 = { R.string.toast_keep_newest, R.string.toast_keep_oldest, R.string.toast_deselect_all };
      final Context context = this.getContext();
      final SelectionAdapter selectionAdapter = new SelectionAdapter(context, array);
      final String string = this.getString(R.string.selection);
      final ListView view = new ListView(this.getContext());
      view.setDividerHeight(0);
      view.setAdapter(selectionAdapter);
      final ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      // A bottom margin of 10 dp, converted to pixels, leaves space below the list inside the
      // dialog.
      layoutParams.setMargins(0, 0, 0, DensityUtils.dpToPx(10.0f));
      view.setLayoutParams(layoutParams);
      view.setOnItemClickListener(new SelectionItemClickListener(this, array2));
      final ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(this.getContext());
      builder.titleText = string;
      builder.customView = view;
      return builder.create();
    }
  }

  /**
   * Shows one file's display name and path with a View button. It reads the FileInfo from the
   * key_file_info parcelable argument, so that argument has to be set before the dialog is
   * created.
   */
  public static final class FileInfoDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<DuplicateFilesMainActivity> {

    public FileInfo fileInfo;
    
    @Override
    public final Dialog onCreateDialog(final Bundle bundle) {
      final Bundle arguments = this.getArguments();
      if (arguments != null) {
        this.fileInfo = (FileInfo)arguments.getParcelable("key_file_info");
      }
      final ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(this.getActivity());
      builder.titleText = this.fileInfo.getDisplayName();
      builder.message = this.getString(R.string.desc_path, new Object[] { this.fileInfo.path });
      builder.setPositiveButton(R.string.view, new ViewFileClickListener(this), true);
      builder.setNegativeButton(antivirus.security.clean.master.battery.ora.R.string.cancel, null);
      return builder.create();
    }
    
    /**
     * The value -2 is DialogInterface.BUTTON_NEGATIVE. The color is set in onStart because the
     * dialog's buttons exist only once super.onStart has shown it, and it is skipped when the
     * fragment has no context.
     */
    @Override
    public final void onStart() {
      super.onStart();
      final Context context = this.getContext();
      if (context != null) {
        ((AlertDialog)this.getDialog()).getButton(-2).setTextColor(ContextCompat.getColor(context, R.color.th_text_gray));
      }
    }
  }

}
