/*
 * Backs the browser's downloads list. setItems loads a list into the adapter's own items, and
 * onBindViewHolder draws each row's name, size text and progress bar from the DownloadInfo's
 * state. Each view holder wires two clicks: a row tap that opens a completed file, and a more
 * button that builds an action menu. The menu's choices go to a DownloadMenuListener built from
 * the activity reference in listener and that row's item. itemAt guards the positions used by both
 * click paths, and DownloadDiffCallback compares copies of an old and a new list by id and by the
 * fields shown.
 */
package browseradapter;

import android.content.Intent;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import actionmenu.ActionHandler;
import antivirus.security.clean.master.battery.ora.R;
import browsermodel.DownloadInfo;
import fileutil.FileUtils;
import ora.lib.oblebex.ui.activity.DownloadMenuListener;
import ora.lib.oblebex.ui.activity.WebBrowserDownloadsActivity;
import utils.PackageUtils;

/**
 * The downloads list: name, state and progress of each download, newest first. A tap on a
 * finished download opens its file; the more button offers share, remove, download again (failed)
 * or cancel (running).
 */
public final class DownloadListAdapter extends RecyclerView.Adapter<DownloadListAdapter.DownloadViewHolder> {
    public final List<DownloadInfo> items = new ArrayList<>();
    public WebBrowserDownloadsActivity.DownloadsActivityRef listener;

