package applist;

import com.github.chrisbanes.photoview.OnScaleChangedListener;

import ui.media.PhotoViewFragment;

/**
 * Listener of several screens, chosen by kind. Kind 4: a pinch zoom on a photo of the photo viewer
 * (target: its PhotoViewFragment.PhotoViewHolder) hides the viewer's title and bottom bars while
 * they are showing, so the zoomed photo is seen whole.
 */
public final class AppListPresenter implements OnScaleChangedListener {
    public final Object target;
    public final int kind;

    public AppListPresenter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onScaleChange(float scaleFactor, float focusX, float focusY) {
        if (kind == 4) {
            PhotoViewFragment fragment = ((PhotoViewFragment.PhotoViewHolder) target).photoFragment;
            if (fragment.titleBar != null && fragment.titleBar.getAlpha() > 0f) {
                fragment.hideOverlays();
            }
        }
    }
}
