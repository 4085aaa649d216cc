/*
 * Feeds the photo pager: the item count and the binding of each page come from the fragment's
 * photoProvider. Each page view is wrapped in the fragment's inner PhotoViewHolder. The provider
 * is read on every call, so it must be set before the adapter is queried.
 */
package ui.media;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import antivirus.security.clean.master.battery.ora.R;

public final class PhotoAdapter extends RecyclerView.Adapter {
    public final PhotoViewFragment fragment;

    public PhotoAdapter(PhotoViewFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final int getItemCount() {
        return fragment.photoProvider.getCount();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        PhotoViewFragment.PhotoViewHolder holder = (PhotoViewFragment.PhotoViewHolder) viewHolder;
        // The cast holds because onCreateViewHolder creates only PhotoViewHolder instances; the
        // position goes straight to the provider.
        fragment.photoProvider.bindPhoto(holder.photoView, i);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View layout = com.google.android.material.datepicker.c_2.b(viewGroup, R.layout.page_photo_view, viewGroup, false);
        // PhotoViewHolder is an inner class, so it is created through the fragment instance and
        // keeps a reference to it.
        return fragment.new PhotoViewHolder(layout);
    }
}
