package app.ui.handlers;

/**
 * The video player of a native ad's media view as the handlers drive it: play() starts (or
 * resumes) playback once the view is on screen, refresh() redraws the controls for the current
 * player state.
 */
public interface VideoController {
    void play();

    void refresh();

    /** Whether playback was asked for (by a tap on the media view); play() honours it. */
    boolean getPlayRequested();

    void setPlayRequested(boolean playRequested);
}
