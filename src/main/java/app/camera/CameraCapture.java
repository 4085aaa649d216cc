package app.camera;

/** App Lock break-in alert: takes the intruder photo. Only its log tag is registered at app start (MainApplication); nothing else uses it. */
public final class CameraCapture {
}
