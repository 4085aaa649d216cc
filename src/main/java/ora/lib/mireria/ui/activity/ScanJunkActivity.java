package ora.lib.mireria.ui.activity;

import ad.appopen.AdActivityCallbacks;
import ad.appopen.AdManager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import antivirus.security.clean.master.battery.ora.R;

import adapter.MireRiaStore;

import animation.ThinkItemAnimator;

import app.bridge.ActivityClickDispatcher;
import app.bridge.BreakInClickDispatcher;
import bridge.CleanClickDispatcher;

import app.lock.listeners.SwitchActionClickListener;

import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;

import app.contract2.TrafficMultiView;
import app.contract2.TrafficStateView;

import callback.ResultCallback;

import app.dialog.ActionRunnable;
import app.dialog.DialogButtonClickListener;
import app.dialog.DispatchClickListener;

import app.util.ColorUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ui.mireria.listeners.ActionClickListener;
import ui.mireria.listeners.ClickHandler;
import ui.mireria.listeners.ScanJunkClickListener;

import app.core.ThLogger;

import model.JunkItem;

import mvp.RequiresPresenter;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.mireria.ui.presenter.ScanJunkPresenter;

import launcher.ScreenLauncher;

import scan.JunkGroup;
import junkmodel.JunkScanResult;
import scan.TrafficItem;

import junkscan.JunkPackageScanner;

import selection.SelectionHelper;

import sticky.StickyHeaderHelper;

import common.utils.DeepLinkRouter;
import util.FileSizeFormatter;
import utils.PackageUtils;

import views.JunkItemView;

import ui.util.ViewUtils;

@RequiresPresenter(ScanJunkPresenter.class)
public class ScanJunkActivity extends AppBaseActivity<TrafficStateView> implements TrafficMultiView, AdActivityCallbacks {
    public static final ThLogger logger = new ThLogger("ScanJunkActivity");

    /**
     * Request code for the system clear-app-cache screen; the result branch in onActivityResult
     * reports the cache size to CleanJunkActivity and finishes.
     */
    private static final int REQUEST_CODE_CLEAN_APP_CACHE = 101;
    /**
     * Request code for the screen whose returned URI gets a persistable read/write grant in
     * onActivityResult, followed by a rescan.
     */
    private final static int REQUEST_CODE_ASK_FILE_ACCESS_PERMISSIONS = 102;

    /**
     * Counts how often the usage-access dialog was shown; checkAccessPermission stops offering it
     * once the stored count reaches 3.
     */
    private final static String PREF_KEY_SHOW_DATA_ACCESS_PERMISSION_DIALOG_COUNT = "show_data_access_permission_dialog_count";

    public MireRiaStore junkAdapter;
    public Button cleanButton;
    public TextView sizeText;
    public TextView sizeUnitText;
    public TextView tipText;
    public ThinkRecyclerView junkRecyclerView;
    public JunkItemView obsoleteApkItem;
    public JunkItemView adFilesItem;
    public JunkItemView cacheItem;
    public JunkItemView residualFilesItem;
    public JunkItemView removeMoreItem;
    public LinearLayout scanListLayout;
    public ViewGroup buttonArea;

    /**
     * Main-looper handler for the delayed step posted in updateItems; onDestroy clears its queue
     * so that step cannot run after the screen is gone.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Scanner object resolved from DeepLinkRouter in onCreate and stored again under the same key
     * in onSaveInstanceState.
     */
    public JunkPackageScanner junkFinder;
    /**
     * Checked and reset in onStart before acting, so each pending rescan or clean runs once per
     * time the flag is set.
     */
    public boolean pendingUriGrant = false;
    public boolean pendingClean = false;

    /**
     * Value 2 shows the category rows; any other value shows the result list and button area. It
     * starts at 0, so the first setViewState(2) always takes effect.
     */
    public int viewState;

    /**
     * True between showLoading and clearItems; checkAccessPermission only offers the usage-access
     * dialog while it is true.
     */
    public boolean scanning = false;

