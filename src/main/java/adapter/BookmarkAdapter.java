/*
 * Feeds a RecyclerView from the bookmarks list, which the adapter only reads and never fills
 * itself. Each view holder wires its own clicks once, when it is made, and looks up the bookmark
 * at click time through bookmarkAt, so a recycled row acts on its current position rather than the
 * one it was made for. A tap goes to the listener. The more button builds a one-entry delete menu
 * only when the listener is the bookmark activity's callback. DiffCallback compares two snapshots
 * first by id, then by title and address.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import actionmenu.ActionHandler;
import antivirus.security.clean.master.battery.ora.R;
import app.browser.FavIconLoader;
import ora.lib.oblebex.model.BookmarkInfo;
import ora.lib.oblebex.ui.activity.BookmarkMenuClickListener;
import ora.lib.oblebex.ui.activity.WebBrowserBookmarkActivity;

/**
 * The bookmarks list: the site icon, title and address of each bookmark. A tap opens the
 * bookmark; the more button offers to delete it.
 */
public final class BookmarkAdapter extends RecyclerView.Adapter<BookmarkAdapter.BookmarkViewHolder> {

    public interface Listener {
        void onBookmarkClicked(BookmarkInfo bookmarkInfo);
    }

    /**
     * Holds BookmarkInfo items, which are cast back on each read.
     */
    public final ArrayList bookmarks = new ArrayList();
    /**
     * May be null; both click handlers check it before calling.
     */
    public Listener listener;

    @Override
    public int getItemCount() {
        return bookmarks.size();
    }

    @Override
    public BookmarkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_browser_bookmark, parent, false);
        return new BookmarkViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BookmarkViewHolder holder, int position) {
        BookmarkInfo bookmark = (BookmarkInfo) bookmarks.get(position);
        // A bookmark with a null or empty title shows its address as the title as well as in the
        // address line.
        holder.titleView.setText(bookmark.title == null || bookmark.title.isEmpty() ? bookmark.url : bookmark.title);
        holder.urlView.setText(bookmark.url);
        FavIconLoader.showFavIcon(R.drawable.ic_vector_browser_fav_default, holder.iconView, bookmark.url);
    }

    public final class BookmarkViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView titleView;
        public final TextView urlView;
        public final ImageView moreView;

        public BookmarkViewHolder(View view) {
            super(view);
            iconView = view.findViewById(R.id.iv_fav_icon);
            titleView = view.findViewById(R.id.tv_title);
            urlView = view.findViewById(R.id.tv_url);
            moreView = view.findViewById(R.id.iv_more);
            view.setOnClickListener(v -> {
                // getBindingAdapterPosition gives NO_POSITION (-1) while the row is being removed
                // or is not yet bound; bookmarkAt turns that into null, so the tap is dropped.
                BookmarkInfo bookmark = bookmarkAt(getBindingAdapterPosition());
                if (bookmark != null && listener != null) {
                    listener.onBookmarkClicked(bookmark);
                }
            });
            moreView.setOnClickListener(v -> {
                BookmarkInfo bookmark = bookmarkAt(getBindingAdapterPosition());
                // The delete menu needs the activity's callback type, so any other listener gets
                // no menu at all.
                if (bookmark == null || !(listener instanceof WebBrowserBookmarkActivity.BookmarkAdapterCallback)) {
                    return;
                }
                List items = new ArrayList();
                items.add(new ActionHandler.ActionEvent(1, R.drawable.ic_vector_browser_delete, v.getContext().getString(R.string.delete)));
                ActionHandler menu = new ActionHandler(v);
                menu.items = items;
                // The menu listener carries the bookmark found at click time and the callback to
                // the menu's click handling.
                menu.listener = new BookmarkMenuClickListener((WebBrowserBookmarkActivity.BookmarkAdapterCallback) listener, bookmark);
                menu.show();
            });
        }
    }

    /**
     * Bounds-checked lookup: any position outside 0..size-1, such as -1, gives null instead of
     * throwing.
     */
    BookmarkInfo bookmarkAt(int position) {
        return position >= 0 && position < bookmarks.size() ? (BookmarkInfo) bookmarks.get(position) : null;
    }

    public static final class DiffCallback extends DiffUtil.Callback {
        public final ArrayList oldItems;
        public final ArrayList newItems;

        public DiffCallback(ArrayList oldItems, ArrayList newItems) {
            // Both lists are copied shallowly, so later changes to the passed lists do not alter
            // the diff, while the BookmarkInfo objects themselves stay shared.
            this.oldItems = new ArrayList(oldItems);
            this.newItems = new ArrayList(newItems);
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
            // The same bookmark means the same id, even if its title or address changed.
            return ((BookmarkInfo) oldItems.get(oldPosition)).id == ((BookmarkInfo) newItems.get(newPosition)).id;
        }

        @Override
        public boolean areContentsTheSame(int oldPosition, int newPosition) {
            BookmarkInfo a = (BookmarkInfo) oldItems.get(oldPosition);
            BookmarkInfo b = (BookmarkInfo) newItems.get(newPosition);
            // Null-tolerant comparison of the two text fields the row shows; the icon is derived
            // from the address, so it needs no check of its own.
            return Objects.equals(a.title, b.title) && Objects.equals(a.url, b.url);
        }
    }
}
