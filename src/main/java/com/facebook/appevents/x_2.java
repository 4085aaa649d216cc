package com.facebook.appevents;

import app.rx.functions.Consumer;
import ora.lib.oblebex.ui.presenter.WebBrowserEditUrlPresenter;

/** The address editor's suggestions failed: logs the error (the list stays as it was). */
public final class x_2 implements Consumer<Throwable> {
    @Override
    public void accept(Throwable error) {
        WebBrowserEditUrlPresenter.logger.error("Fail to load history suggestions", error);
    }
}
