package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

import android.view.View;

import app.oblebex.adapter.TabListAdapter;
import browsermodel.TabInfo;

/**
 * Click listener chosen by kind. Kind 2 (target: the tabs list, arg: a tab): a tap on a tab card
 * switches to that tab.
 */
public final class o_2 implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object arg;

    public o_2(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void onClick(View view) {
        TabListAdapter adapter = (TabListAdapter) target;
        adapter.activity.presenterDelegate.getPresenter().closeTab(((TabInfo) arg).id);
    }
}
