package io.bidmachine;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.home.HomeFragment;
import ora.lib.widget.activity.WidgetFunctionActivity;

/**
 * A shrunk class with several users, told apart by what it holds. As a click listener it holds the
 * home tab ({@link HomeFragment}): its title bar "widget" button opens the widgets screen. (The app
 * lock's DisguiseLockPresenter also makes one over itself as its disguise-state source.)
 */
public final class b0_2 implements View.OnClickListener, oy.d_2 {
    public final Object a;

    public b0_2(Object a) {
        this.a = a;
    }

    @Override
    public void onClick(View view) {
        Context context = ((HomeFragment) a).getContext();
        if (context == null) {
            return;
        }
        context.startActivity(new Intent(context, WidgetFunctionActivity.class));
    }

    /** As the disguise-state source: emits the stored disguise apps of the presenter. */
    @Override
    public void a(wy.b_2.a_2 emitter) {
        new workers.DisguiseLoadSource((ora.lib.applock.ui.presenter.DisguiseLockPresenter) a).a(emitter);
    }

}
