/*
 * Runs the app manager screen. It has a title bar with search, a ViewPager2 of AppInstallReceiver
 * tab fragments ordered by AppManagerPagerAdapter.orderTypes, and uninstall and backup buttons
 * that follow the packages held in selectedPackages. The BackupPresenter loads apps and reports
 * back through the AppManagerView and BackupListener callbacks. These store results in ViewState
 * and push them into every tab via pagerAdapter.getAllFragments(). onCreate has to find the views
 * and build the pager adapter before it calls refreshAppList and loadApps, because those paths
 * touch the adapter and the buttons. The nested dialogs and the sheet read their inputs from
 * argument bundles and reach back to this activity for shared state such as storage access.
 */
package ora.lib.appmanager.ui.activity;

import ad.appopen.AdActivityCallbacks;
import ad.appopen.AdManager;

import adtype.AdType;

import activityactions.IndexedActionListener;
import activityactions.IndexedClickListener;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.viewpager2.widget.ViewPager2;

import antivirus.security.clean.master.battery.ora.R;

import app.manager.presenter.AppInstallReceiver;

import app.manager.ui.AppListAdapter;
import app.manager.ui.AppManagerPagerAdapter;

import appmanagercontract.BackupListener;
import appmanagercontract.BackupPresenter;

import app.manager.view.AppManagerView;

import x30.ActionSheetHideClickListener;
import x30.AppDetailsSettingsClickListener;
import x30.AppManagerTabAdapter;
import x30.AppPermissionsClickListener;
import x30.ChooseBackupClickListener;
import x30.ClearDefaultsClickListener;
import x30.DialogConfirmClickListener;
import x30.ScanAppClickListener;
import x30.SearchTextListener;
import x30.UninstallConfirmClickListener;

import model.AppInfo;

import app.usage.manager.AppStorageManager;

import util.FileSizeFormatter;
import utils.PackageUtils;

import backupui.ManageBackupClickListener;

import app.dialog.ActivityDialogHost;

import clickactions.IndexedButtonListener;

import com.applovin.impl.zd_2;
import com.facebook.internal.m0_2;
import com.welvelix.common.ui.dialog.BaseDialogFragment;
import com.welvelix.common.ui.dialog.ProgressDialogFragment;
import com.welvelix.common.ui.view.TitleBar;

import fileutil.PathUtils;

import app.util2.FragmentArgumentsHelper;

import app.util.InterstitialUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import app.core.ThLogger;

import mvp.RequiresPresenter;

import mvp.PresenterHolder;

import net.lucode.hackware.magicindicator.MagicIndicator;

import ora.lib.appmanager.ui.presenter.AppManagerPresenter;
import ora.lib.common.ui.activity.AppBaseActivity;

import pagertitle.PagerTitleView;

import screen.ScreenTracker;

import searchui.SearchButtonClickListener;

import tabindicator.PagerNavigator;

import tabnavigator.TabNavigator;

import textutil.ConfigObject;

