// Part of the stand-in for MPAndroidChart (not served): maps values of one axis to pixels of the content area (Transformer).
package xd;

public class f_2 {
    public final h_2 viewPort;
    public float xMin;
    public float xRange = 1f;
    public float yMin;
    public float yRange = 1f;
    private float scaleX = 1f;
    private float scaleY = 1f;

    public f_2(h_2 viewPort) {
        this.viewPort = viewPort;
    }

    /** Sets the value ranges and updates the scale. */
    public void prepare(float xMin, float xRange, float yMin, float yRange) {
        this.xMin = xMin;
        this.xRange = xRange == 0f ? 1f : xRange;
        this.yMin = yMin;
        this.yRange = yRange == 0f ? 1f : yRange;
        updateMatrix();
    }

    /** Recomputes the scale from the current content area. */
    public void updateMatrix() {
        scaleX = viewPort.contentRect.width() / xRange;
        scaleY = viewPort.contentRect.height() / yRange;
    }

    public float pixelX(float x) {
        return viewPort.contentRect.left + (x - xMin) * scaleX;
    }

    public float pixelY(float y) {
        return viewPort.contentRect.bottom - (y - yMin) * scaleY;
    }
}
