package assets;

import android.net.Uri;

/**
 * Loads the video asset of a native ad for its media view; the outcome goes to a
 * {@link LoadListener}: the Uri of the loaded file, or a failure.
 */
public class AdPresenter {

    public interface LoadListener {
        void onVideoLoaded(AdPresenter presenter, Uri uri);

        void onVideoLoadFailed(AdPresenter presenter);
    }
}
