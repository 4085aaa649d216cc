/*
 * FrameLayout for the storage usage widget, plus two static byte formatters that
 * StorageUsageWidgetProvider also uses for its text. The constructor inflates the same widget
 * layout, sets the button and title strings, and inflates a separate progress layout that is not
 * attached.
 */
package ora.lib.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import antivirus.security.clean.master.battery.ora.R;

import utils.LocaleUtils;

public class StorageUsageWidgetView extends FrameLayout {
    public final TextView storageUsage;

    public final ImageView progressBar;
    public static final int defaultValue = 0;

    /**
     * Scales by powers of 1024 and prints one decimal in the app locale. For example, 1536 bytes
     * gives exponent 1 and "1.5 K". Zero becomes "0 K", and any value below 1024, negatives
     * included, stays in bytes.
     */
    public static String formatSize(long bytes) {
        if (bytes == 0) {
            return "0 K";
        }
        if (bytes < 1024) {
            return bytes + " B";
        }
        final double size = bytes;
        // For values from 1024 up to Long.MAX_VALUE the exponent is 1 to 6, so charAt(log - 1)
        // stays inside "KMGTPE".
        final int log = (int) (Math.log(size) / Math.log(1024.0d));
        return String.format(
                LocaleUtils.getLocale(),
                "%.1f %s",
                size / Math.pow(1024.0d, log),
                ("" + "KMGTPE".charAt(log - 1))
        );
    }

    /**
     * Uses the same scaling as formatSize but returns the number and unit separately, so 1536
     * gives ("1.5", "K").
     */
    public static Pair<String, String> splitSize(long bytes) {
        if (bytes == 0) {
            return Pair.create("0", "K");
        }
        if (bytes < 1024) {
            return Pair.create(String.valueOf(bytes), "B");
        }
        final double size = bytes;
        final int log = (int) (Math.log(size) / Math.log(1024.0d));

        final String sizeUnit = "" + "KMGTPE".charAt(log - 1);
        return Pair.create(
                String.format(LocaleUtils.getLocale(), "%.1f", size / Math.pow(1024.0d, log)),
                sizeUnit
        );
    }

    public final View progressView;

    public StorageUsageWidgetView(final Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        final View inflate = LayoutInflater.from(context).inflate(R.layout.keep_widget_storage_usage, this, true);
        this.storageUsage = inflate.findViewById(R.id.tv_storage_usage);
        final Button button = inflate.findViewById(R.id.btn_clean);
        final TextView textView = inflate.findViewById(R.id.tv_title);
        this.progressBar = inflate.findViewById(antivirus.security.clean.master.battery.ora.R.id.progress_bar);
        button.setText(context.getString(R.string.check));
        textView.setText(context.getString(R.string.storage));
        // The button shows its text, but taps on it are not handled in this view.
        button.setClickable(false);
        // This layout is inflated with no parent, so it is not part of this view's hierarchy and
        // gets no layout params from a root.
        this.progressView = LayoutInflater.from(context).inflate(R.layout.keep_widget_progress, null, false);
    }

}
