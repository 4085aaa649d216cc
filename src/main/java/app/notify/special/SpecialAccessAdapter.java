/*
 * Lists special-access entries in a RecyclerView: each row is inflated from
 * list_item_special_access, shows the item's icon and title, and gets a SpecialAccessClickListener
 * holding this adapter and the bound item. The items list is kept by reference rather than copied,
 * and getItemCount reads its current size. The listener passed to the constructor is stored under
 * the interface type, and the click listener later casts it back to reach the hosting fragment.
 */
package app.notify.special;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import antivirus.security.clean.master.battery.ora.R;

import app.notify.model.SpecialAccessItem;

import com.facebook.login.m_2;

import java.util.ArrayList;

public final class SpecialAccessAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList items;
    public final SpecialAccessListener listener;

    public interface SpecialAccessListener {
    }

    public SpecialAccessAdapter(Context context, ArrayList items, m_2 listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = this.context;
        // attachToRoot is false because RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.list_item_special_access, parent, false);
        return new SpecialAccessViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SpecialAccessViewHolder viewHolder = (SpecialAccessViewHolder) holder;
        SpecialAccessItem item = (SpecialAccessItem) this.items.get(position);
        viewHolder.icon.setImageResource(item.iconResId);
        viewHolder.title.setText(item.title);
        // A fresh listener on every bind, so a recycled row clicks through to the item now at this
        // position.
        viewHolder.itemView.setOnClickListener(new SpecialAccessClickListener(this, item));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public static final class SpecialAccessViewHolder extends RecyclerView.ViewHolder {
        /**
         * Field initializers run after super(itemView), so itemView is already set when these
         * lookups run.
         */
        public final ImageView icon = (ImageView) itemView.findViewById(R.id.iv_icon);
        public final TextView title = (TextView) itemView.findViewById(R.id.title);

        public SpecialAccessViewHolder(View itemView) {
            super(itemView);
        }
    }
}
