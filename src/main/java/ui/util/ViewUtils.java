/*
 * Helpers for list screens: they attach a fast scroller to a RecyclerView and turn byte counts,
 * durations and timestamps into display strings. The helpers share no state beyond a logger used
 * when date formatting fails, and each can be called on its own.
 */
package ui.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.format.DateUtils;

import androidx.fragment.app.o_2;
import androidx.recyclerview.widget.RecyclerView;

import antivirus.security.clean.master.battery.ora.R;

import app.function.Consumer2;
import callback.ResultCallback;

import utils.LocaleUtils;

import compat.ContextHelper;

import drawables.DrawableUtils;

import fastscroll.FastScroller;
import fastscroll.ItemTitleProvider;
import fastscroll.RecyclerViewEndChecker;
import fastscroll.RecyclerViewScrollSource;
import fastscroll.ScrollSourceProvider;
import fastscroll.TrackCallbacks;

import app.util2.PrefKeys;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UnknownFormatConversionException;

import app.core.ThLogger;

public final class ViewUtils {

    /**
     * Used only by formatDate, to log an UnknownFormatConversionException before it falls back.
     */
    public static final ThLogger LOG = ThLogger.forClass(ViewUtils.class);

    /**
     * Builds a FastScroller. When the app's own thumb drawable exists, the track stays null, and a
     * titleProvider replaces the default callback with an o_2 built from the view. Otherwise the
     * th_fs track and thumb are used with the default callback.
     */
    public static void setupFastScroller(RecyclerView recyclerView, boolean shouldHide,
                                         final ItemTitleProvider titleProvider) {
        Drawable fastScrollThumb = ContextHelper.getDrawable(recyclerView.getContext(), R.drawable.img_fast_scroller_thumb);

        Consumer2 preTrackChanged = TrackCallbacks.DEFAULT;
        Drawable fastScrollTrack = null;
        // On this fallback path titleProvider still reaches the scroll source below, but no title
        // callback is set.
        if (fastScrollThumb == null) {
            // Fall back to the default track and thumb drawables
            final Context context = recyclerView.getContext();
            fastScrollTrack = DrawableUtils.getDrawable(context, R.drawable.th_fs_track);
            fastScrollThumb = DrawableUtils.getDrawable(context, R.drawable.th_fs_thumb);
        } else {
            if (titleProvider != null) {
                preTrackChanged = new o_2(recyclerView, 1);
            }
        }

        final FastScroller.ScrollBarSource scrollBarSource;
        // A view that supplies its own scroll source ignores shouldHide and titleProvider here.
        if (recyclerView instanceof ScrollSourceProvider) {
            scrollBarSource = ((ScrollSourceProvider) recyclerView).getScrollSource();
        } else {
            // The interval is 30 when the scroller stays visible and 0 when it may hide.
            final int interval = !shouldHide ? 30 : 0;
            scrollBarSource = new RecyclerViewScrollSource(recyclerView, titleProvider, shouldHide,
                    interval);
        }

        // Given to the scroller so it can check whether the list has reached its end.
        final RecyclerViewEndChecker isRecyclerViewEnd = new RecyclerViewEndChecker(recyclerView);

        // The scroller attaches itself to the view
        new FastScroller(recyclerView, scrollBarSource,
                fastScrollTrack, fastScrollThumb, preTrackChanged, isRecyclerViewEnd);
    }

    /**
     * Returns the number and the unit separately. For example 1536 gives exponent = 1, so the result is
     * ("1.5", "KB"), and 2097152 gives ("2.0", "MB").
     */
    public static ResultCallback<String, String> formatFileSize(long size) {
        long unit = 1024;
        // Zero is reported as 0 KB, not 0 B. Any other size below 1024, negatives included, is
        // shown in plain bytes; for example, -5 gives -5 B.
        if (size == 0) {
            return new ResultCallback<>("0", "KB");
        }
        if (size < unit) {
            return new ResultCallback<>(String.valueOf(size), "B");
        }
        // Even Long.MAX_VALUE gives exponent = 6, so charAt(exponent - 1) stays inside "KMGTPE".
        int exponent = (int) (Math.log(size) / Math.log(unit));
        // An exponent of 1 selects K, 2 selects M, and so on along the string.
        String unitPrefix = "" + "KMGTPE".charAt(exponent - 1);
        // Locale.US keeps a dot as the decimal separator. Rounding can reach the next unit:
        // 1048575 gives exponent 1, and 1023.999 prints as 1024.0 KB.
        String number = String.format(Locale.US, "%.1f", (size / Math.pow(unit, exponent)));
        String unitLabel = PrefKeys.concat(unitPrefix, "B");
        return new ResultCallback<>(number, unitLabel);
    }

