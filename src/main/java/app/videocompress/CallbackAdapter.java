/*
 * Serves three callback roles with one object, each role casting the stored parent to the type it
 * needs. As a Task Continuation it runs the parent as a Runnable. As a refresh listener it reloads
 * a WebViewActivity's web view. As a value consumer it forwards an Integer progress value to a
 * Messenger. A role used with a parent of another type throws ClassCastException.
 */
package app.videocompress;

import android.os.Messenger;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.welvelix.common.ui.activity.WebViewActivity;

import functional.ValueConsumer;

import ora.lib.videocompress.service.VideoCompressService;

public final class CallbackAdapter implements ValueConsumer, SwipeRefreshLayout.OnRefreshListener, Continuation {

    public final Object parent;

    public CallbackAdapter(Object parent) {
        this.parent = parent;
    }

    @Override
    public Object then(Task task) {
        ((Runnable) parent).run();
        // Returns a completed task with a null result after running the parent. The incoming
        // task's outcome is not examined.
        return Tasks.forResult(null);
    }

    @Override
    public void onRefresh() {
        WebViewActivity activity = (WebViewActivity) parent;
        activity.webView.reload();
    }

    @Override
    public void accept(Object arg0) {
        Messenger messenger = (Messenger) parent;
        // The argument must be an Integer, or the cast throws.
        VideoCompressService.sendProgress(messenger, (Integer) arg0);
    }
}
