package browsermodel;

import java.io.File;

/** A download just removed from the list (its removal can still be undone). */
public final class RemovedDownload {
    public final DownloadInfo info;
    public final File file;

    public RemovedDownload(DownloadInfo info) {
        this.info = info;
        this.file = info.file != null ? info.file : new File(info.title != null ? info.title : String.valueOf(info.url));
    }
}
