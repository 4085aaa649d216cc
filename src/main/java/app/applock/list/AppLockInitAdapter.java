/*
 * Backs the first-run app lock list, where each row shows an app's icon, its label and a lock or
 * unlock icon that reflects whether the app is in the selected set. Selection lives in
 * selectedItems, keyed by the AppIconModel objects themselves, and toggleSelection flips
 * membership. Row clicks reach clickItem only when a listener is set. A bind carrying the
 * selection payload redraws only the lock icon, while a plain bind also loads the icon image and
 * the label.
 */
package app.applock.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import antivirus.security.clean.master.battery.ora.R;

import app.applock.model.AppIconModel;
import app.glide.AppGlideRequests;
import nestedscroll.AppLifecycleObserver;
import selectable.SelectableAdapter;

import java.util.HashSet;
import java.util.List;

import ora.lib.applock.ui.activity.InitAppLockActivity;

public final class AppLockInitAdapter extends SelectableAdapter<RecyclerView.ViewHolder> {
   public final InitAppLockActivity activity;
   /**
    * Picked apps, matched by AppIconModel equality; both binds read this set to choose between the
    * lock and unlock icon.
    */
   public final HashSet<AppIconModel> selectedItems = new HashSet<>();
   public AppLifecycleObserver listener;
   public List<AppIconModel> items;
   /** Whether rows can be picked. */
   public boolean selectable;

   public AppLockInitAdapter(InitAppLockActivity activity) {
      this.activity = activity;
      // With stable ids, RecyclerView matches rows across data changes by the value getItemId
      // returns, so that value must stay the same for the same item.
      this.setHasStableIds(true);
   }

   @Override
   public final boolean toggleSelection(int position) {
      boolean toggled = false;
      if (position >= 0) {
         if (position < this.getItemCount()) {
            AppIconModel app = this.items.get(position);
            if (this.selectedItems.contains(app)) {
               this.selectedItems.remove(app);
            } else {
               this.selectedItems.add(app);
            }

            toggled = true;
         }
      }

      return toggled;
   }

   @Override
   public final int getItemCount() {
      List<AppIconModel> list = this.items;
      // A null list counts as zero rows, so the adapter can be attached before items are set.
      return list == null ? 0 : list.size();
   }

   @Override
   public final long getItemId(int position) {
      // The id is the item's hashCode widened to long, so it follows AppIconModel's hashCode.
      return (long) this.items.get(position).hashCode();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
      if (payloads.contains(SelectableAdapter.PAYLOAD_SELECTION)) {
         AppLockInitAdapter.InitAppHolder appHolder = (AppLockInitAdapter.InitAppHolder) holder;
         AppIconModel app = this.items.get(position);
         ImageView selectView = appHolder.selectView;
         int iconRes;
         if (this.selectedItems.contains(app)) {
            iconRes = R.drawable.ic_vector_lock;
         } else {
            iconRes = R.drawable.ic_vector_unlock;
         }

         selectView.setImageResource(iconRes);
      } else {
         this.onBindViewHolder(holder, position);
      }

   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new AppLockInitAdapter.InitAppHolder(com.google.android.material.datepicker.c_2.b(parent, R.layout.list_item_applock_item, parent, false));
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      AppLockInitAdapter.InitAppHolder appHolder = (AppLockInitAdapter.InitAppHolder) holder;
      AppIconModel app = this.items.get(position);
      InitAppLockActivity activity = this.activity;
      ((AppGlideRequests) com.bumptech.glide.c_2.f(activity)).load(app).into(appHolder.icon);
      ImageView selectView = appHolder.selectView;
      int iconRes;
      if (this.selectedItems.contains(app)) {
         iconRes = R.drawable.ic_vector_lock;
      } else {
         iconRes = R.drawable.ic_vector_unlock;
      }

      selectView.setImageResource(iconRes);
      TextView nameView = appHolder.nameView;
      // app.label is read on the next line, so loadLabel must run first.
      app.loadLabel(activity);
      nameView.setText(app.label);
   }

   public final class InitAppHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
      public final ImageView icon;
      public final ImageView selectView;
      public final TextView nameView;

      public InitAppHolder(View view) {
         super(view);
         this.icon = (ImageView) view.findViewById(R.id.iv_icon);
         this.selectView = (ImageView) view.findViewById(R.id.iv_select);
         this.nameView = (TextView) view.findViewById(R.id.tv_name);
         view.setOnClickListener(this);
      }

      @Override
      public final void onClick(View view) {
         // A click is ignored unless the holder is bound to a position inside the list and a
         // listener is set; in that case the position is passed to clickItem.
         int position = this.getBindingAdapterPosition();
         if (position >= 0) {
            if (position < AppLockInitAdapter.this.getItemCount()) {
               if (AppLockInitAdapter.this.listener != null) {
                  AppIconModel app = AppLockInitAdapter.this.items.get(position);
                  int defaultInt = InitAppLockActivity.DEFAULT_INT;
                  AppLockInitAdapter.this.clickItem(position);
               }

            }
         }
      }
   }
}
