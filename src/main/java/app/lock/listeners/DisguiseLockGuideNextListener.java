/*
 * Handles the next button of the disguise lock guide: while the translation animation has started,
 * each click advances it; otherwise the click closes the guide.
 */
package app.lock.listeners;

import android.view.View;

import ora.lib.applock.ui.activity.DisguiseLockGuideActivity;
import ora.lib.common.ui.view.TranslationView;

public final class DisguiseLockGuideNextListener implements View.OnClickListener {
    public final DisguiseLockGuideActivity activity;

    @Override
    public final void onClick(View view) {
        TranslationView translationView = this.activity.translationView;
        // started is first set by the animate listener's first click, so before that click this
        // button finishes the activity.
        if (translationView.started) {
            translationView.advance();
        } else {
            this.activity.finish();
        }
    }

    public DisguiseLockGuideNextListener(DisguiseLockGuideActivity disguiseLockGuideActivity) {
        this.activity = disguiseLockGuideActivity;
    }
}