    /**
     * A row in progress shows its spinner and hides its done mark, and a finished row does the
     * opposite. The size text is refreshed either way, so a row keeps updating while it scans.
     */
    public static void updateItemView(long size, JunkItemView itemView, boolean isProgress) {
        itemView.setSizeText(FileSizeFormatter.format(1, size));

        if (isProgress) {
            itemView.progressView.setVisibility(View.VISIBLE);
            itemView.doneView.setVisibility(View.GONE);
        } else {
            itemView.progressView.setVisibility(View.GONE);
            itemView.doneView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_scan_junk);

        TitleBar titleBar = findViewById(R.id.title_bar);
        TitleBar.a_2 titleBarConfigure = titleBar.getConfigure();
        titleBarConfigure.d(R.string.title_cache_remove);
        titleBarConfigure.f(new ActivityClickDispatcher(this, 3));
        titleBarConfigure.a();

        sizeText = findViewById(R.id.tv_size);
        sizeUnitText = findViewById(R.id.tv_size_unit);
        tipText = findViewById(R.id.tv_tip);

        junkRecyclerView = findViewById(R.id.rv_junk);
        junkRecyclerView.setItemAnimator(new ThinkItemAnimator());

        junkRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        junkAdapter = new MireRiaStore();
        junkRecyclerView.setAdapter(junkAdapter);

        AppCacheSizeUpdater appCacheSizeUpdater = new AppCacheSizeUpdater(this);
        // Gives the adapter a way to report the selected items' total back to updateCleanButton.
        junkAdapter.cacheSizeUpdater = appCacheSizeUpdater;

        ViewGroup stickHeaderContainer = findViewById(R.id.v_sticky_header_container);
        // The helper is attached to the same container, list and adapter, so it works on the
        // adapter set just above.
        StickyHeaderHelper<MireRiaStore> stickyHeaderHelper = new StickyHeaderHelper<>(stickHeaderContainer, junkRecyclerView, junkAdapter);
        stickyHeaderHelper.attach();

        cleanButton = findViewById(R.id.btn_clean);
        // Initial click handler only; updateCleanButton replaces it once results or selection
        // sizes arrive.
        cleanButton.setOnClickListener(new BreakInClickDispatcher(this, 3));

        buttonArea = findViewById(R.id.v_button_area);

        // Rows are added in the order cache, ad files, obsolete APKs, residual files, remove more,
        // which matches infoArray keys 0, 1, 2, 3 and 4 in showItemInfos.
        scanListLayout = findViewById(R.id.ll_scan_list);
        String appCache = getString(R.string.item_title_cache);
        cacheItem = new JunkItemView(this);
        cacheItem.setTitleText(appCache);
        scanListLayout.addView(cacheItem);

        String adFiles = getString(R.string.item_title_ad_files);
        adFilesItem = new JunkItemView(this);
        adFilesItem.setTitleText(adFiles);
        scanListLayout.addView(adFilesItem);

        String obsoleteApks = getString(R.string.item_title_obsolete_apk);
        obsoleteApkItem = new JunkItemView(this);
        obsoleteApkItem.setTitleText(obsoleteApks);
        scanListLayout.addView(obsoleteApkItem);

        String residualFiles = getString(R.string.item_title_residual_files);
        residualFilesItem = new JunkItemView(this);
        residualFilesItem.setTitleText(residualFiles);
        scanListLayout.addView(residualFilesItem);

        String removeMore = getString(R.string.item_title_remove_more);
        removeMoreItem = new JunkItemView(this);
        removeMoreItem.setTitleText(removeMore);
        scanListLayout.addView(removeMoreItem);

        // With nothing stored under this key there is no scanner to run, so the screen finishes at
        // once; the rows built above are never filled.
        Object junkFinder = DeepLinkRouter.getInstance().resolve("mireria://junkfinder");
        if (junkFinder == null) {
            finish();
            return;
        }

        this.junkFinder = (JunkPackageScanner) junkFinder;

        // Shows the progress rows before the scan starts so the first showItemInfos call updates
        // visible views. The false flag is the first-scan form; the rescans after a URI grant pass
        // true.
        setViewState(2);
        presenterDelegate.getPresenter().updateState(this.junkFinder, false);
    }

