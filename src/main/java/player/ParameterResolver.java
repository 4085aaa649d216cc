package player;

import media.VideoSize;

/** Callbacks of the video player. */
public final class ParameterResolver {
    private ParameterResolver() {
    }

    /** Hears the size of the video being played once it is known or changes. */
    public interface Listener {
        void onVideoSizeChanged(VideoSize videoSize);
    }
}
