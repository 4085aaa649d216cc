/*
 * Shows each FileEntry as a numbered text row such as "1)/path". Entries flagged as URIs are
 * turned back into a path under the external storage root by taking the text after the last colon
 * of the URI path; other entries show their path as stored. Row ids come from the path's hash, so
 * the list can keep stable ids.
 */
package ui.cleanedpath;

import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import antivirus.security.clean.master.battery.ora.R;

import com.google.android.material.datepicker.c_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import emptyfoldermodel.FileEntry;

public final class CleanedPathAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final String storageRoot;
    public List<FileEntry> items = new ArrayList();

    public CleanedPathAdapter() {
        setHasStableIds(true);
        // The root is read once at construction and used for every URI row afterwards.
        this.storageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    @Override
    public long getItemId(int position) {
        // Equal paths give equal ids, so duplicate entries in items would share one stable id.
        return this.items.get(position).path.hashCode();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(c_2.b(parent, R.layout.list_item_cleaned_path, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final FileEntry item = this.items.get(position);
        String pathText;
        if (item.isUri) {
            final Uri uri = Uri.parse(item.path);
            final String uriPath = uri.getPath();
            // Example: a URI path "/tree/primary:Download/a" splits into "/tree/primary" and
            // "Download/a", so row 1 reads "1)" + root + "/Download/a". A path with no colon gives
            // one element, the whole path, which is then appended to the root.
            final String[] subStrs = uriPath.split(":");
            if (subStrs.length > 0) {
                pathText = (position + 1) + ")" + this.storageRoot + File.separator + subStrs[subStrs.length - 1];
            } else {
                // Reached only when split returns an empty array, as for a path made of nothing
                // but colons.
                pathText = (position + 1) + ")" + uri.getPath();
            }

        } else {
            pathText = (position + 1) + ")" + item.path;
        }
        // The appended newline leaves an empty line below each row's text.
        viewHolder.pathView.setText(pathText + "\n");
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView pathView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.pathView = (TextView) itemView.findViewById(R.id.tv_path);
        }
    }
}
