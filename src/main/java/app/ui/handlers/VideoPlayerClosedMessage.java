/*
 * Log message for a closed player. get() reports the position and the finished flag, so 12000 and
 * false give "...position: 12000, finished: false".
 */
package app.ui.handlers;

import callback.Callback;

public final class VideoPlayerClosedMessage implements Callback {

    public final int position;

    public final boolean finished;

    public VideoPlayerClosedMessage(int position, boolean finished) {
        this.position = position;
        this.finished = finished;
    }

    @Override // callback.Callback
    public final Object get() {
        return "MediaView videoPlayerActivityClosed, position: " + this.position + ", finished: " + this.finished;
    }
}