    @Override
    public final Context getContext() {
        return ScanJunkActivity.this;
    }

    @Override
    public final void showLoading() {
        scanning = true;
    }

    @Override
    public final void clearItems() {
        scanning = false;
    }

    @Override
    public final void showItemInfos(SparseArray<TrafficItem> infoArray) {
        // Progress that arrives after the results are shown would otherwise overwrite the finished
        // state, so it is dropped.
        if (viewState == 3) {
            logger.debug("Scan already finished, avoid show scan status");
            return;
        }

        // Keys are fixed category slots: 0 cache, 1 ad files, 2 obsolete APKs, 3 residual files, 4
        // remove more.
        TrafficItem globalAppCache = infoArray.get(0);
        TrafficItem adFiles = infoArray.get(1);
        TrafficItem obsoleteApk = infoArray.get(2);
        TrafficItem removeMore = infoArray.get(4);
        TrafficItem residualFiles = infoArray.get(3);

        // A missing category shows size 0 as done; a category with state 2 shows its spinner.
        updateItemView(globalAppCache != null ? globalAppCache.size.get() : 0, cacheItem, globalAppCache != null && globalAppCache.state == 2);
        updateItemView(adFiles != null ? adFiles.size.get() : 0, adFilesItem, adFiles != null && adFiles.state == 2);
        updateItemView(obsoleteApk != null ? obsoleteApk.size.get() : 0, obsoleteApkItem, obsoleteApk != null && obsoleteApk.state == 2);
        updateItemView(removeMore != null ? removeMore.size.get() : 0, removeMoreItem, removeMore != null && removeMore.state == 2);
        updateItemView(residualFiles != null ? residualFiles.size.get() : 0, residualFilesItem, residualFiles != null && residualFiles.state == 2);

        // The header total sums every entry in the array, including any key outside 0 to 4. For
        // example, 10 MB of cache and 2 MB of ad files show 12 MB.
        long scannedJunkSize = 0;
        int size = infoArray.size();
        for (int i = 0; i < size; i++) {
            TrafficItem info = infoArray.valueAt(i);
            scannedJunkSize += info.size.get();
        }

        updateTotalSize(scannedJunkSize);
    }

    @Override
    public final void updateItems(ArrayList<JunkGroup> items, HashSet<JunkItem> selected) {
        // A null or empty group list skips the result view and opens CleanJunkActivity in its
        // no-junk form.
        if (ColorUtils.isNullOrEmpty(items)) {
            CleanJunkActivity.startWithoutJunk(this);
            finish();
            return;
        }

        long filesTotalSize = 0L;
        for (JunkGroup dataGroup : items) {
            filesTotalSize += dataGroup.size;
        }
        // Below Android 11 a total of zero or less also ends that way. On Android 11 and later a
        // zero total still opens the list, so the user can still select and clean.
        if (filesTotalSize <= 0 && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            CleanJunkActivity.startWithoutJunk(this);
            finish();
            return;
        }

        //RecyclerView Info
        junkAdapter.selectedItems = selected;
        // The selection is assigned before setData, and the selection helper is built afterwards
        // from the adapter's groupItems as they stand after that call.
        junkAdapter.setData(items, false);
        junkAdapter.selectionHelper = new SelectionHelper<>(junkAdapter.groupItems, junkAdapter);
        junkAdapter.notifyDataSetChanged();
        // The header switches from the scan-progress sum to the sum of the returned groups.
        updateTotalSize(filesTotalSize);

        // Only the preselected items count toward the button label; with none selected,
        // updateCleanButton shows the plain delete state.
        long selectedJunkSize = 0;
        for (JunkItem item : selected) {
            selectedJunkSize += item.size.get();
        }

        updateCleanButton(selectedJunkSize);

        // Runs 200 ms later on the main thread; onDestroy removes it if the screen closes first.
        handler.postDelayed(new ActionRunnable(this, 4), 200);
    }

