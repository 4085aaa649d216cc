/*
 * Shows BrowserShortcutItem entries from items as grid cells with an icon and a title, and on a
 * tap passes the tapped item's url to openUrl on the callback of the WebBrowserHomeView held by
 * browserHomeHolder. ShortcutDiffCallback compares copies of an old and a new list taken when it
 * is built, so later edits to items do not change its answers. Its b matches entries by url, and
 * its a compares their title and iconRes.
 */
package app.oblebex.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.q_2;

import antivirus.security.clean.master.battery.ora.R;

import app.browser.callback.HomeViewCallback;

import browsermodel.BrowserShortcutItem;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

import ora.lib.oblebex.ui.view.WebBrowserHomeView;

public final class ShortcutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public HomeViewCallback browserHomeHolder;
    /**
     * Raw list that must hold only BrowserShortcutItem objects, because binding, clicks and the
     * diff all cast each element. getItemCount reads its size directly.
     */
    public final ArrayList items = new ArrayList();

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ShortcutViewHolder holder = (ShortcutViewHolder) viewHolder;
        BrowserShortcutItem shortcutItem = (BrowserShortcutItem) this.items.get(position);
        TextView titleView = holder.titleView;
        titleView.setText(shortcutItem.title);
        RoundedImageView iconView = holder.iconView;
        // Every title gets R.color.browser_button_disabled, whatever the item is, so the layout's
        // own title color is never shown.
        titleView.setTextColor(x2.a_2.getColor(iconView.getContext(), R.color.browser_button_disabled));
        com.bumptech.glide.c_2.d(iconView.getContext()).o(shortcutItem.iconRes).N(iconView);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ShortcutViewHolder(com.google.android.material.datepicker.c_2.b(viewGroup, R.layout.grid_item_browser_nav_shortcut, viewGroup, false));
    }

    public final class ShortcutViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final RoundedImageView iconView;
        public final TextView titleView;

        public ShortcutViewHolder(View view) {
            super(view);
            this.iconView = (RoundedImageView) view.findViewById(R.id.iv_icon);
            this.titleView = (TextView) view.findViewById(R.id.tv_title);
            // The holder is its own listener, so a tap looks up its item from the binding position
            // at click time, not from the item that was bound.
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            HomeViewCallback homeViewCallback;
            int bindingAdapterPosition = getBindingAdapterPosition();
            ShortcutAdapter adapter = ShortcutAdapter.this;
            ArrayList tabInfos = adapter.items;
            // The position is negative while the holder is not bound, and it can be out of range
            // if items shrank. A null browserHomeHolder drops the tap.
            if (bindingAdapterPosition < 0 || bindingAdapterPosition >= tabInfos.size() || (homeViewCallback = adapter.browserHomeHolder) == null) {
                return;
            }
            BrowserShortcutItem url = (BrowserShortcutItem) tabInfos.get(bindingAdapterPosition);
            // homeViewCallback.target must be a WebBrowserHomeView or this cast throws. A null
            // callback on that view also drops the tap.
            WebBrowserHomeView.BrowserHomeCallback navListener = ((WebBrowserHomeView) homeViewCallback.target).callback;
            if (navListener != null) {
                navListener.openUrl(url.url);
            }
        }
    }

    public static final class ShortcutDiffCallback extends q_2.b_2 {
        public final ArrayList oldItems;
        public final ArrayList newItems;

        public ShortcutDiffCallback(ArrayList oldList, ArrayList newList) {
            this.oldItems = new ArrayList(oldList);
            this.newItems = new ArrayList(newList);
        }

        @Override
        public final boolean a(int oldPosition, int newPosition) {
            BrowserShortcutItem oldItem = (BrowserShortcutItem) this.oldItems.get(oldPosition);
            BrowserShortcutItem newItem = (BrowserShortcutItem) this.newItems.get(newPosition);
            // Two entries count as equal here when title and iconRes match. url is left to b. The
            // int iconRes is boxed on both sides before equals compares the values.
            return oldItem.title.equals(newItem.title) && Integer.valueOf(oldItem.iconRes).equals(newItem.iconRes);
        }

        @Override
        public final boolean b(int oldPosition, int newPosition) {
            return ((BrowserShortcutItem) this.oldItems.get(oldPosition)).url.equals(((BrowserShortcutItem) this.newItems.get(newPosition)).url);
        }

        @Override
        public final int d() {
            // d gives the new list's size and e the old list's size, both taken from the copies
            // made in the constructor.
            return this.newItems.size();
        }

        @Override
        public final int e() {
            return this.oldItems.size();
        }
    }
}
