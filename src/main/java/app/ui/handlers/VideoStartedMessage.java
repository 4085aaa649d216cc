/*
 * Log message for the start of playback. get() turns progress 0 into "Video started: 0%".
 */
package app.ui.handlers;

import callback.Callback;

public final class VideoStartedMessage implements Callback {

    public final int progress;

    public VideoStartedMessage(int progress) {
        this.progress = progress;
    }

    @Override // callback.Callback
    public final Object get() {
        return "Video started: " + this.progress + "%";
    }
}
