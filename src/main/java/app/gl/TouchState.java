/*
 * Mutable record of one pointer id, its x/y offsets and a position callback.
 */
package app.gl;

import videocompress.MultiCallback;

public final class TouchState {
    public int pointerId;
    public float offsetX, offsetY;

    public MultiCallback position;
}
