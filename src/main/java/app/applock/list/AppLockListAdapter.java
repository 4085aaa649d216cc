/*
 * Shows the app lock list: an optional header row at position 0, built from an AppLockEntry,
 * followed by one row per app with icon, label and lock toggle. When hasHeader is set, every app
 * position shifts by one, so adapter position p maps to items[p - 1]. Tapping a row's lock icon
 * flips the icon and, through the Callback's provider, either deletes the app's locked_app row or
 * asks the presenter to lock it, then flips the app's locked flag. The header's button and the
 * clickable summary link both report the header entry to the presenter.
 */
package app.applock.list;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import antivirus.security.clean.master.battery.ora.R;

import app.applock.contract.InitAppLockView;
import app.applock.model.AppIconModel;
import app.applock.text.ColoredClickableSpan;
import app.applock.ui.fragment.Callback;
import app.applock.ui.fragment.DisguiseIconProvider;
import app.glide.AppGlideRequests;
import app.applock.AppLockManager;
import app.util2.SpanMath;

import com.welvelix.common.ui.view.ThinkRecyclerView;

import java.util.HashSet;
import java.util.List;

import ora.lib.applock.config.ConfigChangeController;
import ora.lib.applock.ui.activity.AppLockMainActivity;

public final class AppLockListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ThinkRecyclerView.EmptyCheckable {
   public final FragmentActivity activity;
   public Callback listener;
   public List<AppIconModel> items;
   /**
    * Source of the header row's icon, title and summary; it must be set whenever hasHeader is
    * true, because the header bind reads it.
    */
   public AppLockEntry header;
   /**
    * Read only by isEmpty: the list counts as empty only when this is false and there are no rows.
    */
   public boolean loaded = true;
   public boolean hasHeader = false;

   public AppLockListAdapter(FragmentActivity activity) {
      this.activity = activity;
   }

   @Override
   public final int getItemCount() {
      if (!this.hasHeader) {
         List<AppIconModel> list = this.items;
         return list == null ? 0 : list.size();
      } else {
         List<AppIconModel> list = this.items;
         boolean empty;
         if (list == null) {
            empty = true;
         } else {
            empty = false;
         }

         if (empty) {
            return 1;
         } else {
            return 1 + list.size();
         }
      }
   }

   @Override
   public final long getItemId(int position) {
      // The header row gets a fixed constant id, while app rows use the hash of their package
      // name, so an id follows the app rather than its position.
      return this.getItemViewType(position) == 0 ? -2137403731L : (long) this.items.get(this.hasHeader ? position - 1 : position).packageName.hashCode();
   }

   @Override
   public final int getItemViewType(int position) {
      // View type 0 is the header, which is only possible at position 0 with hasHeader set; every
      // other position is type 1, an app row.
      return this.hasHeader && position == 0 ? 0 : 1;
   }

   @Override
   public final boolean isEmpty() {
      // Because hasHeader makes getItemCount at least 1, this can only return true when there is
      // no header.
      if (!this.loaded && this.getItemCount() <= 0) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      int viewType = this.getItemViewType(position);
      if (viewType == 1) {
         AppIconModel app = this.items.get(this.hasHeader ? position - 1 : position);
         AppLockItemHolder itemHolder = (AppLockItemHolder) holder;
         // The model's locked state is copied into the holder so its click handler knows which way
         // to flip without reading the model first.
         boolean locked = app.locked;
         itemHolder.locked = locked;
         ImageView selectView = itemHolder.selectView;
         if (locked) {
            selectView.setImageResource(R.drawable.ic_vector_lock);
         } else {
            selectView.setImageResource(R.drawable.ic_vector_unlock);
         }

         FragmentActivity activity = this.activity;
         ((AppGlideRequests) com.bumptech.glide.c_2.f(activity)).load(app).defaultImage(android.R.drawable.sym_def_app_icon).into(itemHolder.icon);
         TextView nameView = itemHolder.nameView;
         app.loadLabel(activity);
         nameView.setText(app.label);
      } else {
         AppLockHeaderHolder headerHolder = (AppLockHeaderHolder) holder;
         ImageView icon = headerHolder.icon;
         final TextView titleView = headerHolder.titleView;
         icon.setImageResource(this.header.iconRes);
         titleView.setText(this.header.title);
         // The title is first set plainly, then a posted task on the view's queue rebuilds it with
         // the summary appended and made clickable. For title "Lock apps" (length 9) and summary
         // "Enable", the text becomes "Lock apps Enable " and the span starts at index 10, just
         // after the inserted space.
         titleView.post(new Runnable() {
            @Override
            public final void run() {
               // Append the summary to the title and make it a clickable link
               int length = AppLockListAdapter.this.header.title.length();
               StringBuilder builder = new StringBuilder(AppLockListAdapter.this.header.title);
               StringBuilder suffix = new StringBuilder();
               suffix.append(" ");
               suffix.append(AppLockListAdapter.this.header.summary);
               builder.insert(length, suffix.toString());
               SpannableString text = new SpannableString(builder + " ");
               // Clicking the span reports the header entry to the presenter, the same call the
               // header button makes.
               text.setSpan(new ColoredClickableSpan(Color.parseColor("#2A6EF6")) {
                  @Override
                  public final void onClick(View view) {
                     Callback callback = AppLockListAdapter.this.listener;
                     if (callback != null) {
                        AppLockEntry entry = AppLockListAdapter.this.header;
                        ((InitAppLockView) callback.provider.presenterHolder.getPresenter()).onHeaderActionClick(entry);
                     }

                  }
               }, length + 1, SpanMath.endIndex(length, 1, AppLockListAdapter.this.header.summary), 17);
               // LinkMovementMethod routes taps on the TextView to clickable spans in its text;
               // without it the summary link would not react.
               MovementMethod movementMethod = LinkMovementMethod.getInstance();
               titleView.setMovementMethod(movementMethod);
               titleView.setText(text);
            }
         });
      }

   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // View type 1 gets the app row layout and any other type gets the header layout, matching
      // getItemViewType.
      return (RecyclerView.ViewHolder) (viewType == 1 ? new AppLockItemHolder(com.google.android.material.datepicker.c_2.b(parent, R.layout.list_item_applock_item, parent, false)) : new AppLockHeaderHolder(com.google.android.material.datepicker.c_2.b(parent, R.layout.view_applock_items_header, parent, false)));
   }

