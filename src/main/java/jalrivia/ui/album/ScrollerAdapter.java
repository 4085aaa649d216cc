/*
 * Shows each ImageModel in images as a Glide-loaded thumbnail. Each thumbnail is wired to a
 * ScrollToPositionListener, so a tap scrolls the preview fragment's gallery to the same index. The
 * caller fills images, and listener must be set for taps to have any effect.
 */
package jalrivia.ui.album;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import antivirus.security.clean.master.battery.ora.R;

import app.devicestatus.monitor.CallbackDispatcher;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import ora.lib.jalrivia.ui.models.ImageModel;

public final class ScrollerAdapter extends RecyclerView.Adapter<ScrollerAdapter.ScrollerViewHolder> {
    /**
     * Rows map one-to-one onto this list, and each row's index is the one passed on for scrolling
     * the gallery.
     */
    public final ArrayList<ImageModel> images = new ArrayList<>();
    /**
     * Read at click time rather than bind time, so setting it after binding still takes effect.
     */
    public CallbackDispatcher listener;

    @NonNull
    @Override
    public final ScrollerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ScrollerViewHolder(com.google.android.material.datepicker.c_2.b(parent,
                R.layout.item_scroller_view, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull ScrollerViewHolder holder, int position) {
        Glide.with(holder.imageView.getContext())
                .load(images.get(position).path)
                .into(holder.imageView);
        // A new listener is made per bind so the captured index follows the holder's current row
        // as holders are recycled.
        holder.imageView.setOnClickListener(new ScrollToPositionListener(ScrollerAdapter.this, position));
    }

    @Override
    public final int getItemCount() {
        return images.size();
    }

    public static final class ScrollerViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public ScrollerViewHolder(@NonNull View itemView) {
            super(itemView);
            // The item layout's root view must itself be an ImageView, or this cast fails.
            imageView = (ImageView) itemView;
        }
    }
}
