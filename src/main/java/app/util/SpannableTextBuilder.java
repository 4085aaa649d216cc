package app.util;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

/**
 * Builds styled text piece by piece: append starts a piece, and the size, bold and color set after
 * it style that piece (they are applied when the next piece starts or the text is built). Sizes
 * are in dp.
 */
public final class SpannableTextBuilder {
    public final TextView textView;
    public final SpannableStringBuilder builder = new SpannableStringBuilder();
    /** Bold for the current piece. */
    public boolean bold;
    /** Text colour for the current piece; 0 keeps the view's colour. */
    public int color;
    /** Text size in dp for the current piece; -1 keeps the view's size. */
    public int size = -1;
    private CharSequence pending;

    public SpannableTextBuilder(TextView textView) {
        this.textView = textView;
    }

    public static SpannableTextBuilder of(TextView textView) {
        return new SpannableTextBuilder(textView);
    }

    public static SpannableTextBuilder from(TextView textView) {
        return new SpannableTextBuilder(textView);
    }

    public SpannableTextBuilder append(CharSequence text) {
        flush();
        pending = text == null ? "" : text;
        return this;
    }

    public SpannableTextBuilder setSize(int sizeDp) {
        this.size = sizeDp;
        return this;
    }

    public SpannableTextBuilder setTextSize(int sizeDp) {
        return setSize(sizeDp);
    }

    private void flush() {
        if (pending == null) {
            return;
        }
        int start = builder.length();
        builder.append(pending);
        int end = builder.length();
        int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        if (size >= 0) {
            builder.setSpan(new AbsoluteSizeSpan(size, true), start, end, flag);
        }
        if (bold) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, flag);
        }
        if (color != 0) {
            builder.setSpan(new ForegroundColorSpan(color), start, end, flag);
        }
        pending = null;
        bold = false;
        color = 0;
        size = -1;
    }

    /** The styled text. */
    public SpannableStringBuilder build() {
        flush();
        return builder;
    }

    /** Puts the styled text in the text view. */
    public void apply() {
        SpannableStringBuilder text = build();
        if (textView != null) {
            textView.setText(text);
        }
    }
}
