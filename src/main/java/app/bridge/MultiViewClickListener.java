/*
 * Dispatches clicks among five actions by kind: passing the view and a function to Ug.d, toggling
 * the video player's control bars and system UI, or finishing one of three screens.
 */
package app.bridge;

import android.app.Activity;
import android.view.View;

import com.inmobi.media.Ug;

import kotlin.jvm.functions.Function1;

import app.core.ThLogger;

import ora.lib.antivirus.ui.activity.VirusPatternUpdateActivity;
import ora.lib.applock.ui.activity.BreakInAlertListActivity;
import ora.lib.mireria.ui.activity.PrepareScanJunkActivity;
import ora.lib.videocompress.ui.activity.VideoPlayerActivity;

/**
 * Chooses the click action by kind. target must match that kind's type.
 */
public final class MultiViewClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public MultiViewClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                Ug.d((Function1) obj, view);
                return;
            case 1:
                VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) obj;
                // Any alpha above 0 counts as shown, even mid-fade, so this click hides the bars;
                // only an alpha of exactly 0 brings them back.
                if (videoPlayerActivity.titleBar.getAlpha() > 0.0f) {
                    // Each bar fades out while sliding off its own edge by its measured height:
                    // the title bar upward, the bottom view downward.
                    videoPlayerActivity.titleBar.animate().alpha(0.0f).translationY(-videoPlayerActivity.titleBar.getMeasuredHeight()).start();
                    videoPlayerActivity.bottomView.animate().alpha(0.0f).translationY(videoPlayerActivity.bottomView.getMeasuredHeight()).start();
                    videoPlayerActivity.getWindow().getDecorView().setSystemUiVisibility(5894);
                    return;
                }
                // Resetting translation to 0 returns both bars to the positions the layout gave
                // them.
                videoPlayerActivity.titleBar.animate().alpha(1.0f).translationY(0.0f).start();
                videoPlayerActivity.bottomView.animate().alpha(1.0f).translationY(0.0f).start();
                videoPlayerActivity.getWindow().getDecorView().setSystemUiVisibility(5888);
                return;
            case 2:
                VirusPatternUpdateActivity virusPatternUpdateActivity = (VirusPatternUpdateActivity) obj;
                virusPatternUpdateActivity.finish();
                return;
            case 3:
                Activity breakInAlertListActivity = (BreakInAlertListActivity) obj;
                ThLogger thLogger = BreakInAlertListActivity.LOG;
                breakInAlertListActivity.finish();
                return;
            // Kind 4 and any value not matched above finish the junk-scan preparation screen, so
            // its target must be a PrepareScanJunkActivity.
            default:
                Activity prepareScanJunkActivity = (PrepareScanJunkActivity) obj;
                ThLogger thLogger2 = PrepareScanJunkActivity.LOG;
                prepareScanJunkActivity.finish();
                return;
        }
    }
}
