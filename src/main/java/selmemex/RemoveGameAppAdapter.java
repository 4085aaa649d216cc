/*
 * Shows games in a grid and lets the user toggle each one for removal. selectedGames holds the
 * chosen games. toggleSelection flips a game's membership by position, and onBindViewHolder draws
 * a primary or gray check from that set. A row tap hands its position to toggleAndNotify from
 * SelectableAdapter, but only while a listener is set. NotificationFilter.Callback is implemented
 * with an empty onItemReleased.
 */
package selmemex;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import antivirus.security.clean.master.battery.ora.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.HashSet;
import java.util.List;

import ora.lib.selmemex.model.GameApp;
import ora.lib.selmemex.ui.activity.RemoveGameActivity;

import selectable.SelectableAdapter;

import touchhelper.NotificationFilter;

/**
 * Grid of games to pick for removal; selectedGames holds the chosen GameApp objects, so membership
 * relies on GameApp equality.
 */
public final class RemoveGameAppAdapter extends SelectableAdapter implements NotificationFilter.Callback {
    public RemoveGameActivity activity;
    public List<GameApp> games;
    /**
     * Must be non-null before any bind or toggle, because both read it directly.
     */
    public HashSet selectedGames;
    /**
     * onClick only checks whether it is present; while it is null, taps change nothing.
     */
    public RemoveGameActivity.SelectionListener listener;

    public final class RemoveGameViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView icon;
        public final ImageView checkIcon;
        public final TextView nameLabel;

        public RemoveGameViewHolder(View itemView) {
            super(itemView);
            this.icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            this.checkIcon = (ImageView) itemView.findViewById(R.id.iv_check);
            this.nameLabel = (TextView) itemView.findViewById(R.id.tv_name);
            itemView.setOnClickListener(this);
        }

        @Override
        public final void onClick(View v) {
            int p = getBindingAdapterPosition();
            // The position must be bound (not -1) and below the current item count before the
            // toggle runs.
            if (p >= 0 && p < RemoveGameAppAdapter.this.getItemCount() && RemoveGameAppAdapter.this.listener != null) {
                GameApp game = RemoveGameAppAdapter.this.games.get(p);
                RemoveGameAppAdapter.this.toggleAndNotify(p);
            }
        }
    }

    @Override
    public final void onItemReleased(int pos) {
    }

    @Override
    public final boolean toggleSelection(int pos) {
        HashSet fos = this.selectedGames;
        // An out-of-range position returns false and leaves the set unchanged. Otherwise the
        // game's membership flips and true is returned. For example, toggling position 2 twice
        // adds and then removes games.get(2), returning true both times.
        if (pos < 0 || pos >= getItemCount()) {
            return false;
        }
        GameApp file = this.games.get(pos);
        if (fos.contains(file)) {
            fos.remove(file);
        } else {
            fos.add(file);
        }
        return true;
    }

    @Override
    public final int getItemCount() {
        // A null list counts as zero items, so range checks reject every position until games is
        // set.
        if (this.games == null) {
            return 0;
        }
        return this.games.size();
    }

    @Override
    public final long getItemId(int position) {
        // Ids are the GameApp hash codes widened to long; equal games therefore get the same id.
        return (long) this.games.get(position).hashCode();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        RemoveGameViewHolder holder = (RemoveGameViewHolder) vh;
        GameApp game = this.games.get(position);
        Context context = this.activity;
        RequestBuilder<Drawable> requestBuilder = Glide.with(context.getApplicationContext()).load(game);
        ImageView iconView = holder.icon;
        ImageView checkIcon = holder.checkIcon;
        requestBuilder.into(iconView);
        // The check icon reflects set membership at bind time, so a toggled row shows its new
        // state only after it is rebound.
        if (this.selectedGames.contains(game)) {
            checkIcon.setImageResource(R.drawable.ic_vector_check_primary);
        } else {
            checkIcon.setImageResource(R.drawable.ic_vector_gray_check);
        }
        holder.nameLabel.setText(game.getLabel(context));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RemoveGameViewHolder(com.google.android.material.datepicker.c_2.b(parent, R.layout.grid_item_applock_app, parent, false));
    }
}
