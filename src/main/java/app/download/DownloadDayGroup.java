package app.download;

import java.util.ArrayList;

/** The downloads of one local day; dayStart is that day's midnight in milliseconds. */
public final class DownloadDayGroup {
    public final long dayStart;
    public final ArrayList<DownloadItem> items = new ArrayList<>();

    public DownloadDayGroup(long dayStart) {
        this.dayStart = dayStart;
    }
}
