/*
 * Click listener whose integer code picks the host screen and the action. Code 0 opens the
 * compress preview for the selected videos, code 1 passes the selected screenshots in a recycle
 * bin to its presenter, and any other code finishes the activity. The stored activity is cast to
 * the type its code expects.
 */
package app.videocompress.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import ora.lib.common.ui.activity.AppBaseActivity;
import ora.lib.calvovia.ui.activity.ScreenshotRecycleBinActivity;
import ora.lib.videocompress.ui.activity.VideoCompressMainActivity;
import ora.lib.videocompress.ui.activity.VideoCompressPreviewActivity;
import ora.lib.whatsappcleaner.ui.activity.RecycledFilePreviewActivity;

public final class VideoListClickListener implements View.OnClickListener {
    public final int actionType;
    public final AppBaseActivity activity;

    public VideoListClickListener(AppBaseActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int actionType = this.actionType;
        AppBaseActivity activity = this.activity;
        switch (actionType) {
            case 0:
                Stream videoStream = ((VideoCompressMainActivity) activity).selectedVideos.stream();
                // Only the ids travel in the intent; for example, three selected videos become a
                // list of three ids.
                List videoList = (List) videoStream.map(new VideoIdMapper()).collect(Collectors.toList());
                Intent intent = new Intent(activity, VideoCompressPreviewActivity.class);
                // Wrapping the ids in an ArrayList lets putExtra store them as a Serializable list
                // under the key "vlpa:video_list".
                intent.putExtra("vlpa:video_list", new ArrayList(videoList));
                ((VideoCompressMainActivity) activity).startActivityForResult(intent, 273);
                break;
            case 1:
                String requestId = ScreenshotRecycleBinActivity.deleteRequestId;
                ((ScreenshotRecycleBinActivity)activity).presenterHolder.getPresenter().processSelected(((ScreenshotRecycleBinActivity)activity).adapter.getSelectedItems());
                break;
            default:
                int value = RecycledFilePreviewActivity.INVALID_VALUE;
                ((Activity)activity).finish();
                break;
        }
    }
}
