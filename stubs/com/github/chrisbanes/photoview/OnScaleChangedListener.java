// Stand-in for PhotoView's (com.github.chrisbanes:PhotoView, not served) scale listener: told each time a pinch changes the zoom.
package com.github.chrisbanes.photoview;

public interface OnScaleChangedListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
