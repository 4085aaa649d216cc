package mireria;

/** Junk cleaner (mireria): the last scan result. Only its log tag is registered at app start (MainApplication); nothing else uses it. */
public final class JunkScanResultHolder {
}
