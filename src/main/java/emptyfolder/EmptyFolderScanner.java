package emptyfolder;

/** Empty folder cleaner: finds empty folders. Only its log tag is registered at app start (MainApplication); nothing else uses it. */
public final class EmptyFolderScanner {
}
