package junktask;

/** Junk cleaner: cleans junk folders. Only its log tag is registered at app start (MainApplication); nothing else uses it. */
public final class JunkFolderCleanTask {
}
