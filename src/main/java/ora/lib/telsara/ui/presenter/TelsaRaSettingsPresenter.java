/*
 * Presenter for the settings screen. loadSettings shows the loading state and queues a
 * QueryRunnable that holds this presenter and the view. toggleInterceptType flips one app's
 * intercept type and writes it to the notification_clean_config table, matched by package name.
 * Both methods return without doing anything when no view is attached.
 */
package ora.lib.telsara.ui.presenter;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.Looper;

import b90.TelsaRaSettingsContract;
import b90.TelsaRaSettingsView;

import app.runnables.QueryRunnable;

import mvp.PresenterBase;

import app.core.BackgroundExecutor;
import app.core.ThLogger;

import v80.TelsaRaDatabase;

import notificationconfig.AppNotificationConfig;

public class TelsaRaSettingsPresenter extends PresenterBase<TelsaRaSettingsView> implements TelsaRaSettingsContract {

    public static final ThLogger LOG = ThLogger.forClass(TelsaRaSettingsPresenter.class);
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void loadSettings() {
        TelsaRaSettingsView view = this.view;
        if (view == null) {
            return;
        }
        view.showLoading();
        LOG.debug("==> load Settings");
        BackgroundExecutor.executor.execute(new QueryRunnable(0, this, view));
    }

    @Override
    public void toggleInterceptType(AppNotificationConfig config) {
        TelsaRaSettingsView view = this.view;
        if (view == null) {
            return;
        }
        // Any value other than 0 becomes 0, for example 0 to 1, 1 to 0 and 2 to 0. The in-memory
        // config changes even if the update below matches no row.
        config.interceptType = config.interceptType == 0 ? 1 : 0;
        Context context = view.getContext();
        SQLiteOpenHelper databaseHelper = TelsaRaDatabase.getHelper(context);
        context.getApplicationContext();
        ContentValues contentValues = new ContentValues();
        contentValues.put("intercept_type", config.interceptType);
        // This write runs on the calling thread, not the background executor; the return value is
        // the number of rows changed, so 0 means no row had this package name.
        int update = databaseHelper.getWritableDatabase().update("notification_clean_config", contentValues, "package_name=?", new String[]{config.packageName});
        if (update > 0) {
            LOG.debug("=> update Config success");
        } else {
            LOG.debug("=> update Config failed");
        }
    }
}
