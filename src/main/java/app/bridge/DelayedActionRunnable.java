/*
 * Wraps four unrelated callbacks as one Runnable: a call into va_2, delivering a computed value to
 * a listener read through a reference, calling b_2.f with false, and releasing a player host.
 */
package app.bridge;

import com.google.android.exoplayer2.ui.b_2;
import com.inmobi.media.va_2;

import listeners.ListenerHolder;

import playerhost.PlayerHost;

import playertracking.PlayerTracker;

/**
 * Runs one of four actions, chosen by kind. The type of target depends on kind.
 */
public final class DelayedActionRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                va_2.b((va_2) this.target);
                return;
            case 1:
                ListenerHolder.ListenerRef listenerRef = (ListenerHolder.ListenerRef) this.target;
                // When the reference yields null, computeValue is never called, so nothing is
                // computed for a listener that is gone.
                ListenerHolder.Listener listener = listenerRef.listener.get();
                if (listener != null) {
                    listener.onResult(listenerRef.this$0.computeValue());
                    return;
                }
                return;
            case 2:
                ((b_2) this.target).f(false);
                return;
            default:
                // The player is reached through the tracker's holder and cast to PlayerHost; a
                // null player means there is nothing to release and the branch just returns.
                PlayerHost playerHost = (PlayerHost) ((PlayerTracker) this.target).holder.this$0.player;
                if (playerHost != null) {
                    playerHost.release();
                    return;
                }
                return;
        }
    }
}