@RequiresPresenter(AppManagerPresenter.class)
public class AppManagerActivity extends AppBaseActivity<BackupPresenter> implements BackupListener, AppManagerView, AdActivityCallbacks {
    public static final ThLogger LOG = new ThLogger("AppManagerActivity");
    public static final String[] STORAGE_PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Created in onCreate; every fan-out to the tabs (refresh, filterApps, setStorageAccess, the
     * load callbacks) goes through its getAllFragments list.
     */
    public AppManagerPagerAdapter pagerAdapter;
    public ScreenTracker titleHelper;
    public TitleBar titleBar;
    public ViewPager2 viewPager;
    public MagicIndicator tabIndicator;
    /**
     * Package names currently ticked in the tabs; its size sets the uninstall label and whether
     * both action buttons are enabled. onCreate replaces it with a fresh set, and refreshAppList
     * clears it.
     */
    public HashSet<String> selectedPackages = new HashSet<>();
    public Button uninstallButton, backupButton;
    public View buttonsLayout;
    /**
     * Read only in onActivityResult for request code 1647, to resume either a multi-app request
     * (packageNames set) or a single-package one.
     */
    public UninstallRequest pendingUninstallRequest;
    /**
     * Shared between this screen, its tabs and AppInfoSheetFragment; appInfos stays null until
     * onAppsLoaded stores the presenter's list.
     */
    public final ViewState state = new ViewState();
    public final TitleBar.TitleModeChangedListener titleBarListener = new TitleBar.TitleModeChangedListener() {
        @Override
        public void onTitleModeChanged(TitleBar.TitleMode lastMode) {
            // Leaving search: the query is cleared and every tab is filtered with null, so the
            // lists are no longer narrowed by the last search text.
            if (lastMode == TitleBar.TitleMode.View) {
                titleBar.setSearchText(null);
                filterApps(AppManagerActivity.this, null);
            } else if (lastMode == TitleBar.TitleMode.Search) {
                LOG.debug("onTitle Mode changed to search");
            }else {
                // Any mode other than View or Search closes the screen, which goes through the
                // interstitial path in finish().
                finish();
            }
        }
    };

    /**
     * Forwards ViewPager2 scroll and selection events to the TabNavigator set on the indicator in
     * onCreate, so the tab strip follows swipes. Each step is skipped when the indicator holds no
     * navigator.
     */
    public final ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrollStateChanged(int scrollState) {
            PagerNavigator navigator = tabIndicator.a;
            if (navigator != null) {
                TabNavigator tabNavigator = (TabNavigator) navigator;
                if (tabNavigator.adapter != null) {
                    // The scroll state is stored only once the navigator has an adapter.
                    tabNavigator.scrollHelper.scrollState = scrollState;
                }
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            PagerNavigator navigator = tabIndicator.a;
            if (navigator != null) {
                ((TabNavigator) navigator).onPageScrolled(position, positionOffset);
            }
        }

        @Override
        public void onPageSelected(int position) {
            PagerNavigator navigator = tabIndicator.a;
            if (navigator != null) {
                ((TabNavigator) navigator).onPageSelected(position);
            }
            // Only the first four pages, and only once their fragment exists, change the button
            // bar.
            if (position < 4 && pagerAdapter.getFragmentAt(position) != null) {
                if (state.storageAccess) {
                    // The tabs ordered by type 2 and 3 hide the action buttons in this state
                    int appSizeSortTypeIndex = 0, storageSortTypeIndex = 0;
                    for (int i = 0; i < 4; i++) {
                        if (AppManagerPagerAdapter.orderTypes[i] == 2) {
                            appSizeSortTypeIndex = i;
                            break;
                        }
                    }
                    for (int i = 0; i < 4; i++) {
                        if (AppManagerPagerAdapter.orderTypes[i] == 3) {
                            storageSortTypeIndex = i;
                            break;
                        }
                    }
                    if (position == appSizeSortTypeIndex) {
                        buttonsLayout.setVisibility(View.GONE);
                    }else if (position != storageSortTypeIndex) {
                        buttonsLayout.setVisibility(View.VISIBLE);
                    }else {
                        buttonsLayout.setVisibility(View.GONE);
                    }
                } else {
                    buttonsLayout.setVisibility(View.VISIBLE);
                }
                // Re-syncs the button labels and enabled state after the bar may have been shown
                // again.
                updateActionButtons();
            }
        }
    };

    /**
     * Overrides nothing, so the tabs get the interface's default behaviour; getFilter hands out
     * this one instance.
     */
    public final AppListAdapter.Callback listener = new AppListAdapter.Callback() {};

    @Override
    public AppListAdapter.Callback getFilter() {
        return listener;
    }

    @Override
    public void onStorageGranted() {
        setStorageAccess(true);
    }

    @Override
    public boolean isLoading() {
        // True between onLoadingStarted and onLoadingFinished.
        return state.sizeLoading;
    }

