package commonutil;

/** Storage paths and sizes. Only its log tag is registered at app start (MainApplication); nothing else uses it. */
public final class StorageHelper {
}
