/*
 * Lists albums in a RecyclerView, with an extra first row for recent images followed by one row
 * per album. The constructor copies the given albums and adds up their counts into totalCount,
 * which the first row shows. Taps on rows go to RecentlyClickListener or AlbumClickListener. Both
 * read the listener field, so it must be set before taps can do anything.
 */
package jalrivia.ui.album;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import antivirus.security.clean.master.battery.ora.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ora.lib.jalrivia.ui.models.AlbumItemModel;
import ora.lib.jalrivia.ui.models.ImageModel;

import jalrivia.ui.AlbumSheetRef;

public final class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder> {
    /**
     * Album rows sit at adapter positions 1 to n, so the row at position p shows albums.get(p -
     * 1).
     */
    public final ArrayList<AlbumItemModel> albums = new ArrayList<>();
    /**
     * Its image is the thumbnail for the recent-images row at position 0.
     */
    public final ImageModel coverImage;
    /**
     * Sum of count over the albums given to the constructor. For example, albums of 10, 5 and 3
     * images give 18. It is not recomputed if the albums list changes later.
     */
    public int totalCount = 0;
    public AlbumSheetRef listener;

    public AlbumAdapter(List<AlbumItemModel> albums, ImageModel coverImage) {
        this.albums.addAll(albums);
        this.coverImage = coverImage;
        for (AlbumItemModel album : albums) {
            totalCount += album.count;
        }
    }

    @NonNull
    @Override
    public final AlbumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AlbumViewHolder(com.google.android.material.datepicker.c_2.b(parent,
                R.layout.list_item_photo_compress_album, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull AlbumViewHolder holder, int position) {
        // Position 0 is reserved, so album rows are offset by one.
        if (position == 0) {
            // First row shows all recent images
            holder.bind(coverImage, holder.nameText.getResources().getText(R.string.recently), totalCount,
                    new RecentlyClickListener(AlbumAdapter.this));
        } else {
            final AlbumItemModel album = albums.get(position - 1);
            holder.bind(album.coverImage, album.name, album.count, new AlbumClickListener(AlbumAdapter.this, album));
        }
    }

    @Override
    public final int getItemCount() {
        // The extra row is for the recent-images entry, so an empty album list still yields one
        // row.
        return albums.size() + 1;
    }

    public static final class AlbumViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView nameText;
        public final TextView countText;

        public AlbumViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.iv_album);
            nameText = view.findViewById(R.id.tv_name_album);
            countText = view.findViewById(R.id.tv_count_item_album);
        }

        void bind(ImageModel thumbnail, CharSequence nameText, int size, View.OnClickListener listener) {
            this.nameText.setText(nameText);
            // Locale.US keeps the digits ASCII whatever the device locale is.
            countText.setText(String.format(Locale.US, "%d", size));
            Glide.with(this.thumbnail.getContext())
                    .load(thumbnail.path)
                    .into(this.thumbnail);
            // The listener is set again on every bind because recycled holders would otherwise
            // keep the click target of an earlier row.
            itemView.setOnClickListener(listener);
        }
    }
}
