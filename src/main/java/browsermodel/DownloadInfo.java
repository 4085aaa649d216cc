package browsermodel;

import app.download.DownloadItem;

/** A download as the downloads screen lists it (see {@link DownloadItem}). */
public class DownloadInfo extends DownloadItem {
}
