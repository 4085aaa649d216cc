package clipboardhistory;

/** Clipboard manager: the stored clip history. Only its log tag is registered at app start (MainApplication); nothing else uses it. */
public final class ClipboardHistoryStore {
}
