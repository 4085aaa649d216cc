package fileutil;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.text.format.DateUtils;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;

import java.io.File;

import util.FileSizeFormatter;

/** Helpers for file rows: sizes, dates, opening a file, and larger touch areas of small views. */
public final class PathUtils {
    private PathUtils() {
    }

    public static String formatSize(int decimals, long bytes) {
        return FileSizeFormatter.formatSize(decimals, bytes);
    }

    /** Date in the user's format, e.g. "Mar 5, 2024". */
    public static String formatDate(Context context, long time) {
        return DateUtils.formatDateTime(context, time,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_ABBREV_MONTH);
    }

    /** Date and time in the user's format. */
    public static String formatDateTime(Context context, long time) {
        return DateUtils.formatDateTime(context, time,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_ABBREV_MONTH
                        | DateUtils.FORMAT_SHOW_TIME);
    }

    /** Time alone for today, otherwise the date and time. */
    public static String formatTime(Context context, long time) {
        if (DateUtils.isToday(time)) {
            return DateUtils.formatDateTime(context, time, DateUtils.FORMAT_SHOW_TIME);
        }
        return formatDateTime(context, time);
    }

    /** Opens the file with an app that handles its MIME type; false when none could. */
    public static boolean openFile(Activity activity, String path, String mimeType) {
        if (activity == null || path == null) {
            return false;
        }
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        try {
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
            intent.setDataAndType(uri, mimeType);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | IllegalArgumentException e) {
            return false;
        }
    }

    /** Grows the view's touch area by {@code extraPx} on every side, through its parent. */
    public static void expandTouchArea(final int extraPx, final View view) {
        if (view == null) {
            return;
        }
        final View parent = (View) view.getParent();
        if (parent == null) {
            view.post(new Runnable() {
                @Override
                public void run() {
                    if (view.getParent() instanceof View) {
                        expandTouchArea(extraPx, view);
                    }
                }
            });
            return;
        }
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect rect = new Rect();
                view.getHitRect(rect);
                rect.left -= extraPx;
                rect.top -= extraPx;
                rect.right += extraPx;
                rect.bottom += extraPx;
                parent.setTouchDelegate(new TouchDelegate(rect, view));
            }
        });
    }

    public static void expandClickArea(int extraPx, View view) {
        expandTouchArea(extraPx, view);
    }

    /** The row's small check box gets a larger touch area. */
    public static void setCornerRadius(int extraPx, View view) {
        expandTouchArea(extraPx, view);
    }

    public static void setTopMargin(int topMargin, View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).topMargin = topMargin;
            view.setLayoutParams(lp);
        }
    }
}
