package ora.lib.appmanager.ui.presenter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import antivirus.security.clean.master.battery.ora.R;
import app.core.BackgroundExecutor;
import app.task.BackgroundTask;
import backupstore.AppLockPolicy;
import backupui.BackupView;
import mvp.PresenterBase;
import permission.PermissionHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter of the APK backup screen: reads the backup folder (BackgroundTask kind 0 parses each
 * APK and splits them into installed / not installed; the groups come back on {@link #handler}),
 * and deletes a backup (DeleteFileTask), then reads the folder again.
 */
public class AppBackupManagerPresenter extends PresenterBase<BackupView> {
    public static final String[] STORAGE_PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Asks the storage permissions below API 30; made when the screen binds. */
    public PermissionHelper permissionHelper;
    /** The bound screen (the same as view), or null. */
    public BackupView mView;

    @Override
    public void onTakeView(BackupView view) {
        mView = view;
        permissionHelper = new PermissionHelper((Activity) view.getContext(), R.string.title_backup_manager);
        permissionHelper.register();
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onDropView() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        if (permissionHelper != null) {
            permissionHelper.unregister();
        }
        handler.removeCallbacksAndMessages(null);
        mView = null;
    }

    /** Reads the backup folder; the screen gets showApkList. */
    public void loadBackupApks() {
        BackupView backupView = view;
        if (backupView == null) {
            return;
        }
        BackgroundExecutor.executor.execute(new BackgroundTask(this,
                AppLockPolicy.getInstance(backupView.getContext()), backupView, 0));
    }

    public void refresh() {
        loadBackupApks();
    }

    /** An installed backup moves from "not installed" to "installed": the folder is read again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApkInstalledEvent(AppLockPolicy.ApkInstalledEvent event) {
        refresh();
    }
}
