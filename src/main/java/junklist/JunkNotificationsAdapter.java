/*
 * Binds junk notifications to rows of list_item_junk_notification. An optional tip row is placed
 * in front by shifting indexes, not by storing it in the list. getItem maps a list position to an
 * item and builds the tip when asked; both binding and swipe handling go through it. Taps and
 * swipes go to a Listener together with the activity, and the Listener's default methods hold the
 * usual behaviour. Callers set junkNotifications and listener directly and have to notify the
 * adapter themselves after changing the list.
 */
package junklist;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import antivirus.security.clean.master.battery.ora.R;
import fileutil.PathUtils;
import ora.lib.telsara.model.JunkNotificationInfo;
import ora.lib.telsara.ui.activity.TelsaRaMainActivity;
import ora.lib.telsara.ui.presenter.TelsaRaMainPresenter;
import utils.PackageUtils;

/**
 * The notification cleaner's list of junk notifications that were taken. When the "open success"
 * tip is on, it comes first as an item with notification id -1.
 */
public class JunkNotificationsAdapter extends RecyclerView.Adapter<JunkNotificationsAdapter.ItemHolder> {

    /**
     * What a tap or a swipe on an item does. By default a tap shows the notification's detail
     * sheet, and a swipe removes the notification (or hides the tip).
     */
    public interface Listener {
        /**
         * The info travels in the sheet's arguments under notification_info, and the sheet is
         * shown with the tag NotificationDetailSheet.
         */
        default void onJunkNotificationClicked(TelsaRaMainActivity activity, JunkNotificationInfo info) {
            TelsaRaMainActivity.NotificationDetailSheet sheet = new TelsaRaMainActivity.NotificationDetailSheet();
            Bundle args = new Bundle();
            args.putParcelable("notification_info", info);
            sheet.setArguments(args);
            sheet.showSafely(activity, "NotificationDetailSheet");
        }

        /**
         * The tip is told apart from real items only by its id of -1, so a real notification with
         * id -1 would be handled as the tip.
         */
        default void onJunkNotificationSwiped(TelsaRaMainActivity activity, JunkNotificationInfo info) {
            if (info.notificationId == -1) {
                // The tip item: handled like a tap on its OK button, which hides it.
                activity.handleNotificationClick(info);
            } else {
                ((TelsaRaMainPresenter) activity.presenterDelegate.getPresenter()).cleanNotification(info);
            }
        }
    }

    public final TelsaRaMainActivity activity;
    /**
     * May be null, in which case taps and swipes are ignored.
     */
    public Listener listener;
    /**
     * May be null, which counts as an empty list.
     */
    public List<JunkNotificationInfo> junkNotifications;
    public boolean showOpenSuccess;

    public JunkNotificationsAdapter(TelsaRaMainActivity activity) {
        this.activity = activity;
    }

    public void setShowOpenSuccess(boolean show) {
        // Refreshes only on a real change, because showing or hiding the tip shifts every position
        // by one.
        if (showOpenSuccess != show) {
            showOpenSuccess = show;
            notifyDataSetChanged();
        }
    }

    /** The item at a list position: the tip first when it is shown, then the notifications. */
    public JunkNotificationInfo getItem(int position) {
        if (showOpenSuccess) {
            if (position == 0) {
                // A new tip object is built on every call, and its timestamp is the time of that
                // call.
                JunkNotificationInfo tip = new JunkNotificationInfo(activity.getPackageName());
                tip.notificationId = -1;
                tip.title = activity.getString(R.string.title_notification_clean);
                tip.content = activity.getString(R.string.desc_notification_clean_open_success);
                tip.timestamp = System.currentTimeMillis();
                return tip;
            }
            // Steps past the tip: with the tip shown, position 3 reads junkNotifications index 2.
            position--;
        }
        // Out-of-range positions, including the -1 (NO_POSITION) a swipe can pass, return null
        // instead of throwing.
        return junkNotifications == null || position < 0 || position >= junkNotifications.size() ? null : junkNotifications.get(position);
    }

    /** Called by the swipe callback when an item is swiped away. */
    public void onItemSwiped(int position) {
        JunkNotificationInfo info = getItem(position);
        if (info != null && listener != null) {
            listener.onJunkNotificationSwiped(activity, info);
        }
    }

    @Override
    public int getItemCount() {
        int size = junkNotifications == null ? 0 : junkNotifications.size();
        // Adds one slot for the tip: 4 notifications with the tip on give 5 rows.
        return showOpenSuccess ? size + 1 : size;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout; the tip differs only in what gets bound to it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_junk_notification, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        JunkNotificationInfo info = getItem(position);
        // Nothing is bound when the position maps to no item.
        if (info == null) {
            return;
        }
        if (info.notificationId == -1) {
            Glide.with(holder.iconView.getContext()).load(R.drawable.ic_vector_notification_clean_blue).into(holder.iconView);
            holder.appNameView.setText(R.string.title_notification_clean);
        } else {
            // The info object itself is the Glide model for the app icon.
            Glide.with(holder.iconView.getContext()).load(info).into(holder.iconView);
            holder.appNameView.setText(PackageUtils.getAppName(activity, info.packageName));
        }
        holder.titleView.setText(info.title);
        // Null or empty content hides the line instead of leaving a blank gap.
        if (TextUtils.isEmpty(info.content)) {
            holder.contentView.setVisibility(View.GONE);
        } else {
            holder.contentView.setVisibility(View.VISIBLE);
            holder.contentView.setText(info.content);
        }
        holder.timeView.setText(PathUtils.formatTime(activity, info.timestamp));
        // The lambda captures this row's info, and a new listener is set on every bind, so a
        // recycled row reports its current item.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onJunkNotificationClicked(activity, info);
            }
        });
    }

    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView appNameView;
        public final TextView titleView;
        public final TextView contentView;
        public final TextView timeView;

        public ItemHolder(View view) {
            super(view);
            // The views are looked up once per holder and reused on every bind.
            iconView = view.findViewById(R.id.iv_app_icon);
            appNameView = view.findViewById(R.id.tv_app_name);
            titleView = view.findViewById(R.id.tv_title);
            contentView = view.findViewById(R.id.tv_content);
            timeView = view.findViewById(R.id.tv_time);
        }
    }
}
