/*
 * Keeps one target object that each callback casts to the type it needs, so a wrong target type
 * throws ClassCastException. accept shows a list of locked apps on a disguise-lock presenter's
 * view, and get passes the target as an AdResponse to AdResponseAdProcessCallback.m.
 */
package io.bidmachine;

import java.util.List;

import contract.DisguiseLockView;
import utils.CollectionUtils;
import app.core.ThLogger;
import mvp.PresenterBase;
import ora.lib.applock.ui.presenter.DisguiseLockPresenter;

public final class s_2 implements gx.b_2, ry.b_2 {
    public final Object a;

    public s_2(Object target) {
        this.a = target;
    }

    @Override
    public void accept(Object o) {
        PresenterBase presenter = (DisguiseLockPresenter) this.a;
        List list = (List) o;
        ThLogger logger = DisguiseLockPresenter.logger;
        DisguiseLockView view = (DisguiseLockView) presenter.view;
        // A null view or an empty list leaves the view untouched.
        if (view != null && !CollectionUtils.isEmpty(list)) {
            view.showLockedApps(list);
        }
    }

    @Override
    public Object get() {
        return AdResponseAdProcessCallback.m(((AdResponse) this.a));
    }
}
