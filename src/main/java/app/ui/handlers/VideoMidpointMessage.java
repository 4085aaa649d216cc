/*
 * Log message for the midpoint. get() turns progress 51 into "Video at midpoint: 51%".
 */
package app.ui.handlers;

import callback.Callback;

public final class VideoMidpointMessage implements Callback {

    public final int progress;

    public VideoMidpointMessage(int progress) {
        this.progress = progress;
    }

    @Override // callback.Callback
    public final Object get() {
        return "Video at midpoint: " + this.progress + "%";
    }
}
