package clipboardstore;

/** Clipboard manager: the clip database access. Only its log tag is registered at app start (MainApplication); nothing else uses it. */
public final class ClipboardStore {
}
