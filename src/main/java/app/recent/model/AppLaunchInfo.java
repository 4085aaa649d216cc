package app.recent.model;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

import app.applock.model.AppIconModel;
import recentappmodel.RecentAppItem;

/**
 * How many times an app was launched in the range, split into foreground and background starts;
 * Glide loads its icon as an AppIconModel.
 */
public final class AppLaunchInfo extends AppIconModel implements RecentAppItem {
    public int foregroundCount;
    public int backgroundCount;
    /** Whether a force stop can be offered; worked out once, when canStopChecked is still false. */
    public boolean canStop;
    public boolean canStopChecked;

    public AppLaunchInfo(String packageName, String appName) {
        super(packageName);
        this.appName = appName;
    }

    public static final class DiffCallback extends DiffUtil.ItemCallback<Object> {
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return Objects.equals(((AppLaunchInfo) oldItem).packageName, ((AppLaunchInfo) newItem).packageName);
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            AppLaunchInfo a = (AppLaunchInfo) oldItem;
            AppLaunchInfo b = (AppLaunchInfo) newItem;
            return a.foregroundCount == b.foregroundCount && a.backgroundCount == b.backgroundCount
                    && Objects.equals(a.appName, b.appName);
        }
    }
}
