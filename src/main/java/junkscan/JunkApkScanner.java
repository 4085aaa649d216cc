package junkscan;

/** Junk cleaner: finds leftover APK files. Only its log tag is registered at app start (MainApplication); nothing else uses it. */
public final class JunkApkScanner {
}
