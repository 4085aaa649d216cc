/*
 * Dispatches a view click to one of three actions picked by the kind fixed at construction:
 * passing the view and a function to Ug.c, replaying a video from its start, or closing a
 * developer screen.
 */
package app.bridge;

import android.app.Activity;
import android.view.View;

import com.inmobi.media.Ug;

import kotlin.jvm.functions.Function1;

import ora.lib.mireria.ui.activity.MireRiaDeveloperActivity;
import ora.lib.videocompress.ui.activity.VideoPlayerActivity;

/**
 * Chooses the click action by kind. target must match that kind's type.
 */
public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Cast to the kind's type only when clicked, so a mismatched target fails with
     * ClassCastException at click time, not at construction.
     */
    public final Object target;
    public final int kind;

    public ActivityClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                Ug.c((Function1) obj, view);
                return;
            case 1:
                VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) obj;
                // Seeking to 0 before enabling playWhenReady makes playback restart from the
                // beginning.
                videoPlayerActivity.player.seekTo(0L);
                videoPlayerActivity.player.setPlayWhenReady(true);
                return;
            // Any kind other than 0 or 1 lands here.
            default:
                Activity mireRiaDeveloperActivity = (MireRiaDeveloperActivity) obj;
                mireRiaDeveloperActivity.finish();
                return;
        }
    }
}
