package app.applock.text;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/** A tappable stretch of text drawn in one colour, without the link underline. */
public abstract class ColoredClickableSpan extends ClickableSpan {
    public final int color;

    public ColoredClickableSpan(int color) {
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(color);
        paint.setUnderlineText(false);
    }
}
