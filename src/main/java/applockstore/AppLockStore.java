package applockstore;

/** App Lock: the store of its settings. Only its log tag is registered at app start (MainApplication); nothing else uses it. */
public final class AppLockStore {
}
