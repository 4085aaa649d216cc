package com.welvelix.common.ui.mvp.view;

import android.content.Context;
import android.os.Bundle;

import com.welvelix.common.ui.activity.WithProgressDialogActivity;

import mvp.PresenterHolder;
import mvpview.BaseView;

/**
 * Activity with a presenter: the class named by the activity's RequiresPresenter annotation is
 * created and bound to the activity on create, started and stopped with it, and unbound and
 * ended on destroy. The holder is reachable under each of its field names.
 */
public abstract class PresentableBaseActivity<P> extends WithProgressDialogActivity implements BaseView {
    public final PresenterHolder<P> presenterHolder = new PresenterHolder<>(getClass());
    public final PresenterHolder<P> presenterDelegate = presenterHolder;
    public final PresenterHolder<P> mPresenterDelegate = presenterHolder;

    public P getPresenter() {
        return presenterHolder.getPresenter();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenterHolder.onCreate(this, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenterHolder.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenterHolder.onResume();
    }

    @Override
    public void onPause() {
        presenterHolder.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        presenterHolder.onStop();
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenterHolder.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        presenterHolder.onDestroy();
        super.onDestroy();
    }
}
