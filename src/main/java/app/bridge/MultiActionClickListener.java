/*
 * Picks one of three click actions by kind: passing the view and a function to Ug.a, closing the
 * video player, or asking the system to uninstall the app flagged by a real-time scan and then
 * closing that alert.
 */
package app.bridge;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.inmobi.media.Ug;

import kotlin.jvm.functions.Function1;

import app.core.ThLogger;

import ora.lib.antivirus.ui.activity.RealtimeVirusDetectedActivity;
import ora.lib.videocompress.ui.activity.VideoPlayerActivity;

/**
 * Chooses the click action by kind. target must match that kind's type.
 */
public final class MultiActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public MultiActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                Ug.a((Function1) obj, view);
                return;
            case 1:
                Activity videoPlayerActivity = (VideoPlayerActivity) obj;
                videoPlayerActivity.finish();
                return;
            default:
                RealtimeVirusDetectedActivity realtimeVirusDetectedActivity = (RealtimeVirusDetectedActivity) obj;
                ThLogger thLogger = RealtimeVirusDetectedActivity.logger;
                // ACTION_DELETE takes the app to remove from a package: scheme URI built from the
                // detected package name.
                Uri uri = Uri.parse("package:" + realtimeVirusDetectedActivity.scanResult.packageName);
                realtimeVirusDetectedActivity.startActivity(new Intent("android.intent.action.DELETE", uri));
                // finish runs right after startActivity without waiting for a result, so the alert
                // closes whether or not the user confirms the uninstall.
                realtimeVirusDetectedActivity.finish();
                return;
        }
    }
}
