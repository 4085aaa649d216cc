/*
 * Presenter for the tab management screen. bindView stores the TabController for the view's
 * context. Every tab action (clear all, close one, show detail, refresh, reset) is queued as a
 * task on BackgroundExecutor. onStart is the exception: it posts its sj_2 runnable to the
 * main-thread handler, so that runnable runs on a later pass of the main loop, after onStart has
 * returned.
 */
package ora.lib.oblebex.ui.presenter;

import browsercontract.ManageTabPresenter;
import browsercontract.ManageTabView;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.browser.TabController;
import app.core.BackgroundExecutor;
import app.oblebex.task.ManageTabDispatchTask;
import app.oblebex.task.ManageTabTask;

import com.applovin.impl.mediation.ads.q_2;
import com.facebook.internal.i_2;
import com.facebook.internal.m_2;
import com.ironsource.sj_2;

import mvp.PresenterBase;

import mvpview.BaseView;

import browsermodel.TabInfo;

public class WebBrowserManageTabPresenter extends PresenterBase implements ManageTabPresenter {
    public TabController tabStore;
    public final Handler mainHandler;

    public WebBrowserManageTabPresenter() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void bindView(BaseView baseView) {
        ManageTabView view = (ManageTabView) baseView;
        Context context = view.getContext();
        this.tabStore = TabController.getInstance(context);
    }

    @Override
    public void clearAllTabs() {
        BackgroundExecutor.executor.execute(new i_2(this, 2));
    }

    @Override
    public void closeTab(long tabId) {
        // The tab is identified only by its id, which is captured into the task.
        BackgroundExecutor.executor.execute(new ManageTabTask(this, tabId));
    }

    @Override
    public void onTabDetailRequested(TabInfo tab) {
        BackgroundExecutor.executor.execute(new q_2(2, this, tab));
    }

    @Override
    public void onStart() {
        Runnable refreshTask = new sj_2(this, 1);
        mainHandler.post(refreshTask);
    }

    @Override
    public void refreshTabs() {
        BackgroundExecutor.executor.execute(new ManageTabDispatchTask(this, 0));
    }

    @Override
    public void resetTabs() {
        BackgroundExecutor.executor.execute(new m_2(this, 2));
    }
}
