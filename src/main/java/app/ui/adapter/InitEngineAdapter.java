/*
 * Feeds a list of init-engine steps to a RecyclerView, one row per step. Each row shows the step's
 * icon and title, plus either a loading text with a spinning progress icon or its result info with
 * a completed icon. items is assigned from outside and may be null, which shows an empty list.
 * ProcessingIconListener drives the spinning by restarting the rotation after each turn; binding a
 * finished step removes that listener and cancels the animation.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import antivirus.security.clean.master.battery.ora.R;

import java.util.ArrayList;

import ora.lib.main.ui.activity.InitEngineActivity;

import initengine.InitEngineItem;

public final class InitEngineAdapter extends RecyclerView.Adapter
{
    public final InitEngineActivity activity;
    /**
     * Steps shown in order; null counts as zero rows in getItemCount.
     */
    public ArrayList items;
    
    public InitEngineAdapter(final InitEngineActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final int getItemCount() {
        final ArrayList items = this.items;
        int size;
        if (items == null) {
            size = 0;
        }
        else {
            size = items.size();
        }
        return size;
    }
    
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int n) {
        final InitEngineViewHolder initEngineViewHolder = (InitEngineViewHolder)holder;
        final InitEngineItem initEngineItem = (InitEngineItem)this.items.get(n);
        // The last row hides its trailing spacer. INVISIBLE still keeps its space in the
        // layout.
        if (n == this.items.size() - 1) {
            initEngineViewHolder.spaceLayout.setVisibility(View.INVISIBLE);
        }
        else {
            initEngineViewHolder.spaceLayout.setVisibility(View.VISIBLE);
        }
        final TextView infoView = initEngineViewHolder.infoView;
        final ImageView progressView = initEngineViewHolder.progressView;
        // The default text color is reset on every bind; only the final completed row overrides it
        // below.
        infoView.setTextColor(-8355712);
        if (initEngineItem.processing) {
            infoView.setText(this.activity.getString(R.string.loading));
            progressView.setImageResource(antivirus.security.clean.master.battery.ora.R.drawable.ic_init_engine_item_processing);
            progressView.animate().setListener(new ProcessingIconListener(initEngineViewHolder));
            // One full turn per second at constant speed; the listener set just above starts the
            // next turn when this one ends, so the icon keeps spinning.
            progressView.animate().rotationBy(360).setDuration(1000L).setInterpolator(new LinearInterpolator()).start();
        }
        else {
            // The listener is removed before cancelling so that its end callback cannot start
            // another turn on a row that is now complete.
            progressView.animate().setListener(null);
            progressView.animate().cancel();
            progressView.setImageResource(antivirus.security.clean.master.battery.ora.R.drawable.ic_init_engine_item_complete);
            // Only the last row, once it is complete, gets the alternate text color.
            if (n == this.items.size() - 1) {
                infoView.setTextColor(-13188481);
            }
            infoView.setText(initEngineItem.info);
        }
        initEngineViewHolder.titleView.setText(initEngineItem.title);
        initEngineViewHolder.iconView.setImageResource(initEngineItem.iconRes);
    }
    
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        // Wraps the list_item_init_engine_item row view in a new holder.
        return new InitEngineViewHolder(com.google.android.material.datepicker.c_2.b(viewGroup,
                antivirus.security.clean.master.battery.ora.R.layout.list_item_init_engine_item, viewGroup, false));
    }
    
    /**
     * Looks up the row's five child views once, so that binds do not repeat the findViewById
     * calls.
     */
    public static final class InitEngineViewHolder extends RecyclerView.ViewHolder
    {
        public final ImageView iconView;
        public final TextView titleView;
        public final TextView infoView;
        public final ImageView progressView;
        public final LinearLayout spaceLayout;
        
        public InitEngineViewHolder(final View view) {
            super(view);
            this.iconView = (ImageView)view.findViewById(antivirus.security.clean.master.battery.ora.R.id.iv_icon);
            this.titleView = (TextView)view.findViewById(antivirus.security.clean.master.battery.ora.R.id.tv_init_engine_item_title);
            this.infoView = (TextView)view.findViewById(antivirus.security.clean.master.battery.ora.R.id.tv_init_engine_item_info);
            this.progressView = (ImageView)view.findViewById(antivirus.security.clean.master.battery.ora.R.id.iv_init_engine_progress);
            this.spaceLayout = (LinearLayout)view.findViewById(antivirus.security.clean.master.battery.ora.R.id.ll_init_engine_inter_item_space);
        }
    }
}
