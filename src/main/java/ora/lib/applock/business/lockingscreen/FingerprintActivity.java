package ora.lib.applock.business.lockingscreen;

/** App Lock: fingerprint unlock screen. Only its log tag is registered at app start (MainApplication); nothing else uses it. */
public final class FingerprintActivity {
}
