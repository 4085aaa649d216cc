/*
 * Adapter with one row kind, built on the app lock item layout, whose holder keeps the row's
 * divider and mask views. getItemCount reports zero, so RecyclerView asks it for no rows and
 * creates or binds no holders through it.
 */
package app.applock.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import antivirus.security.clean.master.battery.ora.R;

import app.core.ThLogger;

public final class PlaceholderAdapter extends RecyclerView.Adapter {
   public static final int DEFAULT_VALUE;

   static {
      DEFAULT_VALUE = 0;
      ThLogger.forClass(PlaceholderAdapter.class);
   }

   @Override
   public final int getItemCount() {
      return 0;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      PlaceholderAdapter.PlaceholderItemHolder itemHolder = (PlaceholderAdapter.PlaceholderItemHolder) holder;
      throw null;
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Every view type gets the same item layout, since the type argument is not read.
      return new PlaceholderAdapter.PlaceholderItemHolder(com.google.android.material.datepicker.c_2.b(parent, R.layout.list_item_applock_item, parent, false));
   }

   public final class PlaceholderItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
      public final View divider;
      public final View mask;

      /**
       * The row view itself is the click target; the icon, name and select views are looked up but
       * not kept as fields.
       */
      public PlaceholderItemHolder(View view) {
         super(view);
         ImageView iconView = (ImageView) view.findViewById(R.id.iv_icon);
         TextView nameView = (TextView) view.findViewById(R.id.tv_name);
         ImageView selectView = (ImageView) view.findViewById(R.id.iv_select);
         this.divider = view.findViewById(R.id.v_divider);
         this.mask = view.findViewById(R.id.v_mask);
         view.setOnClickListener(this);
      }

      @Override
      public final void onClick(View view) {
         int position = this.getBindingAdapterPosition();
         int defaultValue = DEFAULT_VALUE;
         if (position >= 0) {
            throw null;
         }
         throw null;
      }
   }
}
