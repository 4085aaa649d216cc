package recyclebin;

/** Similar photos: the recycle bin. Only its log tag is registered at app start (MainApplication); nothing else uses it. */
public final class RecycleBinHelper {
}
