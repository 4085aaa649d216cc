package applockmonitor;

/** App Lock: the delay before a left app locks again. Only its log tag is registered at app start (MainApplication); nothing else uses it. */
public final class LockScreenTimeoutHandler {
}