    /**
     * This replaces the contents of the same final list rather than the list object; a null
     * argument leaves it empty.
     */
    public void setItems(List<DownloadInfo> downloads) {
        items.clear();
        if (downloads != null) {
            items.addAll(downloads);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public DownloadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DownloadViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_browser_download, parent, false));
    }

    @Override
    public void onBindViewHolder(DownloadViewHolder holder, int position) {
        DownloadInfo info = items.get(position);
        // The file's name is preferred over the title once a file is set.
        holder.nameView.setText(info.file != null ? info.file.getName() : info.title);
        android.content.Context context = holder.itemView.getContext();
        String state;
        // A completed download shows its total size, or the downloaded size when the total is
        // unknown (zero or less); a failed one shows the failure text; both hide the bar.
        if (info.isCompleted()) {
            state = Formatter.formatShortFileSize(context, info.totalSize > 0 ? info.totalSize : info.downloadedSize);
            holder.progressView.setVisibility(View.GONE);
        } else if (info.isFailed()) {
            state = context.getString(R.string.download_failed);
            holder.progressView.setVisibility(View.GONE);
        } else {
            // A running download shows the downloaded size, plus " / total" only when the total is
            // known.
            state = Formatter.formatShortFileSize(context, info.downloadedSize)
                    + (info.totalSize > 0 ? " / " + Formatter.formatShortFileSize(context, info.totalSize) : "");
            holder.progressView.setVisibility(View.VISIBLE);
            // An unknown total makes the bar indeterminate and leaves its progress value as it
            // was.
            holder.progressView.setIndeterminate(info.totalSize <= 0);
            if (info.totalSize > 0) {
                // Whole percent, multiplied before dividing: 250 of 1000 bytes gives 250*100/1000
                // = 25.
                holder.progressView.setProgress((int) (info.downloadedSize * 100 / info.totalSize));
            }
        }
        holder.stateView.setText(state);
    }

    public final class DownloadViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView nameView;
        public final TextView stateView;
        public final ProgressBar progressView;
        public final ImageView moreView;

        public DownloadViewHolder(View view) {
            super(view);
            iconView = view.findViewById(R.id.iv_icon);
            nameView = view.findViewById(R.id.tv_name);
            stateView = view.findViewById(R.id.tv_state);
            progressView = view.findViewById(R.id.pb_progress);
            moreView = view.findViewById(R.id.iv_more);
            // A tap does nothing unless the row still maps to an item that is completed and has a
            // file.
            view.setOnClickListener(v -> {
                DownloadInfo info = itemAt(getBindingAdapterPosition());
                if (info == null || !info.isCompleted() || info.file == null) {
                    return;
                }
                String extension = FileUtils.getFileExtension(info.file.getName());
                String mimeType = extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(PackageUtils.getUriForFile(v.getContext(), info.file), mimeType == null ? "*/*" : mimeType);
                // The read grant lets the receiving app open the Uri that
                // PackageUtils.getUriForFile returns.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // startActivity throws when no app handles the intent; the error is logged and the
                // tap is dropped.
                try {
                    v.getContext().startActivity(intent);
                } catch (Exception e) {
                    WebBrowserDownloadsActivity.LOG.error("No app opens " + info.file, e);
                }
            });
            moreView.setOnClickListener(v -> {
                DownloadInfo info = itemAt(getBindingAdapterPosition());
                // The menu needs both a current item and the activity reference; without either,
                // the press is ignored.
                if (info == null || listener == null) {
                    return;
                }
                android.content.Context context = v.getContext();
                // The order of adding sets the menu order. Id 1 is share (completed with a file),
                // 2 is remove (always present), 3 is download again (failed) and 4 is cancel
                // (running).
                List menuItems = new ArrayList();
                if (info.isCompleted() && info.file != null) {
                    menuItems.add(new ActionHandler.ActionEvent(1, R.drawable.ic_vector_share, context.getString(R.string.share)));
                }
                menuItems.add(new ActionHandler.ActionEvent(2, R.drawable.ic_vector_browser_delete, context.getString(R.string.remove)));
                if (info.isFailed()) {
                    menuItems.add(new ActionHandler.ActionEvent(3, R.drawable.ic_vector_browser_downloads, context.getString(R.string.download_again)));
                }
                if (info.isRunning()) {
                    menuItems.add(new ActionHandler.ActionEvent(4, R.drawable.ic_vector_browser_find_close, context.getString(R.string.cancel)));
                }
                ActionHandler menu = new ActionHandler(v);
                menu.items = menuItems;
                menu.listener = new DownloadMenuListener(listener, info);
                menu.show();
            });
        }
    }

    /**
     * Returns null for positions outside the list, such as NO_POSITION (-1) while a row is being
     * removed.
     */
    DownloadInfo itemAt(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    /**
     * Lets DiffUtil work out the row changes between two lists of downloads.
     */
    public static final class DownloadDiffCallback extends DiffUtil.Callback {
        public final List<DownloadInfo> oldItems;
        public final List<DownloadInfo> newItems;

        public DownloadDiffCallback(List<DownloadInfo> oldItems, List<DownloadInfo> newItems) {
            // Both lists are copied here, so later edits to the adapter's items cannot change a
            // diff under way; a null new list counts as empty, but the old list must not be null.
            this.oldItems = new ArrayList<>(oldItems);
            this.newItems = newItems == null ? new ArrayList<>() : new ArrayList<>(newItems);
        }

        @Override
        public int getOldListSize() {
            return oldItems.size();
        }

        @Override
        public int getNewListSize() {
            return newItems.size();
        }

        @Override
        public boolean areItemsTheSame(int oldPosition, int newPosition) {
            // Two rows are the same download when their ids match.
            return oldItems.get(oldPosition).id == newItems.get(newPosition).id;
        }

        @Override
        public boolean areContentsTheSame(int oldPosition, int newPosition) {
            DownloadInfo oldItem = oldItems.get(oldPosition);
            DownloadInfo newItem = newItems.get(newPosition);
            // The contents match only when status, both sizes, file and title are all equal, so
            // any change in progress rebinds the row.
            return oldItem.status == newItem.status && oldItem.downloadedSize == newItem.downloadedSize && oldItem.totalSize == newItem.totalSize
                    && Objects.equals(oldItem.file, newItem.file) && Objects.equals(oldItem.title, newItem.title);
        }
    }
}