    /**
     * Picks the largest unit the duration reaches and prints one decimal: 90000 gives 1.5 m and
     * 5400000 gives 1.5 h. Below one second, negatives included, it prints whole milliseconds.
     */
    public static String formatDuration(long duration) {
        if (duration >= 3600000) {
            return String.format(Locale.US, "%.1f h", (duration / 3600000F));
        } else if (duration >= 60000) {
            return String.format(Locale.US, "%.1f m", (duration / 60000F));
        } else if (duration >= 1000) {
            return String.format(Locale.US, "%.1f s", (duration / 1000F));
        } else {
            return duration + " ms";
        }
    }

    public static String formatDate(Context context, long createdTime) {

        // The Date is created at the current time and then moved to createdTime, so date holds the
        // created time while today keeps the current time.
        long today = System.currentTimeMillis();

        Date date = new Date(today);

        date.setTime(createdTime);

        // Every result ends with this suffix, a space and the 24-hour time, for example " 14:05".
        SimpleDateFormat sdf = new SimpleDateFormat(" HH:mm", Locale.US);
        String suffix = sdf.format(date);
        String dateString;
        try {
            // A time in the future gets the full medium date with no today or yesterday label.
            if (today < createdTime) {
                dateString = DateFormat.getDateInstance(DateFormat.MEDIUM, LocaleUtils.getLocale()).format(date);
                dateString += suffix;
            } else {
                // Days are counted in whole DAY_IN_MILLIS steps since the epoch; a difference of 0
                // gives today and 1 gives yesterday.
                long todayFrac = today / DateUtils.DAY_IN_MILLIS;
                long createdFrac = createdTime / DateUtils.DAY_IN_MILLIS;
                if ((int) (todayFrac - createdFrac) == 0) {
                    dateString = context.getString(antivirus.security.clean.master.battery.ora.R.string.today);
                    dateString += suffix;
                } else if ((int) (todayFrac - createdFrac) == 1) {
                    dateString = context.getString(antivirus.security.clean.master.battery.ora.R.string.yesterday);
                    dateString += suffix;
                } else {
                    // This applies the same test in 364-day blocks since the epoch; a time in the
                    // same block as now is shown without the year.
                    long todayFracYear = today / (DateUtils.DAY_IN_MILLIS * 364);
                    long createdFracYear = createdTime / (DateUtils.DAY_IN_MILLIS * 364);
                    if ((int) (todayFracYear - createdFracYear) == 0) {
                        // The default Locale is set to the app's locale for the formatDateTime
                        // call and restored in finally, even if formatting throws.
                        Locale originLocale = Locale.getDefault();
                        Locale.setDefault(LocaleUtils.getLocale());
                        try {
                            dateString = DateUtils.formatDateTime(context, createdTime,
                                    DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR);
                            dateString += suffix;
                        } finally {
                            Locale.setDefault(originLocale);
                        }
                    } else {
                        dateString = DateFormat.getDateInstance(DateFormat.MEDIUM, LocaleUtils.getLocale()).format(date);
                        dateString += suffix;
                    }
                }
            }
        } catch (UnknownFormatConversionException e) {
            // A failure in any branch above falls back to the medium date plus the time suffix.
            LOG.warn(e.getMessage(), null);
            dateString = DateFormat.getDateInstance(DateFormat.MEDIUM, LocaleUtils.getLocale()).format(date);
            dateString += suffix;
        }
        return dateString;
    }
}
