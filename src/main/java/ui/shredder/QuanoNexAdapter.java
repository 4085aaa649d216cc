/*
 * Backs a RecyclerView of files picked for shredding: each PickedFileInfo in items becomes one row
 * showing its icon, name, formatted size and, for type 12, a play badge. Callers fill items
 * directly, and the adapter reads that list on every count and bind. Each row's delete icon gets a
 * DialogActionClickListener built from that row's holder.
 */
package ui.shredder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import antivirus.security.clean.master.battery.ora.R;

import com.applovin.impl.sdk.nativeAd.c_2;

import java.util.ArrayList;

import app.videocompress.ui.DialogActionClickListener;

import utils.DensityUtils;

import fileutil.PathUtils;

import shredding.PickedFileInfo;

import app.ui.glide.FileIconLoader;

public final class QuanoNexAdapter extends RecyclerView.Adapter {
    /**
     * Read by getItemCount and onBindViewHolder with no copy, so callers that change it must
     * notify the adapter themselves, as RecyclerView requires.
     */
    public final ArrayList<PickedFileInfo> items;

    public final c_2 listener;

    public QuanoNexAdapter(c_2 onCheckListener) {
        items = new ArrayList<>();
        listener = onCheckListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View v = com.google.android.material.datepicker.c_2.b(parent, R.layout.list_item_file_shredder, parent, false);
        // Child views are looked up once in ItemViewHolder's constructor, so binding only sets
        // their contents.
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        ItemViewHolder holder = (ItemViewHolder) h;
        // The position must be inside items. Rows are recycled, so every bound view, including the
        // play badge's visibility, is set on each call so that the previous file's data does not
        // show.
        PickedFileInfo item = items.get(position);
        FileIconLoader.loadIcon(item, holder.icon);

        holder.name.setText(item.name);
        holder.size.setText(PathUtils.formatSize(1, item.size));
        // Type 12 is a video file
        holder.play.setVisibility(item.type == 12 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        /** The adapter of this row, which the row's delete button removes it from. */
        public final QuanoNexAdapter adapter = QuanoNexAdapter.this;
        public final ImageView icon;
        public final ImageView play;
        public final TextView name;
        public final TextView size;


        public ItemViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            ImageView delete = itemView.findViewById(R.id.iv_delete);
            play = itemView.findViewById(R.id.iv_play);
            name = itemView.findViewById(R.id.tv_name);
            size = itemView.findViewById(R.id.tv_size);

            // expandTouchArea is given 10 dp, converted to pixels for this screen, together with
            // the small delete icon.
            PathUtils.expandTouchArea(DensityUtils.dpToPx(10.0F), delete);

            // The listener is given this holder rather than a position, together with the code 3.
            delete.setOnClickListener(new DialogActionClickListener(this, 3));

        }
    }
}
