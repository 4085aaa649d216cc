/*
 * Runnable whose mode picks between forwarding its three stored objects to ja_2.a and queuing a
 * runnable with its callback on an AdPresenter's executor.
 */
package app.bridge;

import android.content.Context;

import com.inmobi.media.g1_2;
import com.inmobi.media.ja_2;
import com.ironsource.gh_2;

import ads.AdPresenter;
import ads.TaskCallback;

public final class ExecutorRunnable implements Runnable {
    public final int mode;
    public final Object executor;
    public final Object task;
    public final Object listener;

    public ExecutorRunnable(Object executor, Object task, Object listener, int mode) {
        this.mode = mode;
        this.executor = executor;
        this.task = task;
        this.listener = listener;
    }

    public final void run() {
        switch (this.mode) {
            case 0: {
                ja_2.a((ja_2) this.executor, (g1_2) this.task, (Context) this.listener);
                break;
            }
            default: {
                AdPresenter presenter = (AdPresenter) this.executor;
                Runnable runnable = (Runnable) this.task;
                TaskCallback callback = (TaskCallback) this.listener;
                // The task is not run here; it is passed with its callback and the value 1 to a
                // new gh_2 that is queued on the presenter's executor, and run returns without
                // waiting.
                presenter.executor.execute(new gh_2(1, runnable, callback));
            }
        }
    }
}
