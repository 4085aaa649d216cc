package shredding;

/** A file that could not be shredded, with the error code of the failure. */
public final class FailedFileInfo {
    public final PickedFileInfo file;
    public final int error;

    public FailedFileInfo(PickedFileInfo file, int error) {
        this.file = file;
        this.error = error;
    }
}
