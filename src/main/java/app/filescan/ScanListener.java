package app.filescan;

/**
 * What a file scan is given to follow the scan task that runs it (see
 * {@link app.filescan.task.ScanProgressListener.ScanTaskRef}).
 */
public interface ScanListener {
}