    public static class PathsDialog extends com.welvelix.common.ui.dialog.c_2.c_3<ScanJunkActivity> {

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            // The paths list comes from the dialog arguments. A null or empty list becomes a
            // single "Empty path" entry so the dialog never shows an empty list.
            List<String> pathList = getArguments().getStringArrayList("paths");
            String[] paths;
            if (ColorUtils.isNullOrEmpty(pathList)) {
                paths = new String[1];
                paths[0] = "Empty path";
            } else {
                paths = new String[pathList.size()];
                pathList.toArray(paths);
            }

            com.welvelix.common.ui.dialog.c_2.a_2 builder = new com.welvelix.common.ui.dialog.c_2.a_2(getContext());
            builder.c = "Paths";
            // No click listener is passed, so the entries are display-only.
            builder.setItems(paths, null);
            return builder.create();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_CLEAN_APP_CACHE) {
            // The selection is copied so the result is built from a snapshot rather than the
            // adapter's live set.
            HashSet<JunkItem> selectedJunks = junkAdapter.selectedItems;
            HashSet<JunkItem> selectedJunkItems = new HashSet<>(selectedJunks);

            JunkScanResult junkScanResult = new JunkScanResult(selectedJunkItems);
            long junkCacheAppSize = 0;
            // Items are grouped by type, and key 0 holds the app cache items. Their sizes are
            // summed here because the group is removed from the result below.
            SparseArray<Set<JunkItem>> junkItemsList = junkScanResult.itemsByType;
            Set<JunkItem> junkCacheAppList = junkItemsList.get(0);
            if (junkCacheAppList != null) {
                for (JunkItem junk : junkCacheAppList) {
                    junkCacheAppSize += junk.size.get();
                }
            }

            // CleanJunkActivity receives the other types in the result and the cache size as
            // separate arguments.
            junkItemsList.remove(0);
            if (resultCode == Activity.RESULT_OK) {
                logger.debug("App Cache cleared");
                // On success the cache sum goes in both size arguments; on failure the second is
                // 0. For example, cache items of 3 MB and 5 MB give (8 MB, 8 MB) after success and
                // (8 MB, 0) after a cancel.
                CleanJunkActivity.startWithSelectedJunk(ScanJunkActivity.this, junkScanResult, junkCacheAppSize, junkCacheAppSize);
                // Stored in the same "junk_clean" preference key that startClean writes on the
                // direct path.
                long lastCleanAppCacheTime = System.currentTimeMillis();

                SharedPreferences sharedPref = this.getSharedPreferences(
                        "junk_clean", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = null;
                if (sharedPref != null) {
                    editor = sharedPref.edit();
                }
                if (editor != null) {
                    editor.putLong("last_clean_cache_time", lastCleanAppCacheTime);
                    editor.apply();
                }
            } else {
                logger.debug("Fail to clear App Cache");
                CleanJunkActivity.startWithSelectedJunk(ScanJunkActivity.this, junkScanResult, junkCacheAppSize, 0);
            }

            // The screen closes whether or not the cache was cleared, because CleanJunkActivity
            // has already been started.
            finish();
        } else if (requestCode == REQUEST_CODE_ASK_FILE_ACCESS_PERMISSIONS) {
            if (resultCode == Activity.RESULT_OK) {
                Intent documentTreeIntent = data;
                // A missing intent or URI ends handling silently, with no rescan.
                if (documentTreeIntent == null) {
                    return;
                }
                Uri uri = documentTreeIntent.getData();
                final int takeFlags = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
                if (uri == null) {
                    return;
                }
                // The platform only allows this when the returned intent carried a persistable
                // grant for these flags; otherwise it throws SecurityException.
                getContentResolver().takePersistableUriPermission(uri, takeFlags);
                JunkPackageScanner junkPackageScanner = junkFinder;
                if (junkPackageScanner != null) {
                    // Returns to the progress rows and scans again now that the granted location
                    // is readable.
                    setViewState(2);
                    presenterDelegate.getPresenter().updateState(junkPackageScanner, true);
                }
            }
        }
    }

