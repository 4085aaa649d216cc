package albums;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.ArrayList;

import fenbevex.db.SelectionStore;
import fenbevex.model.AlbumPhoto;

/** Holds the swipe cleaner's monthly albums (loaded by LoadImagesTask) and its stored decisions. */
public final class AlbumManager {
    @SuppressLint("StaticFieldLeak")
    private static volatile AlbumManager instance;

    public final Context context;
    public final SelectionStore selectionStore;
    /** The albums of the last load, newest month first. */
    public volatile ArrayList albums;

    private AlbumManager(Context context) {
        this.context = context.getApplicationContext();
        this.selectionStore = new SelectionStore(this.context);
    }

    public static AlbumManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AlbumManager.class) {
                if (instance == null) {
                    instance = new AlbumManager(context);
                }
            }
        }
        return instance;
    }

    /** Stores the photo's decision: marked for deletion, kept, or none. */
    public void updatePhoto(AlbumPhoto photo) {
        if (photo.deleted) {
            selectionStore.setDeleted(photo.id);
        } else if (photo.kept) {
            selectionStore.setKept(photo.id);
        } else {
            selectionStore.removeId(photo.id);
        }
    }
}
