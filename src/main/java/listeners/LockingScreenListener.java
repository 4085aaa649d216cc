package listeners;

/** Told when the locking screen is shown over a locked app and when it goes away. */
public interface LockingScreenListener {
    void onLockingScreenShown(String packageName);

    void onLockingScreenDismissed(String packageName);
}
