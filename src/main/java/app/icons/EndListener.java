/*
 * No-argument end callback, which BasePlaybackController implements as a no-op.
 */
package app.icons;

public interface EndListener {

    void onEnded();
}
