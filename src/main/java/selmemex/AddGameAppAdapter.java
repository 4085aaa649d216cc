/*
 * Lists games that can be added and hands an add-button tap to the host activity's
 * AddGamePresenter. activity supplies the Context for icons and labels, and games is the data.
 * host wraps the AddGameActivity whose presenter receives addGame for the tapped game. Rows load
 * each GameApp's icon with Glide and show its label.
 */
package selmemex;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import antivirus.security.clean.master.battery.ora.R;

import com.bumptech.glide.Glide;
import com.welvelix.common.ui.mvp.view.PresentableBaseActivity;

import java.util.List;

import ora.lib.selmemex.ui.presenter.AddGamePresenter;

import ora.lib.selmemex.model.GameApp;
import ora.lib.selmemex.ui.activity.AddGameActivity;

import app.battery.gradient.TaskNameSupplier;

public final class AddGameAppAdapter extends RecyclerView.Adapter {
    public AddGameActivity activity;
    public List<GameApp> games;
    /**
     * host.value is cast to AddGameActivity on every tap; while host is null, taps do nothing.
     */
    public TaskNameSupplier host;

    public final class AddGameViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView icon;
        public final TextView label;

        public AddGameViewHolder(View view) {
            super(view);
            this.icon = (ImageView) view.findViewById(R.id.iv_logo);
            this.label = (TextView) view.findViewById(R.id.tv_label);
            ((Button) view.findViewById(R.id.btn_add)).setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            int position = getBindingAdapterPosition();
            // Both bounds are checked because games may have changed since the row was bound. A
            // position of -1, or one at or past size(), is ignored.
            if (position >= 0 && position < AddGameAppAdapter.this.games.size()) {
                if (AddGameAppAdapter.this.host != null) {
                    GameApp game = AddGameAppAdapter.this.games.get(position);
                    PresentableBaseActivity hostActivity = (AddGameActivity) AddGameAppAdapter.this.host.value;
                    int defaultValue = AddGameActivity.DEFAULT_VALUE;
                    ((AddGamePresenter) hostActivity.presenterHolder.a()).addGame(game);
                }
            }
        }
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before games is assigned.
        if (this.games == null) {
            return 0;
        }
        return this.games.size();
    }

    @Override
    public final long getItemId(int position) {
        // Ids come from GameApp.hashCode widened to long, so two games with equal hash codes share
        // an id.
        return (long) this.games.get(position).hashCode();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        AddGameViewHolder holder = (AddGameViewHolder) vh;
        GameApp game = this.games.get(position);
        // activity must be set before binding, since it is the Context for both the icon load and
        // getLabel.
        Context context = this.activity;
        // Glide gets the application context, so the request follows the application's lifecycle
        // rather than the activity's.
        Glide.with(context.getApplicationContext()).load(game).into(holder.icon);
        holder.label.setText(game.getLabel(context));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddGameViewHolder(com.google.android.material.datepicker.c_2.b(parent, R.layout.list_item_game_boost_add_app, parent, false));
    }
}
