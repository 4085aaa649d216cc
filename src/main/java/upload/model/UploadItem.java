package upload.model;

/** One stored record waiting to be uploaded: its id, its bytes, its priority and retry count. */
public class UploadItem {
    public final String dataId;
    public final byte[] data;
    public final int priority;
    public final int retryCount;

    public UploadItem(String dataId, byte[] data, int priority, int retryCount) {
        this.dataId = dataId;
        this.data = data;
        this.priority = priority;
        this.retryCount = retryCount;
    }
}
