package com.welvelix.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view whose height follows its width by the aspect ratio of its image (or its own
 * width:height ratio when set), so a picture fills the width without being cut or stretched.
 */
public class AspectRatioImageView extends AppCompatImageView {
    /** Height / width; 0 uses the drawable's own ratio. */
    public float ratio;

    public AspectRatioImageView(Context context) {
        super(context);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float r = ratio;
        if (r <= 0f && getDrawable() != null && getDrawable().getIntrinsicWidth() > 0) {
            r = (float) getDrawable().getIntrinsicHeight() / getDrawable().getIntrinsicWidth();
        }
        int width = getMeasuredWidth();
        if (r > 0f && width > 0) {
            setMeasuredDimension(width, Math.round(width * r));
        }
    }
}
