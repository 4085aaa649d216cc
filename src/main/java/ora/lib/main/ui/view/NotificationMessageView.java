/*
 * Container for the notification side message. SideMessageView inflates its layout, fills the bell
 * and dot fields, assigns animatorSet and sets animating. stopAnimation undoes this by cancelling
 * and dropping the set and clearing the flag.
 */
package ora.lib.main.ui.view;

import android.animation.AnimatorSet;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.core.ThLogger;

public final class NotificationMessageView extends FrameLayout
{
    public static final ThLogger LOG;
    public AnimatorSet animatorSet;
    public ImageView bellIcon;
    public ImageView bottomDot;
    public ImageView redDot;
    public SideMessageView.MessageActionListener callback;
    public boolean animating;
    
    public final void stopAnimation() {
        NotificationMessageView.LOG.debug("stopAnimation");
        if (this.animatorSet != null) {
            // Listeners are removed first, so cancelling does not notify the
            // AnimationEndRestartListener that SideMessageView attaches.
            this.animatorSet.removeAllListeners();
            this.animatorSet.cancel();
            this.animatorSet = null;
        }
        this.animating = false;
    }
    
    public void setCallback(final SideMessageView.MessageActionListener callback) {
        // Holds the shared listener passed in by SideMessageView.
        this.callback = callback;
    }
    
    public NotificationMessageView(final Context context) {
        super(context);
    }
    
    static {
        LOG = new ThLogger(NotificationMessageView.class.getSimpleName());
    }
}
