// Stand-in for Play Core in-app updates (shrunk InstallState): status, bytes downloaded, total bytes.
package cj;

public final class b_2 {
    public final int status;
    public final long bytesDownloaded;
    public final long totalBytesToDownload;

    public b_2(int status, long bytesDownloaded, long totalBytesToDownload) {
        this.status = status;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
    }

    public long a() {
        return bytesDownloaded;
    }

    public int c() {
        return status;
    }

    public long e() {
        return totalBytesToDownload;
    }
}