    @Override
    public void onAppSizeLoadCompleted() {
        // Tabs with sortType 2 rebuild their list through showApps from a copy of their apps (an
        // empty list if null). The other tabs only redraw their rows.
        ArrayList<AppInstallReceiver> fragments = pagerAdapter.getAllFragments();
        for (AppInstallReceiver fragment : fragments) {
            AppInstallReceiver.LOG.debug("==> notifyLoadAppSizeCompleted");
            if (fragment.sortType == 2) {
                fragment.showApps(fragment.apps == null ? new ArrayList<>() : new ArrayList<>(fragment.apps));
            } else {
                fragment.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void refresh() {
        // Nothing happens until the visible page's fragment exists. The current tab is excluded
        // from the redraw loop; only the button state is refreshed for it.
        int currentPage = viewPager.getCurrentItem();
        AppInstallReceiver currentFragment = pagerAdapter.getFragmentAt(currentPage);
        if (currentFragment != null) {
            updateActionButtons();
            ArrayList<AppInstallReceiver> fragments = pagerAdapter.getAllFragments();
            for (AppInstallReceiver fragment : fragments) {
                if (fragment != currentFragment) {
                    fragment.adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public boolean isEmpty() {
        // Returns the storage-access flag from ViewState.
        return state.storageAccess;
    }

    @Override
    public void showBackupProgress(int total, String filename) {
        String title;
        // For several apps the title is formatted with 1 and the total, e.g. (1, 5) for five apps.
        // It is updated later by updateBackupProgress under the same tag.
        if (total > 1) {
            title = getString(R.string.backing_up_apps_progress, 1, total);
        } else {
            title = getString(R.string.backing_up_one_app);
        }

        getApplicationContext();
        ProgressDialogFragment.Parameter parameter = new ProgressDialogFragment.Parameter();
        parameter.message = title;
        // Not cancelable, so the dialog stays until showBackupResult dismisses it by the tag
        // "backup_apk_progress_dialog".
        parameter.cancelable = false;
        parameter.identifier = filename;
        ProgressDialogFragment fragment = new ProgressDialogFragment();
        FragmentArgumentsHelper.setParcelableArgument("parameter", parameter, fragment);
        fragment.callback = null;
        fragment.showSafely(this, "backup_apk_progress_dialog");
    }

    @Override
    public void startUninstall(String packageName) {
        Uri packageURI = Uri.parse("package:" + packageName);
        Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);
        // Request code 1 is what onActivityResult matches to call onUninstallResult on the
        // presenter.
        startActivityForResult(uninstallIntent, 1);
    }

    @Override
    public void shareText(String text) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(sendIntent);
    }

    @Override
    public void showBackupResult(int successCount, int totalCount, boolean result) {
        // Closes the progress dialog shown by showBackupProgress, if it is still attached.
        // BaseDialogFragment uses dismissSafely; any other DialogFragment is dismissed directly,
        // and an exception from that is ignored so the result dialog still appears.
        androidx.fragment.app.DialogFragment progressDialog = (androidx.fragment.app.DialogFragment) getSupportFragmentManager()
                .findFragmentByTag("backup_apk_progress_dialog");
        if (progressDialog != null) {
            if (progressDialog instanceof BaseDialogFragment) {
                ((BaseDialogFragment) progressDialog).dismissSafely(this);
            } else {
                try {
                    progressDialog.dismiss();
                } catch (Exception e) {
                }
            }
        }
        BackupResultDialogFragment resultDialogFragment = new BackupResultDialogFragment();
        Bundle resultDialogBundle = new Bundle();
        // The keys RESULT, SUCCESS_COUNT and TOTAL_COUNT must match what
        // BackupResultDialogFragment.onCreateDialog reads.
        resultDialogBundle.putBoolean("RESULT", result);
        resultDialogBundle.putInt("SUCCESS_COUNT", successCount);
        resultDialogBundle.putInt("TOTAL_COUNT", totalCount);
        resultDialogFragment.setArguments(resultDialogBundle);
        resultDialogFragment.showSafely(this, "backup_apk_result_dialog");
    }

    @Override
    public void onLoadingStarted() {
        // Set before the tabs refresh their visibility, so they see the loading flag;
        // onLoadingFinished reverses both steps.
        state.sizeLoading = true;
        pagerAdapter.refreshFragmentVisibility();
    }

    @Override
    public void updateBackupProgress(int processedApps, int totalApps) {
        androidx.fragment.app.DialogFragment progressDialogFragment = (androidx.fragment.app.DialogFragment) getSupportFragmentManager().findFragmentByTag("backup_apk_progress_dialog");
        // Returns quietly when no progress dialog is attached under the tag, e.g. before
        // showBackupProgress or after the result dialog replaced it.
        if (!(progressDialogFragment instanceof ProgressDialogFragment)) {
            return;
        }

        String progress;
        // Example: processedApps 2 of totalApps 4 formats the progress string with (2, 4); a total
        // of 1 or less uses the single-app text.
        if (totalApps > 1) {
            progress = getString(R.string.backing_up_apps_progress, processedApps, totalApps);
        } else progress = getString(R.string.backing_up_one_app);

        ProgressDialogFragment fragment = (ProgressDialogFragment) progressDialogFragment;
        ProgressDialogFragment.Parameter parameter = fragment.parameter;
        // Both the stored parameter and the visible message view get the new text.
        parameter.message = progress;
        fragment.messageView.setText(progress);
    }

    @Override
    public List<AppInfo> getApps() {
        return state.appInfos;
    }

    @Override
    public void onAppsLoaded(List<AppInfo> apps) {
        // The list is stored before refreshAppList, because each tab pulls it back through
        // getApps().
        state.appInfos = apps;
        refreshAppList();
    }

    @Override
    public void onLoadingFinished() {
        state.sizeLoading = false;
        pagerAdapter.refreshFragmentVisibility();
    }

    @Override
    public void finish() {
        // Every close of the screen, whether from back, the title bar or a listener, first tries
        // the "I_AppManager" interstitial. Both the shown and the failed outcomes call
        // finishActivity.
        InterstitialUtils.showInterstitialWithLoading(this, "I_AppManager", new InterstitialUtils.InterstitialCallback() {
            @Override
            public void onAdShown() {
                finishActivity();
            }

            @Override
            public void onAdFailed(Activity activity) {
                finishActivity();
            }
        });
    }

    @Override
    public void onLastUsedLoadCompleted() {
        // Same pattern as onAppSizeLoadCompleted, but for tabs with sortType 3: those rebuild from
        // a copy of their apps, and the rest only redraw.
        ArrayList<AppInstallReceiver> fragments = pagerAdapter.getAllFragments();
        for (AppInstallReceiver fragment : fragments) {
            AppInstallReceiver.LOG.debug("==> showLoadAppLastUsedTimeCompleted");
            if (fragment.sortType == 3) {
                fragment.showApps(fragment.apps == null ? new ArrayList<>() : new ArrayList<>(fragment.apps));
            } else {
                fragment.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onStorageDenied() {
        setStorageAccess(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        final PresenterHolder<BackupPresenter> holder = presenterHolder;
        // Matches the request code passed by startUninstall.
        if (1 == requestCode) {
            holder.getPresenter().onUninstallResult();
        } else if (requestCode == 1647 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()) {
            // All-files access was granted: continue with the pending request
            if (pendingUninstallRequest != null) {
                // A stored package set means a multi-app request, and the presenter continues with
                // the current selectedPackages. Otherwise a non-empty single package name is
                // resumed. If both are absent, nothing happens.
                if (pendingUninstallRequest.packageNames != null) {
                    holder.getPresenter().continueWithApps(selectedPackages);
                } else if (!TextUtils.isEmpty(pendingUninstallRequest.packageName)) {
                    holder.getPresenter().continueWithApp(pendingUninstallRequest.packageName);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below.
        setContentView(R.layout.activity_app_manager);
        // Registers the "I_AppManager" interstitial scene that finish() later uses.
        AdManager.getInstance().onSceneEntered(AdType.Interstitial, "I_AppManager");
        titleHelper = new ScreenTracker(this, R.string.title_app_manager);
        // Started here and stopped in onDestroy.
        titleHelper.start();
        selectedPackages = new HashSet<>();
        // Back first leaves search mode; only from the normal mode does it call finish(), and with
        // it the interstitial.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (titleBar.getTitleMode() == TitleBar.TitleMode.Search) {
                    titleBar.switchTitleMode(TitleBar.TitleMode.View);
                } else {
                    finish();
                }
            }
        });

        TitleBar.TitleButtonInfo searchAction = new TitleBar.TitleButtonInfo(new TitleBar.ButtonIcon(R.drawable.th_ic_vector_search), new TitleBar.ButtonText(R.string.search), new SearchButtonClickListener(this));
        ArrayList<TitleBar.TitleButtonInfo> titleActions = new ArrayList<>();
        titleActions.add(new TitleBar.TitleButtonInfo(new TitleBar.ButtonIcon(R.drawable.ic_vector_manage_backup), new TitleBar.ButtonText(R.string.settings), new ManageBackupClickListener(this)));
        titleActions.add(searchAction);
        titleBar = findViewById(R.id.title_bar);
        TitleBar.TitleBarConfigure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_app_manager);
        titleBar.rightButtons = titleActions;
        titleBar.searchTextListener = new SearchTextListener(this);
        titleBar.searchActionListener = new m0_2(this, 3);
        configure.setBackListener(new IndexedActionListener(this, 3));
        titleBar.titleModeChangedListener = titleBarListener;
        // Applies the title, the right-side buttons and the listeners assigned above to the title
        // bar.
        configure.apply();
        
        viewPager = findViewById(R.id.vp_content);
        // A limit of 4 keeps neighbouring tab fragments created, so the loops over getAllFragments
        // reach pages that are not on screen.
        viewPager.setOffscreenPageLimit(4);
        pagerAdapter = new AppManagerPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);

        buttonsLayout = findViewById(R.id.ll_buttons);
        uninstallButton = findViewById(R.id.btn_uninstall);
        uninstallButton.setOnClickListener(new IndexedButtonListener(this, 4));
        // Both buttons start disabled until updateActionButtons sees a non-empty selection.
        uninstallButton.setEnabled(false);
        backupButton = findViewById(R.id.btn_backup);
        backupButton.setOnClickListener(new IndexedClickListener(this, 3));
        backupButton.setEnabled(false);

        tabIndicator = findViewById(R.id.tl_tabs);
        TabNavigator commonNavigator = new TabNavigator(this);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new AppManagerTabAdapter(this));
        tabIndicator.setNavigator(commonNavigator);
        // Registered after the adapter and indicator exist, because its callbacks use both;
        // onDestroy unregisters it.
        viewPager.registerOnPageChangeCallback(pageChangeListener);

        // Runs after the pager adapter and both buttons are assigned, because refreshAppList
        // resets the buttons and walks the adapter's fragments. The presenter then loads apps and
        // calls onAppsLoaded.
        refreshAppList();
        presenterHolder.getPresenter().loadApps();

        // Only a fresh start records the entry time in the "app_manager" preferences. A recreated
        // screen instead restores the search mode saved by onSaveInstanceState.
        if (savedInstanceState == null) {
            long currentTimeMillis = System.currentTimeMillis();
            SharedPreferences preferences = getSharedPreferences("app_manager", MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences == null ? null : preferences.edit();
            if (editor != null) {
                editor.putLong("last_enter_app_manager_time", currentTimeMillis);
                editor.apply();
            }
        } else if (savedInstanceState.getBoolean("inSearchMode", false)) {
            this.titleBar.switchTitleMode(TitleBar.TitleMode.Search);
        }
    }

    @Override
    public void onDestroy() {
        titleHelper.stop();
        viewPager.unregisterOnPageChangeCallback(pageChangeListener);
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        TitleBar.TitleMode curMode = titleBar.titleMode;
        // Saves whether search mode is active; onCreate reads this back to reopen search.
        outState.putBoolean("inSearchMode", curMode == TitleBar.TitleMode.Search);
        super.onSaveInstanceState(outState);
    }

    public void refreshAppList() {
        // Clearing the selection first makes updateActionButtons disable both buttons and reset
        // the uninstall label.
        selectedPackages.clear();
        updateActionButtons();
        ArrayList<AppInstallReceiver> fragments = pagerAdapter.getAllFragments();
        for (AppInstallReceiver fragment : fragments) {
            Activity activity = fragment.getActivity();
            // Each tab pulls the list from its host through getApps (state.appInfos) and shows a
            // copy, or an empty list while nothing is loaded.
            if (activity instanceof AppManagerView) {
                fragment.apps = ((AppManagerView) activity).getApps();
                fragment.showApps(fragment.apps == null ? new ArrayList<>() : new ArrayList<>(fragment.apps));
            }
        }
    }

    public void setStorageAccess(boolean value) {
        // The flag is stored before each tab's refreshPermissionState runs. onPageSelected and
        // AppInfoSheetFragment read the same flag.
        state.storageAccess = value;
        ArrayList<AppInstallReceiver> fragments = pagerAdapter.getAllFragments();
        for(AppInstallReceiver fragment : fragments) {
            fragment.refreshPermissionState();
        }
    }

    public void updateActionButtons() {
        // Example: three ticked packages format the uninstall label with 3 and enable both
        // buttons; a null or empty set restores the plain label and disables them.
        if (selectedPackages != null && !selectedPackages.isEmpty()) {
            String uninstallText = getString(R.string.uninstall_with_count, selectedPackages.size());
            uninstallButton.setText(uninstallText);
            uninstallButton.setEnabled(true);
            backupButton.setEnabled(true);

        } else {
            uninstallButton.setText(getString(R.string.uninstall));
            uninstallButton.setEnabled(false);
            backupButton.setEnabled(false);
        }
    }

    public static void filterApps(AppManagerActivity activity, String query) {
        ArrayList<AppInstallReceiver> fragments = activity.pagerAdapter.getAllFragments();
        for (AppInstallReceiver fragment : fragments) {
            // The query, including null when search ends, is kept on each tab and also passed to
            // its adapter's filter.
            fragment.searchQuery = query;
            fragment.adapter.filter.filter(query);
        }
    }

    public static class BackupResultDialogFragment extends BaseDialogFragment.HostedDialogFragment<AppManagerActivity> {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Bundle args = this.getArguments();
            Activity activity = this.getActivity();
            // Without arguments a fallback dialog is returned and no result is shown.
            if (args == null) {
                return createFallbackDialog();
            }

            boolean backupResult = args.getBoolean("RESULT");
            int successCount = args.getInt("SUCCESS_COUNT");
            int totalCount = args.getInt("TOTAL_COUNT");

            View view = View.inflate(activity, R.layout.dialog_app_backup_result, null);
            TextView tvResult = view.findViewById(R.id.tv_backup_result);
            // On success the message uses successCount; on failure it uses the number that did not
            // back up, e.g. totalCount 5 and successCount 3 gives 2.
            tvResult.setText(backupResult ? getString(R.string.backup_success_result, successCount) : getString(R.string.backup_failed_result, totalCount - successCount));

            BaseDialogFragment.Builder builder = new BaseDialogFragment.Builder(this.getActivity());
            builder.setTitle(R.string.backup);
            builder.customView = view;
            builder.setNegativeButton(R.string.ok, null);
            builder.buttonColorEnabled = true;
            builder.buttonColor = ((AppManagerActivity) this.getActivity()).getColor(R.color.th_text_gray);
            builder.setPositiveButton(R.string.check, new zd_2(this, 1), true);
            return builder.create();
        }
    }

    public static class BackupConfirmDialogFragment extends BaseDialogFragment.HostedDialogFragment<AppManagerActivity> {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Bundle args = this.getArguments();
            // Needs both a host activity and arguments; otherwise the fallback dialog is used.
            if (this.getActivity() == null || args == null) {
                return createFallbackDialog();
            }
            // BACKUP_APPS_COUNT fills in the number of apps in the confirmation text.
            String message = getString(R.string.dialog_msg_backup_confirm, args.getInt("BACKUP_APPS_COUNT"));
            BaseDialogFragment.Builder builder = new BaseDialogFragment.Builder(this.getActivity());
            builder.setTitle(R.string.backup);
            builder.message = message;
            builder.setPositiveButton(R.string.backup, new DialogConfirmClickListener(this, 0), true);
            builder.setNegativeButton(R.string.cancel, null);
            return builder.create();
        }
    }

    public abstract static class SortCallbackBase implements PagerTitleView.OnTitleChangeListener {
    }

    /**
     * Bottom sheet for one package. Name, version, install time, installer and size come from its
     * arguments and AppStorageManager, and each action row passes the package name to its listener
     * along with the hosting AppManagerActivity.
     */
    public static class AppInfoSheetFragment extends ActivityDialogHost<AppManagerActivity> {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
            View contentView = inflater.inflate(R.layout.sheet_app_info, parent, false);
            Bundle args = getArguments();
            Activity activity = requireActivity();
            final AppManagerActivity baseActivity = (AppManagerActivity) activity;

            String pkg = args.getString("APP_PKG_NAME");
            long date = args.getLong("APP_DATE");
            String appName = args.getString("APP_NAME");
            String versionName = args.getString("APP_VERSION");
            String installer = args.getString("INSTALLER_APP");
            final AppInfo appInfo = new AppInfo(pkg);

            ImageView ivAppIcon = contentView.findViewById(R.id.iv_app_icon);
            TextView tvAppName = contentView.findViewById(R.id.tv_app_name);
            TextView tvPackageName = contentView.findViewById(R.id.tv_package_name);
            TextView tvAppSize = contentView.findViewById(R.id.tv_app_size);
            TextView tvInstallTime = contentView.findViewById(R.id.tv_install_time);
            TextView tvAppVersion = contentView.findViewById(R.id.tv_app_version);
            ViewGroup vInstaller = contentView.findViewById(R.id.v_line_installer);
            TextView tvInstaller = contentView.findViewById(R.id.tv_installer);

            com.bumptech.glide.c_2.d(ivAppIcon.getContext())
                    .p(appInfo)
                    .N(ivAppIcon);

            tvAppName.setText(appName);
            tvPackageName.setText(pkg);
            // The date is compared with 01-01-2000, parsed with a fixed pattern and the US locale
            // so the parse does not depend on the device's locale. Example: an APP_DATE of 0 falls
            // before it and shows the pre-installed text.
            SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            Date appDate = null;
            try {
                appDate = format.parse("01-01-2000");
            } catch (ParseException e) {
            }
            // Apps dated before 2000 are shown as pre-installed
            if (date > appDate.getTime()) {
                tvInstallTime.setText(PathUtils.formatDate(activity, date));
            } else {
                tvInstallTime.setText(getString(R.string.pre_installed));
            }
            tvAppVersion.setText(versionName);
            long size = AppStorageManager.getInstance().getAppSize(appInfo.packageName);
            // A size of -2 means no size is known yet. It shows the calculating text when storage
            // access is granted, or the need-permission text when it is not.
            if (size != -2) {
                tvAppSize.setText(FileSizeFormatter.formatSize(1, size));
            } else {
                if (baseActivity.state.storageAccess) {
                    tvAppSize.setText(R.string.calculating);
                } else {
                    tvAppSize.setText(R.string.need_permission);
                }
            }

            // Without an installer the whole installer row is hidden. If no app name is found for
            // the installer package, the raw package name is shown.
            if (!TextUtils.isEmpty(installer)) {
                String installerName = PackageUtils.getAppName(activity, installer);
                if (!TextUtils.isEmpty(installerName)) {
                    tvInstaller.setText(installerName);
                } else {
                    tvInstaller.setText(installer);
                }
            }else {
                vInstaller.setVisibility(View.GONE);
            }

            contentView.findViewById(R.id.v_backup_apk_row).setOnClickListener(new ChooseBackupClickListener(this, baseActivity, pkg));
            contentView.findViewById(R.id.v_show_detail_row).setOnClickListener(new AppDetailsSettingsClickListener(this, baseActivity, pkg));
            contentView.findViewById(R.id.v_share_app_row).setOnClickListener(new ClearDefaultsClickListener(this, baseActivity, pkg));
            contentView.findViewById(R.id.v_antivirus_row).setOnClickListener(new ScanAppClickListener(this, baseActivity, pkg));
            contentView.findViewById(R.id.v_check_permissions).setOnClickListener(new AppPermissionsClickListener(this, baseActivity, appName, pkg));
            contentView.findViewById(R.id.v_uninstall).setOnClickListener(new ActionSheetHideClickListener(this, baseActivity, pkg));
            return contentView;
        }
    }

    public static final class ViewState {
        public List<AppInfo> appInfos;
        public boolean sizeLoading = false;
        public boolean storageAccess = false;
    }

    public static class UninstallConfirmDialogFragment extends BaseDialogFragment.HostedDialogFragment<AppManagerActivity> {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Bundle args = this.getArguments();
            if (getActivity() == null || args == null) {
                return createFallbackDialog();
            }
            int count = args.getInt("UNINSTALL_APPS_COUNT");
            long freeupSpaceSize = args.getLong("FREE_UP_SPACE_SIZE");
            CharSequence message;

            // Only a positive size adds the free-up-space sentence, and the combined text is
            // parsed as HTML. With zero, the plain count message is used.
            if (freeupSpaceSize > 0) {
                StringBuilder builder = ConfigObject.newStringBuilder(getString(R.string.dialog_msg_uninstall_confirm, count));
                builder.append(getString(R.string.text_uninstall_will_free_up_space, FileSizeFormatter.formatSize(1, freeupSpaceSize)));
                message = Html.fromHtml(builder.toString());
            } else {
                message = getString(R.string.dialog_msg_uninstall_confirm, count);
            }

            BaseDialogFragment.Builder builder = new BaseDialogFragment.Builder(this.getActivity());
            builder.setTitle(R.string.uninstall);
            builder.message = message;
            builder.setPositiveButton(R.string.uninstall, new UninstallConfirmClickListener(this), true);
            builder.setNegativeButton(R.string.cancel, null);
            return builder.create();
        }
    }

    /**
     * Holds either a set of package names or a single name; onActivityResult checks the set first.
     */
    public static final class UninstallRequest {
        public final Set<String> packageNames;
        public final String packageName;

        public UninstallRequest(String packageName, Set<String> packages) {
            this.packageNames = packages;
            this.packageName = packageName;
        }
    }

    /** What the screen hands its tabs as their filter (see AppListAdapter.Callback). */
    public interface Filter {
    }

    /** The tabs' selection callback: gives the lists the screen whose selectedPackages they tick. */
    public static final class AppSelectionCallback implements AppListAdapter.SelectionCallback {
        public final AppManagerActivity activity;

        public AppSelectionCallback(AppManagerActivity activity) {
            this.activity = activity;
        }
    }
}
