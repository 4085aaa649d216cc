/*
 * Screen that scans for large files, lets the user narrow them by type, size and age, and updates
 * its list when selected files are deleted, with a presenter doing the data work. onCreate wires
 * the title bar, three filter selectors, the list adapter and the delete button. A fresh launch
 * records entry in the big_files preferences and calls checkAndRequestPermissions, while a
 * recreated one asks the presenter to loadFiles. startScan asks the presenter to scanFiles with
 * the current filters, and showScanComplete receives a file list, swaps the preparing view for the
 * list on the first result and fills the adapter. The adapter's fileInfos, displayedFiles and
 * selectedFiles are shared by showScanComplete, updateDeleteButton and onFilesDeleted.
 */
package ora.lib.elvifen.ui.activity;

import adapterstate.AdapterStateListener;

import ad.appopen.AdActivityCallbacks;
import ad.appopen.AdManager;

import adtype.AdType;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import antivirus.security.clean.master.battery.ora.R;

import elvifen.adapter.ElviFenAdapter;

import elvifen.ui.callback.ActionClickListener;
import elvifen.ui.callback.ConfirmDialogClickListener;
import elvifen.ui.callback.DelayedTabSwitchTask;
import elvifen.ui.callback.DialogActionClickListener;
import elvifen.ui.callback.DispatchClickListener;
import elvifen.ui.callback.FileTypeClickListener;
import elvifen.ui.callback.PairValueForwarder;
import elvifen.ui.callback.PopupDismissListener;
import elvifen.ui.callback.SizeFilterClickListener;
import elvifen.ui.callback.TimeFilterClickListener;

import bigfilescontract.IElviFenMainPresenter;
import bigfilescontract.IElviFenMainView;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.t0_2;
import com.welvelix.common.ui.dialog.c_2;
import com.welvelix.common.ui.view.TitleBar;

import functional.ValueConsumer;
import callback.ResultCallback;

import fileutil.PathUtils;

import filterpopup.FilterPopupWindow;

import util.FileSizeFormatter;

import app.util.InterstitialUtils;

import app.core.ThLogger;

import mvp.RequiresPresenter;

import app.belderen.ScanAnimationStarter;

import ui.util.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import ora.lib.elvifen.model.FileInfo;
import ora.lib.elvifen.ui.presenter.ElviFenMainPresenter;
import ora.lib.common.ui.activity.BaseScanActivity;
import ora.lib.common.ui.view.ScanAnimationView;

/**
 * Names ElviFenMainPresenter as this screen's presenter; calls to it go through
 * presenterDelegate.getPresenter().
 */
