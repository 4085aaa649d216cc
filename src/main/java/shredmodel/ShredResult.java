package shredmodel;

/**
 * One file the shredder could not erase, with why: 1 missing or not a file, 2 not writable, 3 the
 * overwrite failed, 4 the delete failed, 5 not reached because the run was cancelled.
 */
public final class ShredResult {
    public final ShredFileInfo file;
    public final int status;

    public ShredResult(ShredFileInfo file, int status) {
        this.file = file;
        this.status = status;
    }
}
