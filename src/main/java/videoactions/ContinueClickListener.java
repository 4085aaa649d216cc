package videoactions;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import ora.lib.videocompress.model.VideoInfo;
import ora.lib.videocompress.ui.activity.VideoPlayerActivity;

/**
 * Click on a video of the video compress list (kind 2, and any other kind): plays the video in the
 * app's own player.
 */
public final class ContinueClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ContinueClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        VideoInfo video = (VideoInfo) target;
        Context context = view.getContext();
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra("vpa:path", video.data);
        context.startActivity(intent);
    }
}
