package app.battery.gradient;

import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import common.Callback;

/**
 * Utilities for {@link SpannableStringBuilder} span manipulation and string formatting.
 */
public final class SpanUtils implements Callback {

    @Override
    public Object get() {
        return "BrokenCreativeDetector algorithms is empty";
    }

    /**
     * Concatenates a prefix, a long value and a suffix.
     */
    public static String concatLong(long value, String prefix, String suffix) {
        // e.g. 42, "Size: " and " MB" give "Size: 42 MB"; the value comes first in the parameter
        // list.
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    /**
     * Sets a {@link StyleSpan} with the given style type on the specified range.
     *
     * @param style the style type constant (e.g. {@link android.graphics.Typeface#BOLD})
     * @param builder the builder to set the span on
     * @param start the start index
     * @param end the end index
     * @param flags the span flags (e.g. {@link android.text.Spannable#SPAN_EXCLUSIVE_EXCLUSIVE})
     */
    public static void applyStyleSpan(int style, SpannableStringBuilder builder,
                                       int start, int end, int flags) {
        // setSpan throws IndexOutOfBoundsException when start or end lies outside the text or end
        // is before start.
        builder.setSpan(new StyleSpan(style), start, end, flags);
    }
}
