/*
 * Steps the disguise lock guide animation on each click: the first click starts the translation
 * view's first animator, and later clicks advance it.
 */
package app.lock.listeners;

import android.view.View;

import ora.lib.applock.ui.activity.DisguiseLockGuideActivity;
import ora.lib.common.ui.view.TranslationView;

public final class DisguiseLockGuideAnimateListener implements View.OnClickListener {
    public final DisguiseLockGuideActivity activity;

    @Override
    public final void onClick(View view) {
        int index = this.activity.translationView.currentIndex;
        // -1 means the guide animation has not started yet
        if (index == -1) {
            TranslationView translationView = this.activity.translationView;
            // Setting started and index 0 before running animator 0 sends later clicks to the
            // advance branch and lets the next-button listener see the animation as started.
            translationView.started = true;
            translationView.currentIndex = 0;
            translationView.animators.get(0).start();
        } else {
            this.activity.translationView.advance();
        }
    }

    public DisguiseLockGuideAnimateListener(DisguiseLockGuideActivity disguiseLockGuideActivity) {
        this.activity = disguiseLockGuideActivity;
    }
}
