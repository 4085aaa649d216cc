/*
 * Log message for the third quartile. get() turns progress 76 into "Video at third quartile: 76%".
 */
package app.ui.handlers;

import callback.Callback;

public final class VideoThirdQuartileMessage implements Callback {

    public final int progress;

    public VideoThirdQuartileMessage(int progress) {
        this.progress = progress;
    }

    @Override // callback.Callback
    public final Object get() {
        return "Video at third quartile: " + this.progress + "%";
    }
}
