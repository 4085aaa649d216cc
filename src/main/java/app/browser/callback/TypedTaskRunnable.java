/*
 * Runnable that dispatches on taskType to one of four actions on an untyped target. Type 0 passes
 * null to a ResultConsumer, and type 1 flushes the CookieManager. Type 2 calls hi_2.a on the
 * target. Any other type marks the presenter's task running and hands display to a
 * TypedCallbackRunnable.
 */
package app.browser.callback;

import android.webkit.CookieManager;

import app.core.ThLogger;

import com.inmobi.media.hi_2;

import ora.lib.mireria.ui.presenter.PrepareScanJunkPresenter;
import ora.lib.oblebex.ui.view.TabWebView;

import webtab.ResultConsumer;

public final class TypedTaskRunnable implements Runnable {
    public final int taskType;
    public final Object target;

    public TypedTaskRunnable(Object target, int taskType) {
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
            case 1: {
                ((CookieManager) target).flush();
                break;
            }
            case 2: {
                hi_2.a(((hi_2) target));
                break;
            }
            default: {
                PrepareScanJunkPresenter presenter = ((PrepareScanJunkPresenter) target);
                presenter.task.setRunning(true);
                // Posting to the presenter's handler moves the display step onto that handler's
                // thread. Type 1 takes the non-zero branch there, which shows the task.
                presenter.handler.post(new TypedCallbackRunnable(presenter, 1));
                break;
            }
        }
    }
}
