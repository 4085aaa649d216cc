/*
 * Animator listener that, when its animation ends, logs a debug line and passes the view to that
 * view's TaskCompleteListener, if one is set.
 */
package ora.lib.main.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class TaskCompleteAnimListener extends AnimatorListenerAdapter
{
    public final TaskCompleteAnimView view;
    
    public TaskCompleteAnimListener(final TaskCompleteAnimView view) {
        this.view = view;
    }
    
    public final void onAnimationEnd(final Animator animator) {
        TaskCompleteAnimView.LOG.debug("tick animation end");
        final TaskCompleteAnimView view = this.view;
        // The listener is read when the animation ends, so a listener set after the animation
        // started still receives the call.
        final TaskCompleteAnimView.TaskCompleteListener listener = view.listener;
        if (listener != null) {
            listener.onTaskComplete(view);
        }
    }
}
