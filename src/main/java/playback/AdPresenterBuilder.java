/*
 * Creates players: the Builder keeps a context and each build() returns a new AdPresenter, whose
 * constructor is package-private.
 */
package playback;

import android.content.Context;

/** Makes the video player. */
public final class AdPresenterBuilder {
    private AdPresenterBuilder() {
    }

    public static final class Builder {
        public final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public AdPresenter build() {
            return new AdPresenter(context);
        }
    }
}
