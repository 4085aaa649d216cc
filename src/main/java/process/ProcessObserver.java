package process;

/** Watches the app's processes. Only its log tag is registered at app start (MainApplication); nothing else uses it. */
public final class ProcessObserver {
}
