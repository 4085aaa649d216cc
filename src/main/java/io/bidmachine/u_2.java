/*
 * Keeps one target shared by three callbacks. a(emitter) marks every locked_app row as
 * disguise-locked and emits the number of updated rows. get forwards an AdResponse to
 * AdResponseAdProcessCallback.n. invoke hands a playback info's field f to a listener's
 * onPlayerErrorChanged.
 */
package io.bidmachine;

import android.content.ContentValues;

import app.db.DatabaseHolder;
import app.applock.AppLockManager;
import ora.lib.applock.config.ConfigChangeController;
import ora.lib.applock.ui.presenter.DisguiseLockPresenter;

public final class u_2 implements gx.b_2, oy.d_2, r4.l.a_2 {
    public final Object a;

    public u_2(Object target) {
        this.a = target;
    }

    @Override
    public void a(wy.b_2.a_2 emitter) {
        AppLockManager lock = ((DisguiseLockPresenter) this.a).prefsHelper;
        DatabaseHolder databaseHolder = lock.databaseHolder;
        databaseHolder.getClass();
        ContentValues contentValues = new ContentValues();
        contentValues.put("disguise_lock", 1);
        // A null where clause updates all rows, so the count equals the number of locked apps, and
        // 0 when there are none.
        int update = databaseHolder.helper.getWritableDatabase().update("locked_app", contentValues, (String) null, (String[]) null);
        // Config change 13 is sent only when at least one row changed.
        if (update > 0) {
            ConfigChangeController.sendConfigChanged(13, lock.context);
        }
        DisguiseLockPresenter.logger.debug("Disguise lock apps, succeed count: " + update);
        emitter.e(update);
        emitter.d();
    }

    @Override
    public Object get() {
        return AdResponseAdProcessCallback.n(((AdResponse) this.a));
    }

    @Override
    public void invoke(Object o) {
        x4.t0_2 playbackInfo = (x4.t0_2) this.a;
        o4.u_2.c_2 listener = (o4.u_2.c_2) o;
        int ignored = x4.y_2.e0;
        listener.onPlayerErrorChanged(playbackInfo.f);
    }
}
