/*
 * Binds TabInfo entries to grid cells with a title, a thumbnail, a fav icon and a close button for
 * WebBrowserManageTabActivity. The tab whose id equals selectedTabId is drawn with a colorPrimary
 * background tint. TabDiffCallback compares copies of the old and new lists along with the old and
 * new selected ids, matches tabs by id, and returns an int of change bits. The three-argument
 * onBindViewHolder ORs those bits together and refreshes only the affected views. An empty payload
 * list falls back to the full bind, which also wires the cell and close-button click handlers to
 * the adapter and the tab.
 */
package app.oblebex.adapter;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.q_2;

import antivirus.security.clean.master.battery.ora.R;

import app.browser.FavIconCache;
import app.browser.FavIconLoader;

import browsermodel.TabInfo;

import browserui.ManageTabHolder;

import browserui.IndexedClickListener;

import com.bumptech.glide.m_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.o_2;

import imagetransform.ThumbnailTransformation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ora.lib.oblebex.ui.activity.WebBrowserManageTabActivity;

import app.common.TabFileUtils;

public final class TabListAdapter extends RecyclerView.Adapter {
    public final WebBrowserManageTabActivity activity;
    /**
     * Raw list expected to hold TabInfo objects. A null element at a position is skipped by both
     * bind methods, so its cell keeps whatever a recycled holder last showed.
     */
    public final ArrayList tabs;
    public ManageTabHolder tabClickListener;
    /**
     * -1 matches no tab unless a tab's id is -1.
     */
    public long selectedTabId = -1L;

    public TabListAdapter(WebBrowserManageTabActivity webBrowserManageTabActivity) {
        this.tabs = new ArrayList();
        this.activity = webBrowserManageTabActivity;
    }

    @Override
    public final int getItemCount() {
        return this.tabs.size();
    }

