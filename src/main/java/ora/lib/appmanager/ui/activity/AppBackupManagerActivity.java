/*
 * Shows the list of backed-up APKs and lets the user inspect, share or delete each one. onCreate
 * builds the list, adapter, sticky header and title bar, then makes sure storage access is granted
 * before anything is loaded. On Android R and later it needs all-files access, asked for through a
 * settings screen under request code 1647, which onActivityResult checks on return. On earlier
 * versions it asks for runtime storage permissions through the presenter's permission helper. A
 * grant in either path reaches onStoragePermissionResult(true), which asks the presenter to load
 * backups. showApkList and showDeleteResult update the screen and show toasts as the BackupView
 * callbacks.
 */
package ora.lib.appmanager.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import antivirus.security.clean.master.battery.ora.R;

import app.manager.ui.BackupApkAdapter;

import x30.BackupDeleteClickListener;
import x30.BackupShareClickListener;

import ad.appopen.AdManager;

import callback.StoragePermissionCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.welvelix.common.permissionguide.activity.CommonGuideDialogActivity;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;

import backupui.BackupView;

import ui.expandable.ExpandableGroup;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import ui.mireria.listeners.ClickHandler;

import mvp.RequiresPresenter;

import ora.lib.appmanager.model.BackupApk;
import ora.lib.appmanager.model.EmptyBackupApkViewModel;
import ora.lib.appmanager.ui.presenter.AppBackupManagerPresenter;
import ora.lib.common.ui.activity.AppBaseActivity;

import permission.PermissionHelper;

import permissioncore.AdRegistry;

import app.dialog.ActivityDialogHost;
import app.dialog.ConfirmClickListener;

import sticky.StickyHeaderHelper;

import launcher.ScreenLauncher;

@RequiresPresenter(AppBackupManagerPresenter.class)
public class AppBackupManagerActivity extends AppBaseActivity<AppBackupManagerPresenter> implements BackupView {
    public static final int defaultValue = 0;
    public View emptyView;
    public View loadingView;
    public BackupApkAdapter mBackupManagerAdapter;
    /**
     * Bound to the main looper; all its pending work is cleared in onDestroy.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public ThinkRecyclerView mRvApks;

    /**
     * Confirmation dialog for deleting one backup; its host activity is cast to
     * AppBackupManagerActivity, so it only works when shown from this screen.
     */
    public static class DeleteApkDialogFragment extends ThinkDialogFragment.ActivityFragment<AppBackupManagerActivity> {
        /**
         * Only version, name and path are copied into the arguments, keeping the dialog
         * independent of the BackupApk object.
         */
        public static DeleteApkDialogFragment newInstance(BackupApk backupApk) {
            DeleteApkDialogFragment deleteApkDialogFragment = new DeleteApkDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("APP_VERSION", backupApk.versionName);
            bundle.putString("APP_NAME", backupApk.appName);
            bundle.putString("APK_PATH", backupApk.apkPath);
            deleteApkDialogFragment.setArguments(bundle);
            return deleteApkDialogFragment;
        }

