package app.cylalix;

/**
 * Told when the install referrer details have been fetched and can be read.
 */
public interface InstallReferrerListener {
    void onInstallReferrerReady();
}
