package ad.layout;

/**
 * Where the hosted creative was laid out inside its host, in pixels; handed to the host's callback
 * as one frame event.
 */
public final class LayoutFrame {
    public final int left;
    public final int top;
    public final int width;
    public final int height;

    public LayoutFrame(int left, int top, int width, int height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }
}