   /**
    * Only the header's button is wired for clicks here; the summary link is handled by the span
    * set during bind.
    */
   public final class AppLockHeaderHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
      public final ImageView icon;
      public final TextView titleView;

      public AppLockHeaderHolder(View view) {
         super(view);
         this.icon = (ImageView) view.findViewById(R.id.iv_icon);
         this.titleView = (TextView) view.findViewById(R.id.tv_title);
         Button actionButton = (Button) view.findViewById(R.id.btn_action);
         actionButton.setOnClickListener(this);
      }

      @Override
      public final void onClick(View view) {
         Callback callback = AppLockListAdapter.this.listener;
         if (callback != null) {
            AppLockEntry entry = AppLockListAdapter.this.header;
            ((InitAppLockView) callback.provider.presenterHolder.getPresenter()).onHeaderActionClick(entry);
         }

      }
   }

   /**
    * The holder keeps its own locked copy so the icon can be flipped before the model is updated.
    */
   public final class AppLockItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
      public final ImageView icon;
      public final TextView nameView;
      public final ImageView selectView;
      public boolean locked = false;

      public AppLockItemHolder(View view) {
         super(view);
         this.icon = (ImageView) view.findViewById(R.id.iv_icon);
         this.nameView = (TextView) view.findViewById(R.id.tv_name);
         this.selectView = (ImageView) view.findViewById(R.id.iv_select);
         this.selectView.setOnClickListener(this);
      }

      @Override
      public final void onClick(View view) {
         ImageView selectView;
         // The icon and the holder's flag flip first, before the position and listener checks, so
         // the row shows the new state even when the later steps are skipped.
         if (this.locked) {
            selectView = this.selectView;
            selectView.setImageResource(R.drawable.ic_vector_unlock);
         } else {
            selectView = this.selectView;
            selectView.setImageResource(R.drawable.ic_vector_lock);
         }

         this.locked = this.locked ^ true;
         int position = this.getBindingAdapterPosition();
         if (position >= 0) {
            if (position < AppLockListAdapter.this.getItemCount()) {
               // Maps the adapter position back to an item index by subtracting the header row
               // when one is present.
               AppIconModel app = AppLockListAdapter.this.items.get(AppLockListAdapter.this.hasHeader ? position - 1 : position);
               Callback callback = AppLockListAdapter.this.listener;
               if (callback != null) {
                  DisguiseIconProvider fragment = callback.provider;
                  AppLockMainActivity context = (AppLockMainActivity) fragment.getContext();
                  if (context != null) {
                     // app.locked still holds the old state here. A locked app is unlocked by
                     // deleting its locked_app row, and a config change is sent only when a row
                     // was actually deleted. An unlocked app is passed alone in a set to the
                     // presenter's lockApps.
                     if (app.locked) {
                        String[] args = {app.packageName};
                        AppLockManager manager = AppLockManager.getInstance(context);
                        if (manager.lockedAppDao.helper.getWritableDatabase().delete("locked_app", "package_name = ?", args) > 0) {
                           ConfigChangeController.sendConfigChanged(4, manager.appContext);
                        }
                     } else {
                        HashSet set = new HashSet<>();
                        set.add(app);
                        fragment.presenterHolder.getPresenter().lockApps(set);
                     }

                     // The model flag flips only after the store update is requested, and only
                     // when the provider has a context.
                     app.locked ^= true;
                  }
               }
            }
         }
      }
   }
}
