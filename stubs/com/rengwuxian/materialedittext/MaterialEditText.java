// Stand-in for MaterialEditText (com.rengwuxian.materialedittext, built on the old support library): an EditText with an underline and a floating label.
package com.rengwuxian.materialedittext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Draws a line under the text and, once there is text, shows the label (the floating label text,
 * else the hint) in small type above it: in the hint colour, or in the underline colour while the
 * field has focus when the mode is {@link #FLOATING_LABEL_HIGHLIGHT}.
 */
public class MaterialEditText extends AppCompatEditText {
    public static final int FLOATING_LABEL_NONE = 0;
    public static final int FLOATING_LABEL_NORMAL = 1;
    public static final int FLOATING_LABEL_HIGHLIGHT = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int labelTextSize;
    private final int labelSpacing;
    private int floatingLabel = FLOATING_LABEL_NONE;
    private CharSequence floatingLabelText;
    private Integer underlineColor;

    public MaterialEditText(Context context) {
        this(context, null);
    }

    public MaterialEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    /**
     * The met_ XML attributes in attrs are not read here, unlike the library, which takes the
     * floating label mode, colours and more from them; only the setters change these.
     */
    public MaterialEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        labelTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        labelSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        setBackground(null);
    }

    public void setMetTextColor(int color) {
        setTextColor(color);
    }

    public void setFloatingLabel(int mode) {
        if (floatingLabel == FLOATING_LABEL_NONE && mode != FLOATING_LABEL_NONE) {
            setPadding(getPaddingLeft(), getPaddingTop() + labelTextSize + labelSpacing, getPaddingRight(), getPaddingBottom());
        } else if (floatingLabel != FLOATING_LABEL_NONE && mode == FLOATING_LABEL_NONE) {
            setPadding(getPaddingLeft(), getPaddingTop() - labelTextSize - labelSpacing, getPaddingRight(), getPaddingBottom());
        }
        floatingLabel = mode;
        invalidate();
    }

    public void setFloatingLabelText(CharSequence text) {
        floatingLabelText = text;
        invalidate();
    }

    public void setUnderlineColor(int color) {
        underlineColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int left = getScrollX() + getPaddingLeft();
        int right = getScrollX() + getWidth() - getPaddingRight();
        int lineColor = underlineColor != null ? underlineColor : getCurrentHintTextColor();
        paint.setColor(lineColor);
        float lineHeight = hasFocus() ? labelSpacing / 2f : labelSpacing / 4f;
        float bottom = getScrollY() + getHeight() - lineHeight;
        canvas.drawRect(left, bottom, right, bottom + lineHeight, paint);
        // The label appears at once when text is entered and goes at once when it is cleared,
        // unlike the library, which animates it in and out.
        if (floatingLabel != FLOATING_LABEL_NONE && getText() != null && getText().length() > 0) {
            CharSequence label = floatingLabelText != null ? floatingLabelText : getHint();
            if (label != null) {
                boolean highlight = floatingLabel == FLOATING_LABEL_HIGHLIGHT && hasFocus() && underlineColor != null;
                paint.setColor(highlight ? underlineColor : getCurrentHintTextColor());
                paint.setTextSize(labelTextSize);
                canvas.drawText(label.toString(), left, getScrollY() + labelTextSize, paint);
            }
        }
    }
}
