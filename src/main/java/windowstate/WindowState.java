package windowstate;

/** Whether a view's window is currently visible, as its visibility listener last reported. */
public class WindowState {
    public volatile boolean visible;
    public volatile int lastVisibility = -1;

    public void onVisibilityChanged(int visibility) {
        lastVisibility = visibility;
        visible = visibility == android.view.View.VISIBLE;
    }
}
