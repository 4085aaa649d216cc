package shredder;

/** File shredder: the shred task. Only its log tag is registered at app start (MainApplication); nothing else uses it. */
public final class ShredFilesTask {
}
