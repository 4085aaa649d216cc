/*
 * Adapts a list of AlbumPhoto to a RecyclerView grid. Each cell loads its photo's path into its
 * image with Glide, and a tap passes that photo to the listener when one was given. getTotalSize
 * adds up the byte sizes of the same list.
 */
package ora.lib.fenbevex.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import antivirus.security.clean.master.battery.ora.R;
import fenbevex.model.AlbumPhoto;

/** Grid of the photos an album has marked for deletion (the swipe cleaner's recycle bin). */
public class RecycleBinAdapter extends RecyclerView.Adapter<RecycleBinAdapter.PhotoHolder> {

    public interface PhotoClickListener {
        void onPhotoClicked(AlbumPhoto photo);
    }

    /**
     * Held by reference, not copied, and adapter positions index it directly; if it changes, the
     * adapter must be notified before the grid shows the change.
     */
    public final List<AlbumPhoto> photos;
    public final PhotoClickListener listener;

    public RecycleBinAdapter(List<AlbumPhoto> photos, PhotoClickListener listener) {
        this.photos = photos;
        this.listener = listener;
    }

    /** The bytes the photos of the bin take. */
    public long getTotalSize() {
        // A long sum: an empty bin gives 0, and photos of 1500 and 2500 bytes give 4000.
        long total = 0;
        for (AlbumPhoto photo : photos) {
            total += photo.size;
        }
        return total;
    }

    @NonNull
    @Override
    public PhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_swipe_clean_recycle_bin, parent, false);
        return new PhotoHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoHolder holder, int position) {
        AlbumPhoto photo = photos.get(position);
        Glide.with(holder.imageView.getContext()).load(photo.path).into(holder.imageView);
        // The listener is checked on each tap, so a null listener makes taps do nothing; the
        // lambda keeps the photo bound at this position.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPhotoClicked(photo);
            }
        });
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    public static final class PhotoHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public PhotoHolder(View view) {
            super(view);
            // Looked up once per holder, so binding a cell never searches its views again.
            imageView = view.findViewById(R.id.iv_photo);
        }
    }
}
