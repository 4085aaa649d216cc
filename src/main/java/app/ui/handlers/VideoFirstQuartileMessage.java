/*
 * Log message for the first quartile. get() formats it on each call, so progress 26 yields "Video
 * at first quartile: 26%".
 */
package app.ui.handlers;

import callback.Callback;

public final class VideoFirstQuartileMessage implements Callback {

    public final int progress;

    public VideoFirstQuartileMessage(int progress) {
        this.progress = progress;
    }

    @Override // callback.Callback
    public final Object get() {
        return "Video at first quartile: " + this.progress + "%";
    }
}
