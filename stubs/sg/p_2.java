// Stand-in for media3 UI's player control layout manager under its shrunk name (sg.p_2, inside an ad SDK's player; nothing in the app builds one): the animators and the hide-timer reset that the app's merged click listeners run.
package sg;

import android.animation.ValueAnimator;

public class p_2 {
    /** Shows the controls. */
    public final ValueAnimator m = ValueAnimator.ofFloat(0f, 1f);
    /** Shows the overflow buttons. */
    public final ValueAnimator q = ValueAnimator.ofFloat(0f, 1f);
    /** Hides the overflow buttons. */
    public final ValueAnimator r = ValueAnimator.ofFloat(1f, 0f);

    /** Restarts the timer that hides the controls. */
    public void g() {
    }
}
