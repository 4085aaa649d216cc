/*
 * Click listener that, in mode 0, passes an image, its owner and the clicked view to wj_2.a, and
 * otherwise opens VideoPlayerActivity with a video path under the extra key vpa:path.
 */
package app.bridge;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.inmobi.media.ads.network.inmobiJson.model.Image;
import com.inmobi.media.wj_2;

import video.compress.data.CompressInfo;

import ora.lib.videocompress.model.VideoInfo;
import ora.lib.videocompress.ui.activity.VideoPlayerActivity;

public final class VideoClickListener implements View.OnClickListener {
    public final int mode;
    public final Object ref;
    public final Object vi;

    public VideoClickListener(int mode, Object ref, Object vi) {
        this.mode = mode;
        this.ref = ref;
        this.vi = vi;
    }

    public final void onClick(View view) {
        switch(this.mode) {
            case 0:
                wj_2.a((wj_2)this.ref, (Image)this.vi, view);
                break;
            default:
                CompressInfo compressInfo = (CompressInfo)this.ref;
                VideoInfo videoInfo = (VideoInfo)this.vi;
                Context context = view.getContext();
                // The compressed output is played when compress info exists and the original
                // otherwise: with compressInfo null, the path is videoInfo.data.
                String path = compressInfo == null ? videoInfo.data : compressInfo.outputPath;
                Intent intent = new Intent(context, VideoPlayerActivity.class);
                intent.putExtra("vpa:path", path);
                // The activity is started from the clicked view's context, and no intent flags are
                // added here.
                context.startActivity(intent);
        }

    }
}
