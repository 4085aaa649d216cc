package usage;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

import app.applock.model.AppIconModel;
import recentappmodel.ScreenTimeItem;

/** One app's total foreground time in the chosen range; Glide loads its icon as an AppIconModel. */
public final class AppUsage extends AppIconModel implements ScreenTimeItem {
    public long usageTime;

    public AppUsage(String packageName, String appName, long usageTime) {
        super(packageName);
        this.appName = appName;
        this.usageTime = usageTime;
    }

    /** Rows are the same app when the package names match, and unchanged when the time matches too. */
    public static final class AppListComparator extends DiffUtil.ItemCallback<Object> {
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return Objects.equals(((AppUsage) oldItem).packageName, ((AppUsage) newItem).packageName);
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            AppUsage a = (AppUsage) oldItem;
            AppUsage b = (AppUsage) newItem;
            return a.usageTime == b.usageTime && Objects.equals(a.appName, b.appName);
        }
    }
}
