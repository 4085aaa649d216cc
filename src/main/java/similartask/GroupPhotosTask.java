/*
 * Regroups photos in the background. doInBackground works on copies of the groups, removes every
 * item whose file matches a chosen Photo, and drops groups that end up with fewer than two items.
 * onPostExecute then passes the result to the listener on the main thread.
 */
package similartask;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.photo.group.MediaItem;
import app.photo.group.PhotoGroup;
import similarmodel.Photo;

/**
 * Regroups after the user's choice: the chosen photos leave their groups, and groups left with
 * fewer than two photos are dropped. The given groups are not changed.
 */
public final class GroupPhotosTask extends AsyncTask<Void, Void, List<PhotoGroup>> {
    @SuppressLint("StaticFieldLeak")
    public final Context context;
    public final List<PhotoGroup> groups;
    public final Set<Photo> photos;
    /**
     * May be left null; the result is then thrown away.
     */
    public Listener listener;

    public GroupPhotosTask(Context context, List<PhotoGroup> groups, Set<Photo> photos) {
        // Only the application context is kept, so a running task holds no Activity.
        this.context = context.getApplicationContext();
        this.groups = groups;
        this.photos = photos;
    }

    @Override
    protected List<PhotoGroup> doInBackground(Void... params) {
        // A null group list gives an empty result, not an exception.
        ArrayList<PhotoGroup> result = groups == null ? new ArrayList<PhotoGroup>() : PhotoGroup.copyGroups(groups);
        for (PhotoGroup group : result) {
            Iterator iterator = group.items.iterator();
            while (iterator.hasNext()) {
                MediaItem item = (MediaItem) iterator.next();
                // Photo compares by file, so a new Photo wrapping the item's file matches the one
                // the user chose. A null set removes nothing.
                if (photos != null && photos.contains(new Photo(item.file))) {
                    iterator.remove();
                }
            }
        }
        // A group of three that loses two chosen photos keeps one item and is dropped here. Groups
        // that were already smaller than two are dropped too.
        result.removeIf(group -> group.items.size() < 2);
        return result;
    }

    @Override
    protected void onPostExecute(List<PhotoGroup> result) {
        if (listener != null) {
            listener.onGrouped(result);
        }
    }

    public interface Listener {
        default void onGrouped(List<PhotoGroup> groups) {
        }
    }
}
