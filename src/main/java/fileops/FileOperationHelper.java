package fileops;

/** File shredder: file operations. Only its log tag is registered at app start (MainApplication); nothing else uses it. */
public final class FileOperationHelper {
}