        @Override
        public final Dialog onCreateDialog(Bundle bundle) {
            String appVersion = getArguments().getString("APP_VERSION");
            String appName = getArguments().getString("APP_NAME");
            String apkPath = getArguments().getString("APK_PATH");
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getActivity());
            builder.setTitle(R.string.confirm);
            // The message is filled in with the app name first and the version second.
            builder.message = getString(R.string.dialog_msg_delete_confirm, appName, appVersion);
            builder.setNegativeButton(antivirus.security.clean.master.battery.ora.R.string.cancel, null);
            // The path from the arguments identifies which file the delete listener acts on.
            builder.setPositiveButton(R.string.delete, new BackupDeleteClickListener((AppBackupManagerActivity) getActivity(), apkPath), true);
            int grayColor = ((AppBackupManagerActivity) getActivity()).getColor(R.color.th_text_gray);
            builder.hasNegativeButtonTextColor = true;
            builder.negativeButtonTextColor = grayColor;
            int redColor = ((AppBackupManagerActivity) getActivity()).getColor(R.color.main_red);
            builder.hasPositiveButtonTextColor = true;
            builder.positiveButtonTextColor = redColor;
            return builder.create();
        }
    }

    /**
     * Bottom sheet with details for one backup, read from the Parcelable stored under the "APK"
     * argument key.
     */
    public static class ApkBackupInfoSheet extends ActivityDialogHost<AppBackupManagerActivity> {
        @Override
        public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
            View view = layoutInflater.inflate(R.layout.sheet_apk_backup_info, viewGroup, false);
            Bundle arguments = getArguments();
            BackupApk backupApk = (BackupApk) arguments.getParcelable("APK");
            String apkPath = backupApk.apkPath;
            TextView tvAppName = (TextView) view.findViewById(antivirus.security.clean.master.battery.ora.R.id.tv_app_name);
            TextView tvApkSize = (TextView) view.findViewById(R.id.tv_apk_size);
            TextView tvBackupTime = (TextView) view.findViewById(R.id.tv_backup_time);
            TextView tvAppVersion = (TextView) view.findViewById(antivirus.security.clean.master.battery.ora.R.id.tv_app_version);
            ImageView ivAppIcon = (ImageView) view.findViewById(antivirus.security.clean.master.battery.ora.R.id.iv_app_icon);
            tvAppName.setText(backupApk.appName);
            tvApkSize.setText(backupApk.apkSize);
            long backupTime = backupApk.backupTime;
            int i = AppBackupManagerActivity.defaultValue;
            Calendar calendar = Calendar.getInstance();
            // backupTime is treated as epoch milliseconds and shown in the device's default locale
            // and time zone.
            DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd  HH:mm:ss", Locale.getDefault());
            calendar.setTimeInMillis(backupTime);
            tvBackupTime.setText(dateFormat.format(calendar.getTime()));
            tvAppVersion.setText(backupApk.versionName);
            ((RequestBuilder) Glide.with(view.getContext()).load(backupApk).placeholder(R.drawable.ic_vector_default_placeholder)).into(ivAppIcon);
            view.findViewById(R.id.v_share_apk_row).setOnClickListener(new BackupShareClickListener(this, apkPath));
            // Deletion goes through ConfirmClickListener with the whole BackupApk, while sharing
            // only needs the path.
            view.findViewById(R.id.v_delete_row).setOnClickListener(new ConfirmClickListener(1, this, backupApk));
            return view;
        }
    }

    /**
     * Uses request code 1647, the same code onActivityResult checks for.
     */
    @Override
    public final void requestAllFilesAccess() {
        try {
            AdRegistry.requestAllFilesAccess(this, 1647, true);
            AdManager.getInstance().getClass();
            AdManager.resetStartTime();
        } catch (Exception e) {
            // Fall back to the generic all-files access settings screen
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION), 1647);
            // On any failure of the helper call, the system all-files settings screen is opened
            // directly, and a guide dialog is launched as well.
            CommonGuideDialogActivity.launchDelayed(3, this);
            AdManager.getInstance().getClass();
            AdManager.resetStartTime();
        }
    }

    @Override
    public final void showApkList(ArrayList list) {
        // The loading view is hidden in both branches.
        this.loadingView.setVisibility(View.GONE);
        this.mBackupManagerAdapter.getClass();
        // Shows the empty state when there are no groups, or when the first item of the first two
        // groups is an EmptyBackupApkViewModel placeholder in both. When the first group starts
        // with a placeholder, a second group must exist, since index 1 is read.
        if (list.size() < 1 || (((ExpandableGroup) list.get(0)).items.get(0) instanceof EmptyBackupApkViewModel && ((ExpandableGroup) list.get(1)).items.get(0) instanceof EmptyBackupApkViewModel)) {
            this.emptyView.setVisibility(View.VISIBLE);
            this.mRvApks.setVisibility(View.GONE);
            findViewById(R.id.v_sticky_header_container).setVisibility(View.GONE);
            return;
        }
        // Only a list with real entries reaches the adapter; the empty branch returns without
        // touching the adapter's data.
        BackupApkAdapter backupApkAdapter = this.mBackupManagerAdapter;
        backupApkAdapter.setData(list, true);
        backupApkAdapter.notifyDataSetChanged();
        this.emptyView.setVisibility(View.GONE);
        this.mRvApks.setVisibility(View.VISIBLE);
        findViewById(R.id.v_sticky_header_container).setVisibility(View.VISIBLE);
    }

    @Override
    public final void showDeleteResult(boolean success) {
        if (success) {
            Toast.makeText(this, getString(R.string.hint_delete_complete), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, getString(R.string.hint_delete_fail), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the all-files access request is handled here; other request codes fall through to
        // the superclass alone.
        if (requestCode == 1647) {
            int sdkInt = Build.VERSION.SDK_INT;
            // Below R nothing happens here, since onCreate only sends this request on R and later.
            // On R and later, a screen left without access is finished rather than left empty.
            if (sdkInt >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    onStoragePermissionResult(true);
                } else {
                    finish();
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_app_backup_manager);
        this.mRvApks = (ThinkRecyclerView) findViewById(R.id.rv_apks);
        this.mRvApks.setLayoutManager(new LinearLayoutManager(this));
        this.mBackupManagerAdapter = new BackupApkAdapter(this);
        this.mBackupManagerAdapter.host = new BackupActivityHolder(this);
        this.mRvApks.setAdapter(this.mBackupManagerAdapter);
        this.loadingView = findViewById(R.id.v_loading);
        this.emptyView = findViewById(R.id.v_empty);
        // Binds the header container to the list and adapter so group headers stay pinned while
        // scrolling.
        new StickyHeaderHelper<>((ViewGroup) findViewById(R.id.v_sticky_header_container), this.mRvApks, this.mBackupManagerAdapter).attach();
        TitleBar titleBar = (TitleBar) findViewById(antivirus.security.clean.master.battery.ora.R.id.title_bar);
        TitleBar.TitleBarConfigure configure = titleBar.getConfigure();
        configure.setTitle(getString(R.string.title_backup_manager));
        configure.setOnBackClickListener(new ClickHandler(this, 1));
        configure.apply();
        AppBackupManagerPresenter presenter = mPresenterDelegate.getPresenter();
        BackupView backupView = presenter.mView;
        // Without an attached view no permission check runs and nothing is loaded.
        if (backupView == null) {
            return;
        }
        Context context = backupView.getContext();
        // On R and later, existing all-files access leads straight to loading; without it the
        // settings request is made and loading waits for onActivityResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (ScreenLauncher.hasAllFilesAccess(context)) {
                backupView.onStoragePermissionResult(true);
                return;
            }
            backupView.requestAllFilesAccess();
            return;
        }
        // Below R the presenter's helper checks the runtime storage permissions, and loads at once
        // if they are already granted.
        PermissionHelper permissionHelper = presenter.permissionHelper;
        String[] permissions = AppBackupManagerPresenter.STORAGE_PERMISSIONS;
        if (permissionHelper.hasPermissions(permissions)) {
            backupView.onStoragePermissionResult(true);
            return;
        }
        // The callback wraps the view so the permission answer comes back through
        // onStoragePermissionResult.
        presenter.permissionHelper.requestPermissions(permissions, new StoragePermissionCallback(backupView), false, false);
        AdManager.getInstance().getClass();
        AdManager.resetStartTime();
    }

    @Override
    public final void onDestroy() {
        // Dropping every pending callback and message keeps queued work from running against a
        // destroyed activity.
        this.mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Denial ends the screen, since the backup list cannot be read without storage access.
     */
    @Override
    public final void onStoragePermissionResult(boolean granted) {
        if (granted) {
            mPresenterDelegate.getPresenter().loadBackupApks();
        } else {
            finish();
        }
    }
}
