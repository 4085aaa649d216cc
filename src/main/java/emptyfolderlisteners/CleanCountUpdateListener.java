package emptyfolderlisteners;

import android.animation.ValueAnimator;

import ora.lib.emptyfolder.ui.activity.CleanEmptyFolderActivity;

/** Counts the cleaned folders up on screen while the clean animation runs. */
public final class CleanCountUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CleanEmptyFolderActivity activity;

    public CleanCountUpdateListener(CleanEmptyFolderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        activity.cleanedCountText.setText(String.valueOf(animation.getAnimatedValue()));
    }
}