    public final void startClean() {
        // The special handling applies only on Android 11 and later, and only when at least one
        // type-0 (cache) item is selected.
        if (hasItemNeedingAccess() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!ScreenLauncher.isAllFilesAccessGranted(this)) {
                // Without all files access the app cache items are left out
                MireRiaStore mireRiaStore = junkAdapter;
                HashSet<JunkItem> selectedJunks = mireRiaStore.selectedItems;
                HashSet<JunkItem> selectedJunkItems = new HashSet<>(selectedJunks);
                JunkScanResult junkScanResult = new JunkScanResult(selectedJunkItems);
                // The activity does not finish here, so leaving CleanJunkActivity returns to this
                // list.
                junkScanResult.itemsByType.remove(0);
                CleanJunkActivity.startWithSelectedJunk(ScanJunkActivity.this, junkScanResult, 0, 0);
                return;
            }

            // On Android 12 and later, or when the cache cannot be cleaned directly, cleaning goes
            // through the system screen, and onActivityResult continues the flow.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S || !PackageUtils.canCleanCacheDirectly(this)) {
                Intent intent = new Intent("android.os.storage.action.CLEAR_APP_CACHE");
                try {
                    startActivityForResult(intent, REQUEST_CODE_CLEAN_APP_CACHE);
                    // Runs only after the launch call returns without throwing.
                    AdManager.getInstance().setLeaveApp();
                } catch (Exception e) {
                    // A failed launch, such as no activity handling the action, is only logged and
                    // the user stays on this screen.
                    logger.error("Fail to clear app cache: " + e, null);
                }
                return;
            }
        }

        // Reached below Android 11, when no cache item is selected, or on Android 11 with
        // all-files access where the cache can be cleaned directly.
        MireRiaStore mireRiaStore = junkAdapter;
        HashSet<JunkItem> selectedJunks = mireRiaStore.selectedItems;
        HashSet<JunkItem> selectedJunkItems = new HashSet<>(selectedJunks);
        // The clean time is written once, however many cache items are selected, thanks to the
        // break.
        for (JunkItem junkItem : selectedJunkItems) {
            if (junkItem.type == 0) {
                long lastCleanAppCacheTime = System.currentTimeMillis();

                SharedPreferences sharedPref = this.getSharedPreferences(
                        "junk_clean", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = null;
                if (sharedPref != null) {
                    editor = sharedPref.edit();
                }
                if (editor != null) {
                    editor.putLong("last_clean_cache_time", lastCleanAppCacheTime);
                    editor.apply();
                }
                break;
            }
        }
        JunkScanResult junkScanResult = new JunkScanResult(selectedJunkItems);
        // The whole selection, cache items included, goes to CleanJunkActivity with both sizes 0,
        // and this screen finishes.
        CleanJunkActivity.startWithSelectedJunk(ScanJunkActivity.this, junkScanResult, 0, 0);
        finish();
    }

    /**
     * Returns true as soon as one selected item has type 0; an empty selection returns false.
     */
    public final boolean hasItemNeedingAccess() {
        MireRiaStore mireRiaStore = junkAdapter;
        HashSet<JunkItem> selectedJunks = mireRiaStore.selectedItems;
        HashSet<JunkItem> selectedJunkItems = new HashSet<>(selectedJunks);
        for (JunkItem junkItem : selectedJunkItems) {
            if (junkItem.type == 0) {
                return true;
            }
        }

        return false;
    }

    /** The clean button before the first selection change: the same as a later clean click. */
    public final void onActionButtonClicked() {
        checkAccessPermission();
    }

    public final void checkAccessPermission() {
        // With no adapter there is no selection to clean, so nothing happens.
        if (junkAdapter != null) {
            SharedPreferences sharedPref = this.getSharedPreferences(
                    "junk_clean", Context.MODE_PRIVATE);
            int showedAskPermissionTimes = 0;
            if (sharedPref != null) {
                showedAskPermissionTimes = sharedPref.getInt(PREF_KEY_SHOW_DATA_ACCESS_PERMISSION_DIALOG_COUNT, 0);
            }

            // While scanning, the usage-access dialog is offered at most three times in total
            // across visits. For example, a stored count of 2 shows it and saves 3, and the next
            // click goes to the else branch.
            if (scanning && showedAskPermissionTimes < 3) {
                // closeToClean is true, which the dialog passes to its negative-button listener.
                UsageAccessDialog.newInstance(true).showSafely(this, "AskForUsageAccessDialogFragment");
                showedAskPermissionTimes = showedAskPermissionTimes + 1;
                sharedPref = this.getSharedPreferences(
                        "junk_clean", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = null;
                if (sharedPref != null) {
                    editor = sharedPref.edit();
                }
                if (editor != null) {
                    editor.putInt(PREF_KEY_SHOW_DATA_ACCESS_PERMISSION_DIALOG_COUNT, showedAskPermissionTimes);
                    editor.apply();
                }
            } else {
                // All-files access is requested only on Android 11 and later, when it is missing
                // and a cache item is selected; otherwise cleaning starts at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !ScreenLauncher.isAllFilesAccessGranted(this) && hasItemNeedingAccess()) {
                    logger.debug("AppAllFilesAccessGranted not granted, ask user to grant");
                    new AllFilesAccessDialog().showSafely(this, "AskForAppAllFilesAccessDialogFragment");
                } else {
                    logger.debug("AppAllFilesAccessGranted granted");
                    startClean();
                }
            }
        }
    }

    /**
     * The formatter returns a number part and a unit part, written to separate text views.
     */
    public final void updateTotalSize(long size) {
        ResultCallback<String, String> result = ViewUtils.formatFileSize(size);
        sizeText.setText(result.first);
        sizeUnitText.setText(result.second);

        tipText.setText(getString(R.string.deletable));
    }

    public final void updateCleanButton(long selectedJunkSize) {
        // A positive size enables the button with a size label and swaps in the clean handler.
        if (selectedJunkSize > 0) {
            cleanButton.setOnClickListener(new CleanClickDispatcher(this, 2));
            cleanButton.setEnabled(true);
            cleanButton.setText(getString(R.string.btn_cache_remove_size, FileSizeFormatter.format(1, selectedJunkSize)));
        } else {
            cleanButton.setText(R.string.delete);
            // With nothing selected the button stays clickable only while usage access is missing,
            // so the user can still be led to grant it; otherwise it is disabled.
            if (!ScreenLauncher.hasUsageAccess(this)) {
                cleanButton.setOnClickListener(new ActionClickListener(this, 0));
                cleanButton.setEnabled(true);
            } else {
                cleanButton.setEnabled(false);
            }
        }
    }

    public final void setViewState(int viewState) {
        // A repeated state is ignored, so calling it again does no extra visibility work.
        if (this.viewState == viewState) {
            return;
        }
        this.viewState = viewState;

        // The hidden side uses INVISIBLE, not GONE, so it keeps its space in the layout.
        if (viewState == 2) {
            scanListLayout.setVisibility(View.VISIBLE);
            buttonArea.setVisibility(View.INVISIBLE);
            junkRecyclerView.setVisibility(View.INVISIBLE);
        } else {
            scanListLayout.setVisibility(View.INVISIBLE);
            buttonArea.setVisibility(View.VISIBLE);
            junkRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onDestroy() {
        // Removes the pending delayed step from updateItems before the activity is torn down.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the scanner back under the key onCreate resolves, so a recreated activity can
        // pick it up instead of finishing.
        DeepLinkRouter.getInstance().save(junkFinder, "mireria://junkfinder");
    }

    @Override
    public final void onStart() {
        super.onStart();
        // A grant handled while the screen was stopped causes a rescan here, once the activity is
        // visible again.
        if (pendingUriGrant) {
            pendingUriGrant = false;
            JunkPackageScanner junkScannerTask = junkFinder;
            if (junkScannerTask != null) {
                setViewState(2);
                presenterDelegate.getPresenter().updateState(junkScannerTask, true);
            }
        }
        // A deferred clean runs after the rescan request if both flags were set.
        if (pendingClean) {
            pendingClean = false;
            startClean();
        }
    }

    public static class UsageAccessDialog extends com.welvelix.common.ui.dialog.c_2.c_3<ScanJunkActivity> {
        /**
         * The flag travels in the arguments so it is still there when the fragment is recreated.
         */
        public static UsageAccessDialog newInstance(boolean closeToClean) {
            UsageAccessDialog dialog = new UsageAccessDialog();
            Bundle bundle = new Bundle();
            bundle.putBoolean("CLOSE_TO_CLEAN", closeToClean);
            dialog.setArguments(bundle);

            return dialog;
        }

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            @SuppressLint("InflateParams") View customView = View.inflate(getContext(), R.layout.dialog_common_tip, null);

            ImageView iconImageView = customView.findViewById(R.id.iv_tip);
            iconImageView.setImageResource(R.drawable.img_vector_junk_permission);

            TextView messageTextView = customView.findViewById(R.id.tv_desc);
            messageTextView.setText(R.string.text_grant_permission_to_find_cache_up_to_gb);

            View imageViewClose = customView.findViewById(R.id.iv_close);
            imageViewClose.setOnClickListener(new SwitchActionClickListener(this, 1));

            final Bundle bundle = getArguments();
            // Missing arguments or a missing key give false.
            boolean closeToClean = bundle != null && bundle.getBoolean("CLOSE_TO_CLEAN", false);

            Button negativeButton = customView.findViewById(R.id.btn_negative);
            negativeButton.setText(R.string.not_now);
            negativeButton.setOnClickListener(new ScanJunkClickListener(this, closeToClean));

            Button positiveButton = customView.findViewById(R.id.btn_positive);
            positiveButton.setText(R.string.grant);
            positiveButton.setOnClickListener(new ClickHandler(this, 0));

            com.welvelix.common.ui.dialog.c_2.a_2 builder = new com.welvelix.common.ui.dialog.c_2.a_2(getContext());
            builder.z = View.GONE;
            builder.y = customView;
            return builder.create();
        }
    }

    public static class AllFilesAccessDialog extends com.welvelix.common.ui.dialog.c_2.c_3<ScanJunkActivity> {
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            // Uses the same tip layout and icon as the usage-access dialog, with a message about
            // file access.
            @SuppressLint("InflateParams") View customView = View.inflate(getContext(), R.layout.dialog_common_tip, null);

            ImageView imageView = customView.findViewById(R.id.iv_tip);
            imageView.setImageResource(R.drawable.img_vector_junk_permission);

            TextView messageTextView = customView.findViewById(R.id.tv_desc);
            messageTextView.setText(R.string.dialog_msg_grant_files_access_to_clean_cache);

            View closeView = customView.findViewById(R.id.iv_close);
            closeView.setOnClickListener(new DialogButtonClickListener(this, 2));

            Button negativeButton = customView.findViewById(R.id.btn_negative);
            negativeButton.setText(R.string.not_now);
            negativeButton.setOnClickListener(new DispatchClickListener(this, 3));

            Button positiveButton = customView.findViewById(R.id.btn_positive);
            positiveButton.setText(R.string.grant);
            positiveButton.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.c_2(this, 1));

            com.welvelix.common.ui.dialog.c_2.a_2 builder = new com.welvelix.common.ui.dialog.c_2.a_2(getContext());
            builder.z = View.GONE;
            builder.y = customView;
            return builder.create();
        }
    }
}
