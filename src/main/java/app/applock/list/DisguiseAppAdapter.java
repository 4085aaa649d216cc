/*
 * Lists apps that can be disguised, each row showing an icon, a display name and a toggle that
 * mirrors the item's selected flag. Rows are read from items, and a null list counts as empty. A
 * row tap does not flip the toggle directly. It asks the presenter behind the presenter field's
 * activity to enable or disable disguise for that item, chosen by its current selected flag. The
 * toggle only changes when the row is rebound from items.
 */
package app.applock.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import antivirus.security.clean.master.battery.ora.R;

import com.bumptech.glide.Glide;
import com.welvelix.common.ui.mvp.view.PresentableBaseActivity;
import com.welvelix.common.ui.thinklist.ThinkToggleButton;

import java.util.List;

import app.applock.model.AppIconModel;
import app.applock.model.DisguiseAppItem;
import contract.DisguiseAppPresenter;
import app.lock.listeners.DisguiseLockHolder;

public final class DisguiseAppAdapter extends RecyclerView.Adapter {
    /**
     * A null list gives zero rows.
     */
    public List<DisguiseAppItem> items;
    public DisguiseLockHolder presenter;

    @Override
    public final int getItemCount() {
        List<DisguiseAppItem> items = this.items;
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DisguiseAppViewHolder(com.google.android.material.datepicker.c_2.b(parent,
                R.layout.list_item_disguise_applock, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DisguiseAppViewHolder holder = (DisguiseAppViewHolder) viewHolder;
        Context context = holder.itemView.getContext();
        DisguiseAppItem item = items.get(position);
        TextView name = holder.nameView;
        // loadDisplayName is called with the row's context before displayName is read for the
        // label.
        item.loadDisplayName(context);
        name.setText(item.displayName);
        ThinkToggleButton switchView = holder.toggleButton;
        // The toggle always mirrors item.selected on every bind, so recycled rows show the right
        // state.
        if (item.selected) {
            switchView.switchOn(false);
        } else {
            switchView.switchOff(false);
        }
        ImageView icon = holder.iconView;
        // Glide loads the app's icon through AppIconModel, keyed by the item's package name.
        Glide.with(icon.getContext()).load(new AppIconModel(item.packageName)).into(icon);
    }

    public final class DisguiseAppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final ImageView iconView;
        public final TextView nameView;
        public final ThinkToggleButton toggleButton;

        public DisguiseAppViewHolder(View view) {
            super(view);
            iconView = (ImageView) view.findViewById(R.id.iv_icon);
            nameView = (TextView) view.findViewById(R.id.tv_name);
            toggleButton = (ThinkToggleButton) view.findViewById(R.id.cb_select);
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View v) {
            int bindingAdapterPosition = getBindingAdapterPosition();
            // Both bounds are checked, so NO_POSITION (-1) and a position past the end of items
            // after a change are ignored.
            if (bindingAdapterPosition >= 0) {
                if (bindingAdapterPosition < getItemCount()) {
                    DisguiseAppItem item = items.get(bindingAdapterPosition);
                    final DisguiseLockHolder listener = presenter;
                    if (listener != null) {
                        PresentableBaseActivity activity = listener.activity;
                        // A selected item is sent to disableDisguise and an unselected one to
                        // enableDisguise. The presenter comes from the activity's presenter
                        // delegate, cast to DisguiseAppPresenter.
                        if (item.selected) {
                            ((DisguiseAppPresenter) activity.presenterDelegate.getPresenter()).disableDisguise(item);
                        } else {
                            ((DisguiseAppPresenter) activity.presenterDelegate.getPresenter()).enableDisguise(item);
                        }
                    }
                }
            }
        }
    }
}
