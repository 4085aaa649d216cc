/*
 * Makes a scan wait for storage access. checkAndRequestPermissions either starts the scan at once
 * through setScanning(true) or asks for access. On Android 11 and later the answer comes back to
 * onActivityResult under request code 1433. On older versions it goes to a ScanCallback built on
 * this activity. setScanning either records the start time and calls startScan, or calls
 * onScanAborted and closes the page. The permission helper exists only between onCreate and
 * onDestroy, and its parameter comes from getScanType.
 */
package ora.lib.common.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.Settings;

import com.welvelix.common.permissionguide.activity.CommonGuideDialogActivity;

import ad.appopen.AdManager;
import app.core.ThLogger;
import launcher.ScreenLauncher;
import permission.PermissionHelper;
import app.messaging.ScanCallback;
import permissioncore.AdRegistry;

/**
 * 执行扫描操作的【基类Activity】
 */
public abstract class BaseScanActivity<P extends mvp.AppView> extends PerformCleanActivity<P> {

    /** 日志输出工具 */
    public static final ThLogger LOG4 = ThLogger.forClass(BaseScanActivity.class);
    /** 存储权限 */
    public static final String[] STORAGE_PERMISSIONS = new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Created in onCreate and set to null in onDestroy. The pre-Android 11 branches below use it
     * without a null check, so they must run only between those two callbacks.
     */
    public PermissionHelper permissionHelper;
    /**
     * SystemClock.elapsedRealtime millis taken when setScanning(true) starts the scan. This clock
     * ignores wall-clock changes and keeps counting through deep sleep.
     */
    public long scanStartTime;

    /**
     * 根据权限结果开始扫描或关闭页面
     * @param scanning true表示已获得权限并开始扫描，false表示未获得权限，中止并关闭页面
     */
    public final void setScanning(boolean scanning) {
        // A result that arrives after the page began finishing is dropped, so the scan does not
        // start and finish() is not called a second time.
        if (isFinishing()) return;
        if (scanning) {
            scanStartTime = SystemClock.elapsedRealtime();
            startScan();
        } else {
            onScanAborted();
            finish();
        }
    }

    /**
     * 处理管理外部存储权限的申请结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1433 is the request code both request paths below use for all-files access. Other codes
        // only reach super. Below Android 11 the branch is skipped because
        // isExternalStorageManager is not available there.
        if (requestCode == 1433 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                setScanning(true);
            } else {
                LOG4.debug("Manager external storage permission not granted");
                setScanning(false);
            }
        }
    }

    /**
     * 创建并初始化权限辅助工具
     * @param savedInstanceState 如果不是第一次创建，那么该参数不为空
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化权限辅助工具
        permissionHelper = new PermissionHelper(this, getScanType());
        permissionHelper.init();
    }

    /**
     * 释放资源
     */
    @Override
    public void onDestroy() {
        // The helper is released before the superclass teardown runs.
        permissionHelper.release();
        permissionHelper = null;
        super.onDestroy();
    }

    /**
     * 获取创建权限辅助工具所用的参数
     * @return 传给权限辅助工具的整数参数
     */
    public abstract int getScanType();

    /**
     * 申请/检查权限
     */
    public final void checkAndRequestPermissions() {
        // On Android 11 and later, storage access means all-files access, checked through
        // ScreenLauncher. Older versions check the two runtime permissions in STORAGE_PERMISSIONS.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (ScreenLauncher.hasStorageAccess(this)) {
                // 存储权限假如已授权，那么开始扫描工作
                setScanning(true);
            } else {
                // 存储权限假如未授权，那么尝试申请获得权限
                try {
                    // Request code 1433 sends the answer to onActivityResult. resetStartTime is
                    // called after each request path in this method.
                    AdRegistry.requestManageStoragePermission(this, 1433, true);
                    AdManager.getInstance().resetStartTime();
                } catch (Exception e) {
                    LOG4.error(null, e);
                    // If the request helper throws, the all-files-access settings screen is opened
                    // directly under the same code 1433, and a guide dialog is scheduled with
                    // launchDelayed.
                    startActivityForResult(new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION),
                            1433);
                    CommonGuideDialogActivity.launchDelayed(3, this);
                    AdManager.getInstance().resetStartTime();
                }
            }
        } else {
            // If both runtime permissions are already held, the scan starts at once. Otherwise the
            // result goes to a new ScanCallback, not to onActivityResult.
            if (permissionHelper.hasPermissions(STORAGE_PERMISSIONS)){
                // 存储权限假如已授权，那么开始扫描工作
                setScanning(true);
            } else {
                // 存储权限假如未授权，那么尝试申请获得权限
                permissionHelper.requestPermissions(STORAGE_PERMISSIONS, new ScanCallback(this), false, false);
                AdManager.getInstance().resetStartTime();
            }
        }
    }

    /**
     * 判断当前是否已获得存储权限
     * @return true表示已拥有存储权限，false表示尚未授权
     */
    public final boolean hasStoragePermission() {
        // Same version split as checkAndRequestPermissions, but it only reads the state and
        // requests nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return ScreenLauncher.hasStorageAccess(this);
        } else {
            return permissionHelper.hasPermissions(STORAGE_PERMISSIONS);
        }
    }

    /**
     * 扫描工作开始
     */
    public abstract void startScan();

    /**
     * 扫描工作中断
     */
    public abstract void onScanAborted();
}
