/*
 * Callback implementing four interfaces over one untyped field. Each entry point casts that field
 * to the type it needs, so an instance works only through the interface that matches what was
 * passed to the constructor. accept takes the list loaded for the disguise-lock presenter: it
 * marks disguise lock as set up and enabled and shows the items, or shows the empty state. invoke
 * passes a value read from the field to the argument's onTracksChanged, and e stores the
 * provider's result in the field's b_4 holder.
 */
package app.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.List;

import app.security.lock.AppLockController;
import contract.DisguiseLockView;
import app.util.ColorUtils;
import ora.lib.applock.ui.presenter.DisguiseLockPresenter;
import ora.security.ui.view.HomeFeaturesView;

import x4.t0_2;

public final class DisguiseLockDataListener
        implements HomeFeaturesView.FeatureListener, kl.a_2.a_3, ry.b_2, r4.l.a_2
{

    public final Object presenter;

    @Override
    public void invoke(Object o)
    {
        t0_2 playbackInfo = (t0_2)presenter;

        ((o4.u_2.c_2)o).onTracksChanged(playbackInfo.i.d);
    }

    @Override
    public void e(kl.b_2 provider)
    {

        mk.c_2 nativeComponentProxy = (mk.c_2)presenter;

        // Level 3 is Log.DEBUG, so the message is written only when that tag is loggable at debug
        // level.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        nativeComponentProxy.b_4.set((mk.a_2)provider.get());
    }

    public DisguiseLockDataListener(Object presenter)
    {
        this.presenter =
                presenter;
    }

    @Override
    public void accept(Object o)
    {
        DisguiseLockPresenter lockPresenter = (DisguiseLockPresenter)presenter;

        List list = (List)o;

        DisguiseLockView lockView = (DisguiseLockView)lockPresenter.view;

        // With a null view there is no screen to update, and the list is dropped.
        if (lockView == null) {
            return;
        }

        if (!ColorUtils.isNullOrEmpty(list)) {
            // The init flag and the enabled state are set only for a non-empty list, before the
            // items are shown.
            SharedPreferences sharedPreferences = lockView.getContext().getSharedPreferences("app_lock", Context.MODE_PRIVATE);

            SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
            if (editor != null) {
                editor.putBoolean("is_disguise_lock_inited", true);
                editor.apply();
            }

            AppLockController lockController = AppLockController.getInstance(lockView.getContext());

            lockController.setDisguiseLockEnabled(true);

            lockView.showDisguiseLockItems(list);
        }
        else
        {
            lockView.showNoDisguiseLockItems(list);

        }
    }
}
