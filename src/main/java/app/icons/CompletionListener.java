/*
 * No-argument completion callback, which BasePlaybackController implements as a no-op.
 */
package app.icons;

public interface CompletionListener {
    void onCompletion();
}
