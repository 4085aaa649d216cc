/*
 * Routes compression messages from a Handler to the presenter's view: a start message, progress
 * updates and two result messages. The presenter's isCompressing flag is set on start and cleared
 * on either result. Each result gets the presenter's current videoInfo before the view shows it.
 */
package app.videocompress.ui2;

import android.os.Handler;
import android.os.Message;

import java.text.SimpleDateFormat;

import ora.lib.videocompress.ui.presenter.VideoCompressingPresenter;

import videocompress.ui.view.VideoCompressMainView;

import video.compress.data.CompressInfo;

public final class CompressMessageCallback implements Handler.Callback {
    public final VideoCompressingPresenter presenter;

    public CompressMessageCallback(VideoCompressingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final boolean handleMessage(Message message) {
        SimpleDateFormat simpleDateFormat = VideoCompressingPresenter.DATE_FORMAT;
        VideoCompressingPresenter presenter = this.presenter;
        VideoCompressMainView videoCompressMainView = presenter.view;
        // With no view attached the message is left unhandled. Returning false lets the Handler's
        // own handleMessage run.
        if (videoCompressMainView == null) {
            return false;
        }

        int what = message.what;
        // Code 3 starts a run: the flag is raised and the view shows the video being compressed.
        if (what == 3) {
            presenter.isCompressing = true;
            videoCompressMainView.showVideoDetail(presenter.videoInfo);
            return true;
        }

        if (what == 4) {
            // Progress arrives as an int under compress_progress in the message's data bundle.
            int progress = message.getData().getInt("compress_progress");
            videoCompressMainView.updateVideoItem(presenter.videoInfo, progress);
            return true;
        }

        // Codes 5 and 6 take the same steps: clear the flag, read the serialized CompressInfo,
        // attach videoInfo and show the confirm view.
        if (what == 5) {
            presenter.isCompressing = false;
            CompressInfo result = (CompressInfo) message.getData().getSerializable("compress_result");
            result.videoInfo = presenter.videoInfo;
            videoCompressMainView.showCompressConfirm(result);
            return true;
        }

        // Any code outside 3 to 6 is not handled.
        if (what != 6) {
            return false;
        }

        presenter.isCompressing = false;
        CompressInfo result = (CompressInfo) message.getData().getSerializable("compress_result");
        result.videoInfo = presenter.videoInfo;
        videoCompressMainView.showCompressConfirm(result);
        return true;
    }
}
