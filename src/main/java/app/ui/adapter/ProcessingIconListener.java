/*
 * Animator listener that starts another one-second full turn of the progress icon each time a turn
 * ends. A processing init-engine row therefore spins until its listener is removed.
 */
package app.ui.adapter;

import android.animation.Animator;
import android.view.animation.LinearInterpolator;

public final class ProcessingIconListener implements Animator.AnimatorListener {
    /**
     * The holder whose progressView is re-animated; a recycled holder keeps this listener until a
     * bind clears it.
     */
    public final InitEngineAdapter.InitEngineViewHolder viewHolder;
    
    public ProcessingIconListener(final InitEngineAdapter.InitEngineViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }
    
    @Override
    public final void onAnimationCancel(final Animator animator) {
    }
    
    // Keeps the progress icon spinning after each full turn
    @Override
    public final void onAnimationEnd(final Animator animator) {
        this.viewHolder.progressView.animate().rotationBy(360).setDuration(1000L).setInterpolator(new LinearInterpolator()).start();
    }
    
    @Override
    public final void onAnimationRepeat(final Animator animator) {
    }
    
    @Override
    public final void onAnimationStart(final Animator animator) {
    }
}
