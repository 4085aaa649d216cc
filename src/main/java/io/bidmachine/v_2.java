/*
 * Keeps one target shared by three callbacks. apply maps an update count to the disguised apps
 * list. get forwards an ex.a_2 to AdResponseAdProcessCallback.k. invoke hands a playback info's f
 * to a listener's onPlayerError.
 */
package io.bidmachine;

import java.util.ArrayList;

import app.core.ThLogger;
import ora.lib.applock.ui.presenter.DisguiseLockPresenter;

public final class v_2 implements gx.b_2, ry.c_2, r4.l.a_2 {
    public final Object a;

    public v_2(Object target) {
        this.a = target;
    }

    @Override
    public Object apply(Object o) {
        Object lockedApps;
        DisguiseLockPresenter disguiseLockPresenter = (DisguiseLockPresenter) this.a;
        Integer count = (Integer) o;
        ThLogger logger = DisguiseLockPresenter.logger;
        // A count of zero or less skips the lookup. For example, 0 updated rows yields a new empty
        // list, while 3 rows returns prefsHelper.getDisguiseApps().
        if (count.intValue() > 0) {
            lockedApps = disguiseLockPresenter.prefsHelper.getDisguiseApps();
        } else {
            lockedApps = new ArrayList<>();
        }
        return lockedApps;
    }

    @Override
    public Object get() {
        return AdResponseAdProcessCallback.k(((ex.a_2) this.a));
    }

    @Override
    public void invoke(Object o) {
        x4.t0_2 playbackInfo = (x4.t0_2) this.a;
        o4.u_2.c_2 listener = (o4.u_2.c_2) o;
        int ignored = x4.y_2.e0;
        listener.onPlayerError(playbackInfo.f);
    }
}
