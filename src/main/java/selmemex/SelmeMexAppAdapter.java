/*
 * Shows the games on the main game screen. Each row's add button uses ActionClickListener type 0
 * to start SelmeMexAnimActivity for that game. A plain row click only logs, and a long press opens
 * a removal confirmation dialog. listener links the rows to SelmeMexMainActivity, and both the
 * launch and the dialog use its activity.
 */
package selmemex;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import antivirus.security.clean.master.battery.ora.R;

import com.bumptech.glide.Glide;

import java.util.List;

import app.core.ThLogger;

import ad.appopen.RetryLogger;

import ora.lib.selmemex.model.GameApp;
import ora.lib.selmemex.ui.activity.SelmeMexMainActivity;

public final class SelmeMexAppAdapter extends RecyclerView.Adapter {
    public static final ThLogger LOG = new ThLogger("SelmeMexAppAdapter");
    public List<GameApp> games;
    /**
     * While null, long presses do nothing. ActionClickListener's launch branch also takes the
     * activity from it.
     */
    public SelmeMexMainActivity.GameAppListener listener;

    public final class GameAppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public final ImageView icon;
        public final TextView label;
        // Lets the add button's click listener reach the owning adapter.
        final SelmeMexAppAdapter adapter = SelmeMexAppAdapter.this;

        public GameAppViewHolder(View view) {
            super(view);
            this.icon = (ImageView) view.findViewById(R.id.iv_logo);
            this.label = (TextView) view.findViewById(R.id.tv_label);
            Button button = (Button) view.findViewById(R.id.btn_add);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
            // This holder is the target for type 0, so ActionClickListener can cast it back and
            // read its adapter and bound position.
            button.setOnClickListener(new ActionClickListener(this, 0));
        }

        @Override
        public final void onClick(View view) {
            LOG.debug("==> onClick");
        }

        @Override
        public final boolean onLongClick(View view) {
            // Every path returns true, so the long press is always consumed and never followed by
            // a click.
            LOG.debug("==> onLongClick");
            int adapterPosition = getBindingAdapterPosition();
            // A row that is no longer bound has no game to remove.
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return true;
            }
            SelmeMexMainActivity.GameAppListener appListener = SelmeMexAppAdapter.this.listener;
            if (appListener == null) {
                return true;
            }
            GameApp game = SelmeMexAppAdapter.this.games.get(adapterPosition);
            SelmeMexMainActivity.RemoveGameConfirmDialogFragment confirmDeleteDialogFragment = new SelmeMexMainActivity.RemoveGameConfirmDialogFragment();
            Bundle bundle = new Bundle();
            // The game and its position go into the fragment arguments under "key_file_info" and
            // "key_adapter_position", which Android keeps when the fragment is recreated.
            bundle.putParcelable("key_file_info", game);
            bundle.putInt("key_adapter_position", adapterPosition);
            confirmDeleteDialogFragment.setArguments(bundle);
            confirmDeleteDialogFragment.showSafely(appListener.activity, "ConfirmDeleteDialogFragment");
            return true;
        }
    }

    @Override
    public final int getItemCount() {
        // A null list reads as empty, so nothing is bound before games is assigned.
        if (this.games == null) {
            return 0;
        }
        return this.games.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        GameAppViewHolder holder = (GameAppViewHolder) vh;
        RetryLogger.logRetry("==> onBindViewHolder position: ", position, LOG);
        GameApp game = this.games.get(position);
        // Context comes from the row's own views, so this adapter needs no activity field for
        // loading icons or labels.
        Glide.with(holder.icon.getContext()).load(game).into(holder.icon);
        holder.label.setText(game.getLabel(holder.label.getContext()));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GameAppViewHolder(com.google.android.material.datepicker.c_2.b(parent, R.layout.list_item_game_assistant_app, parent, false));
    }
}