    @Override
    public final long getItemId(int position) {
        // Item ids come straight from TabInfo.id, the same key TabDiffCallback.b matches on.
        return ((TabInfo) this.tabs.get(position)).id;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TabViewHolder holder = (TabViewHolder) viewHolder;
        TabInfo tabInfo = (TabInfo) this.tabs.get(position);
        if (tabInfo == null) {
            return;
        }
        TextView titleView = holder.tabTitleView;
        ImageView closeView = holder.closeView;
        ImageView thumbnailView = holder.thumbnailView;
        WebBrowserManageTabActivity activity = this.activity;
        titleView.setText(tabInfo.getDisplayTitle(activity));
        Bitmap bitmap = null;
        // FavIconCache holds a single bitmap. It is used only when its lastUpdateTime field equals
        // this tab's id; any other tab falls through to the thumbnail file.
        if (FavIconCache.lastUpdateTime == tabInfo.id) {
            bitmap = FavIconCache.cachedIcon;
        }
        com.bumptech.glide.i_2 priority = com.bumptech.glide.i_2.HIGH;
        if (bitmap != null) {
            ((m_2) com.bumptech.glide.c_2.d(activity).l(bitmap).E(new ThumbnailTransformation())).u(priority).N(thumbnailView);
        } else {
            // The ObjectKey built from the file's lastModified time changes whenever the file is
            // rewritten. For a missing file, File.lastModified returns 0.
            File cachedThumbnailFile = TabFileUtils.getThumbnailFile(thumbnailView.getContext(), tabInfo.id);
            ((m_2) com.bumptech.glide.c_2.d(activity).n(cachedThumbnailFile).E(new ThumbnailTransformation())).z(new com.bumptech.glide.signature.ObjectKey(cachedThumbnailFile.lastModified())).i(R.drawable.ic_browser_no_tab_thumbnail).u(priority).N(thumbnailView);
        }
        // Both listeners are set only in the full bind. The payload bind leaves them as they were
        // set here.
        holder.itemView.setOnClickListener(new o_2(2, this, tabInfo));
        closeView.setOnClickListener(new IndexedClickListener(this, tabInfo, 1));
        closeView.setImageResource(R.drawable.ic_vector_browser_tab_close);
        // A selected tab's title takes back the color its layout gave it.
        if (this.selectedTabId == tabInfo.id) {
            holder.itemView.setBackgroundTintList(ColorStateList.valueOf(x2.a_2.getColor(holder.itemView.getContext(), antivirus.security.clean.master.battery.ora.R.color.colorPrimary)));
            titleView.setTextColor(holder.defaultTitleColors);
        } else {
            // Both branches set both the tint and the title color, so a recycled holder never
            // keeps the other tab's selected or unselected look.
            holder.itemView.setBackgroundTintList(ColorStateList.valueOf(x2.a_2.getColor(holder.itemView.getContext(), R.color.bg_browser_tab_item)));
            titleView.setTextColor(x2.a_2.getColor(holder.itemView.getContext(), R.color.browser_search_text));
        }
        // The fav icon is looked up by the tab's url, with ic_vector_browser_fav_default passed as
        // the default drawable.
        FavIconLoader.showFavIcon(R.drawable.ic_vector_browser_fav_default, holder.favIconView, tabInfo.url);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new TabViewHolder(com.google.android.material.datepicker.c_2.b(viewGroup, R.layout.grid_item_web_browser_tab, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        TabViewHolder holder = (TabViewHolder) viewHolder;
        // An empty payloads list means a full rebind through the two-argument onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        TabInfo tab = (TabInfo) this.tabs.get(position);
        if (tab == null) {
            return;
        }
        // Each payload must be an Integer or the cast throws. Suppose one diff gave 1 and a later
        // one gave 4; the OR is 5, which refreshes the title and the selection colors but not the
        // fav icon.
        int payloadBits = 0;
        for (Object payload : payloads) {
            payloadBits |= ((Integer) payload).intValue();
        }
        // A url change (bit 2) also rewrites the title, not just a title change (bit 1).
        if ((payloadBits & 1) != 0 || (payloadBits & 2) != 0) {
            holder.tabTitleView.setText(tab.getDisplayTitle(this.activity));
        }
        if ((payloadBits & 4) != 0) {
            if (this.selectedTabId == tab.id) {
                holder.itemView.setBackgroundTintList(ColorStateList.valueOf(x2.a_2.getColor(holder.itemView.getContext(), antivirus.security.clean.master.battery.ora.R.color.colorPrimary)));
                holder.tabTitleView.setTextColor(holder.defaultTitleColors);
            } else {
                holder.itemView.setBackgroundTintList(ColorStateList.valueOf(x2.a_2.getColor(holder.itemView.getContext(), R.color.bg_browser_tab_item)));
                holder.tabTitleView.setTextColor(x2.a_2.getColor(holder.itemView.getContext(), R.color.browser_search_text));
            }
        }
        // Only a url change reloads the fav icon. The thumbnail is never reloaded on this path.
        if ((payloadBits & 2) != 0) {
            FavIconLoader.showFavIcon(R.drawable.ic_vector_browser_fav_default, holder.favIconView, tab.url);
        }
    }

    public static final class TabDiffCallback extends q_2.b_2 {
        public final ArrayList oldTabs;
        public final ArrayList newTabs;
        /**
         * The selected ids are captured so that a change in selection alone makes a report a
         * difference and c set bit 4.
         */
        public final long oldSelectedTabId;
        public final long newSelectedTabId;

        public TabDiffCallback(ArrayList oldList, ArrayList newList, long oldSelectedId, long newSelectedId) {
            this.oldTabs = new ArrayList(oldList);
            this.newTabs = new ArrayList(newList);
            this.oldSelectedTabId = oldSelectedId;
            this.newSelectedTabId = newSelectedId;
        }

        @Override
        public final boolean a(int oldPosition, int newPosition) {
            TabInfo oldTab = (TabInfo) this.oldTabs.get(oldPosition);
            TabInfo newTab = (TabInfo) this.newTabs.get(newPosition);
            // Objects.equals treats two null titles or urls as equal. For example, if selection
            // moves from tab 7 to tab 9, tab 7 goes from selected to unselected, so a returns
            // false and its cell is rebound.
            return Objects.equals(oldTab.title, newTab.title) && Objects.equals(oldTab.url, newTab.url) && (oldTab.id == this.oldSelectedTabId) == (newTab.id == this.newSelectedTabId);
        }

        @Override
        public final boolean b(int oldPosition, int newPosition) {
            // Tabs are the same item exactly when their ids match, whatever their title or url.
            return ((TabInfo) this.oldTabs.get(oldPosition)).id == ((TabInfo) this.newTabs.get(newPosition)).id;
        }

        // Payload bits: 1 = title changed, 2 = url changed, 4 = selection changed
        @Override
        public final Object c(int oldPosition, int newPosition) {
            TabInfo oldTab = (TabInfo) this.oldTabs.get(oldPosition);
            TabInfo newTab = (TabInfo) this.newTabs.get(newPosition);
            int payload = 0;
            if (!Objects.equals(oldTab.title, newTab.title)) {
                payload = 0 | 1;
            }
            if (!Objects.equals(oldTab.url, newTab.url)) {
                payload |= 2;
            }
            if ((oldTab.id == this.oldSelectedTabId) != (newTab.id == this.newSelectedTabId)) {
                payload |= 4;
            }
            // A title change plus a selection change gives 1 | 4 = 5. When nothing differs, null
            // is returned instead of 0.
            if (payload != 0) {
                return payload;
            }
            return null;
        }

        @Override
        public final int d() {
            return this.newTabs.size();
        }

        @Override
        public final int e() {
            return this.oldTabs.size();
        }
    }

    public static final class TabViewHolder extends RecyclerView.ViewHolder {
        public final ImageView favIconView;
        public final TextView tabTitleView;
        public final ImageView closeView;
        public final ImageView thumbnailView;
        public final ColorStateList defaultTitleColors;

        public TabViewHolder(View view) {
            super(view);
            this.favIconView = (ImageView) view.findViewById(R.id.iv_fav_icon);
            this.tabTitleView = (TextView) view.findViewById(R.id.tv_title);
            // The text colors are read before any bind sets a color, so the selected branch can
            // put back the colors the layout defined.
            this.defaultTitleColors = this.tabTitleView.getTextColors();
            this.closeView = (ImageView) view.findViewById(antivirus.security.clean.master.battery.ora.R.id.iv_close);
            this.thumbnailView = (ImageView) view.findViewById(R.id.iv_thumbnail);
        }
    }
}
