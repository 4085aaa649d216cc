package clipboard;

/** Clipboard manager: reads the system clipboard. Only its log tag is registered at app start (MainApplication); nothing else uses it. */
public final class ClipboardHelper {
}
