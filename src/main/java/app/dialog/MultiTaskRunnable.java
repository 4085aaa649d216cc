/*
 * A Runnable that carries a target and an argument and picks its action by type; each branch casts
 * both, so the pair must match the type. Type 0 marks the progress dialog done with the given
 * message and result state 1, then redraws it. Type 1 passes the Uri and ImageView to
 * ImageViewUtils.e. Types 2 to 4 hand target and argument to calls on their own classes. The
 * default branch cancels a future depending on a field of target.
 */
package app.dialog;

import android.net.Uri;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.google.common.util.concurrent.ListenableFuture;
import com.inmobi.media.W1;
import com.welvelix.common.ui.dialog.ProgressDialogFragment;

import java.util.concurrent.Future;

import kotlin.Unit;

import ug.f0_2;

public final class MultiTaskRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object argument;

    public MultiTaskRunnable(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0 -> {
                var dialog = (ProgressDialogFragment) this.target;
                String message = (String) this.argument;
                // All fields are set before refreshViews, so the redraw reads the final message
                // and state.
                dialog.done = true;
                dialog.params.message = message;
                dialog.resultState = 1;
                dialog.refreshViews();
            }
            case 1 -> {
                var imageView = (ImageView) this.target;
                var uri = (Uri) this.argument;
                ImageViewUtils.e(uri, imageView);
            }
            case 2 -> W1.a((W1) this.target,
                    (RelativeLayout) this.argument);
            case 3 -> {
                var holder = (jf.k_2) this.target;
                var item = (kf.e_2) this.argument;
                int ignored = f0_2.a;
                holder.b.player.r.K(item);
            }
            case 4 -> {
                var coroutine = (s00.f_2) this.target;
                var coroutineId = (s00.b_2) this.argument;
                coroutine.d(coroutineId, Unit.INSTANCE);
            }
            // The future is cancelled, with interruption allowed, only when cell.q.a is an
            // instance of f8.a_2.b_2; otherwise it is left running.
            default -> {
                var cell = (v7.f0_2) this.target;
                Future future = (ListenableFuture) this.argument;
                if (cell.q.a instanceof f8.a_2.b_2) {
                    future.cancel(true);
                }
            }
        }
    }
}
