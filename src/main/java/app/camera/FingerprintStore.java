package app.camera;

/** App Lock: fingerprint state. Only its log tag is registered at app start (MainApplication); nothing else uses it. */
public final class FingerprintStore {
}
