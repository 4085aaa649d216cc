package emptyfolderui;

/** Empty folder cleaner: the list of found folders. Only its log tag is registered at app start (MainApplication); nothing else uses it. */
public final class EmptyFolderAdapter {
}
