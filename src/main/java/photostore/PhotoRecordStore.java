package photostore;

/** Similar photos: stored photo records. Only its log tag is registered at app start (MainApplication); nothing else uses it. */
public final class PhotoRecordStore {
}