@RequiresPresenter(ElviFenMainPresenter.class)
public class ElviFenMainActivity extends BaseScanActivity<IElviFenMainPresenter>
        implements IElviFenMainView, AdActivityCallbacks {

    public static final ThLogger LOG = new ThLogger("ElviFenMainActivity");
    /**
     * Preference file that onCreate writes both entry records into.
     */
    private static final String RECORD_FILE = "big_files";

    private static final String RECORD_HAS_ENTERED_BIG_FILES = "has_entered_big_files";
    private static final String RECORD_ENTERED_TIME = "last_entered_big_files_time";

    /**
     * Values for scanState. The field starts at 0, so a first call with 0 returns early; any value
     * other than 1 and 2 takes the last branch of setScanState.
     */
    private static final int STATE_PREPARING = 1;
    private static final int STATE_TRANSITION = 2;

    public View preparingView;
    public View contentView;
    public ScanAnimationView scanAnimationView;
    public View emptyView;
    public Button deleteButton;

    public TextView typeText;
    public TextView sizeText;
    public TextView timeText;

    public RecyclerView fileRecyclerView;

    /**
     * Current filter values, each matching the first element of an entry in the lists below;
     * startScan passes the type and size values to the presenter.
     */
    public int fileTypeFilter = 0;
    public int sizeFilter = 0;
    public int timeFilter = 0;

    public ElviFenAdapter adapter;
    public int scanState;
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * True until the first scan result arrives. It gates both the preparing view in onScanStarted
     * and the one-time delayed switch in showScanComplete.
     */
    public boolean firstScanPending = true;
    /**
     * Position of the filter whose popup was last opened, or -1; showFilterPopup returns at once
     * for the position already stored here.
     */
    public int selectedFilterPosition = -1;

    /**
     * Each entry pairs a filter value (first) with the string resource of its label (second);
     * showFilterPopup turns the resource into text.
     */
    public final List<ResultCallback<Integer, Integer>> typeFilterItems = Arrays.asList(
            new ResultCallback<>(0, R.string.text_all_types),
            new ResultCallback<>(1, R.string.image),
            new ResultCallback<>(2, R.string.video),
            new ResultCallback<>(3, R.string.audio),
            new ResultCallback<>(4, R.string.document),
            new ResultCallback<>(5, R.string.archives),
            new ResultCallback<>(6, R.string.apk),
            new ResultCallback<>(7, R.string.text_other_types)
    );

    public final List<ResultCallback<Integer, Integer>> sizeFilterItems = Arrays.asList(
            new ResultCallback<>(0, R.string.text_larger_than_10MB),
            new ResultCallback<>(1, R.string.text_larger_than_50MB),
            new ResultCallback<>(2, R.string.text_larger_than_100MB),
            new ResultCallback<>(3, R.string.text_larger_than_500MB),
            new ResultCallback<>(4, R.string.text_larger_than_1GB)
    );

    public final List<ResultCallback<Integer, Integer>> timeFilterItems = Arrays.asList(
            new ResultCallback<>(0, R.string.text_all_time),
            new ResultCallback<>(1, R.string.text_longer_than_1week),
            new ResultCallback<>(2, R.string.text_longer_than_1month),
            new ResultCallback<>(3, R.string.text_longer_than_3month),
            new ResultCallback<>(4, R.string.text_longer_than_6month),
            new ResultCallback<>(5, R.string.text_longer_than_1year)
    );

    /**
     * Given to the adapter as its enabledListener in onCreate.
     */
    public final AdapterStateListener presenterCallback = new AdapterStateListener(this);

    /**
     * Opens a drop-down of filter choices under anchorView. The value/resource pairs are copied
     * into the popup's own list as value/text pairs, and the entry whose value equals
     * selectedValue is marked. A pick is forwarded to callback through PairValueForwarder. For
     * example, sizeFilterItems with selectedValue 2 marks the row for text_larger_than_100MB. The
     * indicator rotates 180 degrees over 300 ms as the popup opens, and the dismiss listener
     * receives the indicator and position.
     */
    public final void showFilterPopup(int titleRes, int position,
                                      List<ResultCallback<Integer, Integer>> filterItems, int selectedValue,
                                      View indicator, View anchorView, ValueConsumer<Integer> callback) {
        if (selectedFilterPosition == position) {
            return;
        }

        selectedFilterPosition = position;

        FilterPopupWindow<Integer> uiPopup = new FilterPopupWindow<Integer>(this);

        List<ResultCallback<Integer, String>> stringValues = uiPopup.items;
        // Clearing first ensures the popup shows only these items.
        stringValues.clear();

        Iterator iterator = filterItems.iterator();

        while (iterator.hasNext()) {
            ResultCallback<Integer, Integer> item = (ResultCallback) iterator.next();
            stringValues.add(new ResultCallback<>(
                    item.first, uiPopup.recyclerView.getContext().getString(item.second)));
        }

        uiPopup.recyclerView.getAdapter().notifyDataSetChanged();

        // If no entry matches selectedValue, the loop ends without touching selectedPosition.
        for (int i = 0; i < stringValues.size(); ++i) {
            if (Integer.valueOf(selectedValue).equals(stringValues.get(i).first)) {
                uiPopup.selectedPosition = i;
                uiPopup.recyclerView.getAdapter().notifyDataSetChanged();
                break;
            }
        }

        uiPopup.onItemSelectedListener = new PairValueForwarder(callback);

        // A titleRes of 0 or below leaves the title container as the popup set it.
        if (titleRes > 0) {
            String title = this.getString(titleRes);
            uiPopup.titleView.setText(title);
            uiPopup.titleContainer.setVisibility(View.VISIBLE);
        }

        indicator.animate().rotation(180.0F).setDuration(300L).start();
        uiPopup.setOnDismissListener(
                new PopupDismissListener(this, indicator, position));
        uiPopup.showAsDropDown(anchorView);
    }

    /**
     * Enables the delete button and shows the formatted total only when the summed size of
     * selectedFiles is above zero. For example, selected files of 30 MB and 20 MB give 50 MB in
     * the label. With nothing selected, or before displayedFiles is set, the sum stays 0 and the
     * button is disabled with the plain delete text.
     */
    public final void updateDeleteButton() {
        // Calculate the total selected files size
        long selectedSize = 0L;

        if (adapter.displayedFiles != null) {
            for (FileInfo selected : adapter.selectedFiles) {
                selectedSize += selected.size;
            }
        }

        if (selectedSize <= 0L) {
            deleteButton.setEnabled(false);
            deleteButton.setText(getString(R.string.delete));
        } else {
            deleteButton.setEnabled(true);
            deleteButton.setText(getString(R.string.text_btn_delete_size,
                    FileSizeFormatter.format(1, selectedSize))
            );
        }
    }

    /**
     * State 1 shows the preparing view and starts the animation. State 2 shows the content area
     * with the list and delete button invisible, which keeps their layout space; any other value
     * shows both. A call with the current state does nothing, so the animation is not restarted.
     */
    public final void setScanState(int state) {
        if (scanState == state) {
            return;
        }

        scanState = state;

        if (state == STATE_PREPARING) {
            preparingView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
            scanAnimationView.post(new ScanAnimationStarter(scanAnimationView));
        } else if (state == STATE_TRANSITION) {
            scanAnimationView.stopAnimation();
            preparingView.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.INVISIBLE);
            fileRecyclerView.setVisibility(View.INVISIBLE);
        } else {
            preparingView.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.VISIBLE);
            fileRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final int getScanType() {
        return R.string.title_big_files;
    }

    @Override
    public final void onScanStarted() {
        // Only while the first result is pending does a scan start show the preparing view; later
        // scans leave the list on screen.
        if (!this.isFinishing() && firstScanPending) {
            setScanState(STATE_PREPARING);
        }
    }

    @Override
    public final void onScanAborted() {
    }

    @Override
    public final void startScan() {
        // Only the type and size filters reach the presenter here.
        presenterDelegate.getPresenter().scanFiles(fileTypeFilter, sizeFilter);
    }

    @Override
    public final void showScanComplete(List<FileInfo> fileInfos) {
        if (firstScanPending) {
            LOG.debug("==> showScanComplete");
            // Keep the scanning animation on screen for at least 4 seconds
            long scanTime = SystemClock.elapsedRealtime() - scanStartTime;
            long remainingScanTime = 4000L - scanTime;

            // Example: a scan that took 1500 ms leaves 2500 ms, so the t0_2 task runs at 2500 ms
            // and DelayedTabSwitchTask 200 ms later, at 2700 ms. A scan of 5000 ms gives -1000, so
            // the transition state is set now and the switch task runs after 200 ms.
            if (remainingScanTime <= 0L) {
                setScanState(STATE_TRANSITION);
                handler.postDelayed(new DelayedTabSwitchTask(this), 200L);
            } else {
                handler.postDelayed(new t0_2(this, 2), remainingScanTime);
                handler.postDelayed(new DelayedTabSwitchTask(this), 4200L - scanTime);
            }
            // Cleared here so the timed switch is scheduled once, while the list update below runs
            // for every result.
            firstScanPending = false;
        }

        // The full result stays in fileInfos while displayedFiles gets a separate copy, so
        // onFilesDeleted must remove deleted files from both. setFilterType is called again with
        // the adapter's current filterType once the new lists are in place and before
        // notifyDataSetChanged.
        adapter.fileInfos = fileInfos;
        adapter.displayedFiles = new ArrayList<>(adapter.fileInfos);
        adapter.setFilterType(adapter.filterType);
        adapter.notifyDataSetChanged();
        updateDeleteButton();

        // A null or empty result shows the empty view.
        emptyView.setVisibility(fileInfos != null && !fileInfos.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Closing goes through the interstitial helper. finishActivity runs whether the ad is shown or
     * fails, so the screen closes in both cases.
     */
    @Override
    public final void finish() {
        InterstitialUtils.showInterstitialWithLoading(this, "I_ElviFen", new InterstitialUtils.InterstitialCallback() {
            @Override
            public final void onAdShown() {
                ElviFenMainActivity.this.finishActivity();
            }

            @Override
            public final void onAdFailed(Activity activity) {
                ElviFenMainActivity.this.finishActivity();
            }
        });
    }

    @Override
    public final Context getContext() {
        return this;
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

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_big_files_main);
        // Uses the same "I_ElviFen" placement that finish and onFilesDeleted show.
        AdManager.getInstance().onSceneEntered(AdType.Interstitial, "I_ElviFen");

        // Initialize the top toolbar
        ArrayList<TitleBar.i_2> leftButtons = new ArrayList<>();
        TitleBar titleBar = this.findViewById(antivirus.security.clean.master.battery.ora.R.id.title_bar);
        TitleBar.a_2 titleBarConfigure = titleBar.getConfigure();
        titleBarConfigure.d(R.string.title_big_files);
        titleBarConfigure.f(new DispatchClickListener(this, 0));
        titleBar.f = leftButtons;
        titleBarConfigure.a();

        // Initialize the layout of the progress page
        this.preparingView = this.findViewById(R.id.rl_preparing);
        this.contentView = this.findViewById(R.id.v_scan);
        this.scanAnimationView = this.findViewById(R.id.preparing_scan_view);

        // Initialize the RecyclerView for presenting the files
        fileRecyclerView = findViewById(R.id.rv_files);
        fileRecyclerView.setHasFixedSize(true);
        fileRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Initialize the empty list view
        emptyView = this.findViewById(R.id.v_empty_view);

        // Initialize the type, size, and time filter selectors
        View ll_type = this.findViewById(R.id.ll_type);
        View ll_size = this.findViewById(R.id.ll_size);
        View ll_time = this.findViewById(R.id.ll_time);

        typeText = this.findViewById(R.id.tv_type);
        sizeText = this.findViewById(R.id.tv_size);
        timeText = this.findViewById(R.id.tv_time);

        View typeArrow = this.findViewById(R.id.iv_type_arrow);
        View sizeArrow = this.findViewById(R.id.iv_size_arrow);
        View timeArrow = this.findViewById(R.id.iv_time_arrow);

        ll_type.setOnClickListener(new FileTypeClickListener(this, typeArrow, ll_type));
        ll_size.setOnClickListener(new SizeFilterClickListener(this, sizeArrow, ll_size));
        ll_time.setOnClickListener(new TimeFilterClickListener(this, timeArrow, ll_time));

        // Initialize the delete button
        deleteButton = this.findViewById(R.id.btn_delete);
        deleteButton.setEnabled(false);
        deleteButton.setOnClickListener(new ActionClickListener(this, 0));

        // Initialize the big file adapter
        adapter = new ElviFenAdapter();

        if (!adapter.enabled) {
            adapter.enabled = true;
            if (adapter.enabledListener != null) {
                adapter.enabledListener.onEnabled();
            }
        }

        // fileActionListener is a field initialised at construction, so it is already set when
        // onCreate runs.
        adapter.listener = fileActionListener;
        adapter.enabledListener = presenterCallback;
        fileRecyclerView.setAdapter(adapter);

        ViewUtils.setupFastScroller(fileRecyclerView, true, null);

        // A null savedInstanceState means a fresh launch: the entry flag and time are written and
        // permissions are checked. After recreation, the presenter loads files instead and no
        // records are written.
        if (savedInstanceState == null) {
            // Record that we have entered the ElviFen page
            SharedPreferences preferences = getSharedPreferences(RECORD_FILE, MODE_PRIVATE);
            SharedPreferences.Editor preferencesEditor = preferences == null ? null : preferences.edit();
            if (preferencesEditor != null) {
                preferencesEditor.putBoolean(RECORD_HAS_ENTERED_BIG_FILES, true);
                preferencesEditor.apply();
            }

            // Record the time when we entered ElviFen
            long currentTime = System.currentTimeMillis();
            SharedPreferences preferences2 = getSharedPreferences(RECORD_FILE, MODE_PRIVATE);
            SharedPreferences.Editor preferencesEditor2 = preferences2 == null ? null : preferences2.edit();
            if (preferencesEditor2 != null) {
                preferencesEditor2.putLong(RECORD_ENTERED_TIME, currentTime);
                preferencesEditor2.apply();
            }

            checkAndRequestPermissions();
        } else {
            presenterDelegate.getPresenter().loadFiles();
        }
    }

    /** Told when the user taps a file of the list; activity is the screen that shows it. */
    public abstract class FileActionListener {
        public final ElviFenMainActivity activity = ElviFenMainActivity.this;

        public abstract void onClickFile(FileInfo file);
    }

    /**
     * Opens a FileInfoDialog for the tapped file, passing it as a Parcelable under key_file_info,
     * the same key FileInfoDialog reads back.
     */
    public final FileActionListener fileActionListener = new FileActionListener() {
        @Override
        public void onClickFile(FileInfo file) {
            FileInfoDialog dialog = new FileInfoDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelable("key_file_info", file);
            dialog.setArguments(bundle);
            dialog.show(getSupportFragmentManager(), "FileInfoDialogFragment");
        }
    };

    /**
     * Removes the selected files from both the shown and the full lists, then empties the
     * selection, so updateDeleteButton sees a zero total and disables the button. removeAll
     * matches by equals, which FileInfo does not override, so it removes the very objects held in
     * the selection. An interstitial is then shown with no callback.
     */
    @Override
    public final void onFilesDeleted() {
        HashSet<FileInfo> selectedFiles = adapter.selectedFiles;

        // Update displayed files list
        if (adapter.displayedFiles != null && !adapter.displayedFiles.isEmpty()) {
            adapter.displayedFiles.removeAll(selectedFiles);
        }

        // Update full file list
        if(adapter.fileInfos != null && !adapter.fileInfos.isEmpty()){
            adapter.fileInfos.removeAll(selectedFiles);
        }

        selectedFiles.clear();
        adapter.notifyDataSetChanged();
        updateDeleteButton();

        InterstitialUtils.showInterstitialWithLoading(this, "I_ElviFen", null);
    }

    @Override
    public final void dismissConfirmDialog() {
        // Does nothing when no fragment has this tag or the fragment is not a DialogFragment.
        Fragment dialog = getSupportFragmentManager().findFragmentByTag("ConfirmDeleteDialogFragment");
        if (dialog instanceof DialogFragment) {
            ((DialogFragment) dialog).dismiss();
        }
    }

    /**
     * Shows the name, modification date, size and path of the file from its arguments; the
     * positive button is handled by DialogActionClickListener.
     */
    public static final class FileInfoDialog extends c_2.c_3<ElviFenMainActivity> {

        public FileInfo fileInfo;

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            // The arguments must hold key_file_info, as fileActionListener sets it, for the lines
            // below to have a file to read.
            fileInfo = getArguments().getParcelable("key_file_info");

            c_2.a_2 builder = new c_2.a_2(getContext());
            builder.c = this.fileInfo.getDisplayName();

            String size = FileSizeFormatter.format(1, fileInfo.size);
            String info = getString(R.string.text_big_file_info_with_path,
                    PathUtils.formatDate(this.getActivity(), this.fileInfo.modifiedTime),
                    size, fileInfo.path);
            builder.j = info;

            builder.setPositiveButton(R.string.view, new DialogActionClickListener(this, 0), true);
            builder.setNegativeButton(antivirus.security.clean.master.battery.ora.R.string.cancel, null);

            return builder.create();
        }
    }

    /**
     * Asks the user to confirm deletion. The message string is parsed as HTML, and the positive
     * button goes to ConfirmDialogClickListener.
     */
    public static final class ConfirmDeleteDialog extends c_2.c_3<ElviFenMainActivity> {
        public ConfirmDeleteDialog() {
        }

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            c_2.a_2 builder = new c_2.a_2(this.getActivity());
            builder.setTitle(R.string.dialog_title_confirm_to_delete);
            Spanned messageText = Html.fromHtml(this.getString(R.string.text_confirm_delete_files));
            builder.j = messageText;
            builder.setPositiveButton(R.string.delete, new ConfirmDialogClickListener(this, 0),
                    true);
            builder.setNegativeButton(antivirus.security.clean.master.battery.ora.R.string.cancel, null);
            // The builder's o field receives the main_red color, with n set to true alongside it.
            int color = ContextCompat.getColor(this.getActivity(), R.color.main_red);
            builder.n = true;
            builder.o = color;
            return builder.create();
        }
    }
}
