/*
 * No-argument readiness callback, which BasePlaybackController implements as a no-op.
 */
package app.icons;

public interface ReadyListener {

    void onReady();
}
