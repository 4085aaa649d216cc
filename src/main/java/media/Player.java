package media;

/** A media player: what is played and its transport controls. Positions are in milliseconds. */
public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    void setMediaSource(MediaSource source);

    void prepare();

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    int getPlaybackState();

    long getDuration();

    long getCurrentPosition();

    void seekTo(long positionMs);

    void release();

    /** Command 29: changing the track selection parameters. The platform player has no track choice. */
    default boolean isCommandAvailable(int command) {
        return false;
    }

    default player.TrackSelectionParameters getTrackSelectionParameters() {
        return player.TrackSelectionParameters.DEFAULT;
    }

    /** Ignored by a player without command 29. */
    default void setTrackSelectionParameters(player.TrackSelectionParameters parameters) {
    }
}
