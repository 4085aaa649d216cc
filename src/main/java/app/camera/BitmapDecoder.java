package app.camera;

/**
 * Log tag of the camera picture decoding (the app lock's break-in photos): MainApplication
 * registers a tag for this class at start.
 */
public final class BitmapDecoder {
    private BitmapDecoder() {
    }
}
