package com.applovin.impl.sdk.utils;

import android.os.Message;

import java.util.ArrayList;

import app.browser.TabPreferences;
import contract.WebBrowserView;
import ora.lib.oblebex.ui.presenter.WebBrowserPresenter;

/**
 * Main-thread step of the secure browser's main presenter, chosen by kind. Kind 1 shows the tabs
 * (after one was opened by a page) with the page's message for the new tab's web view.
 */
public final class c_2 implements Runnable {
    public final WebBrowserPresenter presenter;
    public final ArrayList tabs;
    public final Message message;
    public final int kind;

    public c_2(WebBrowserPresenter presenter, ArrayList tabs, Message message, int kind) {
        this.presenter = presenter;
        this.tabs = tabs;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        WebBrowserView view = (WebBrowserView) presenter.view;
        if (view != null) {
            view.showTabs(tabs, TabPreferences.getCurrentTabId(presenter.activityDelegate.context), message);
        }
    }
}
