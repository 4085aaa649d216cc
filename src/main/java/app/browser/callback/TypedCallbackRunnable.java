/*
 * Runnable that performs one of two follow-ups chosen by taskType. Type 0 reports a null result to
 * a ResultConsumer, as RestoreBackForwardRunnable posts on failure. Any other type shows the
 * presenter's task in its view.
 */
package app.browser.callback;

import app.core.ThLogger;

import app.contract2.TrafficDetailView;

import ora.lib.mireria.ui.presenter.PrepareScanJunkPresenter;
import ora.lib.oblebex.ui.view.TabWebView;

import webtab.ResultConsumer;

public final class TypedCallbackRunnable implements Runnable {
    /**
     * The target's type must match taskType, or run throws ClassCastException.
     */
    public final int taskType;
    public final Object target;

    public TypedCallbackRunnable(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void run() {
        int taskType = this.taskType;
        Object target = this.target;

        switch (taskType) {
            case 0: {
                ResultConsumer consumer = (ResultConsumer) target;
                ThLogger logger = TabWebView.log;
                consumer.accept(null);
                break;
            }
            default: {
                PrepareScanJunkPresenter presenter = (PrepareScanJunkPresenter) target;
                TrafficDetailView view = presenter.view;
                // A presenter without a view skips the display step.
                if (view != null) {
                    view.showDetail(presenter.task);
                }
                break;
            }
        }
    }
}
