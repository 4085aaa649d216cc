/*
 * Builds the guide panel in code as a vertical stack: a picture container, a message text and an
 * end-aligned OK button. A caller inflates a guide layout with inflateLayout, then passes the
 * resulting view (or null) with the text to setContent, which swaps the container's child and
 * hides the container when there is no picture.
 */
package com.welvelix.common.permissionguide.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The bottom panel of a permission guide: an optional picture (a guide layout), the guide text
 * and a primary "got it" button.
 */
public class CommonGuideBottomDialogView extends LinearLayout {
    public final FrameLayout contentContainer;
    public final TextView messageView;
    public final Button primaryButton;

    public CommonGuideBottomDialogView(Context context) {
        this(context, null);
    }

    public CommonGuideBottomDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 16 dp in pixels, truncated by the cast; at density 2.625 this is 42 px.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        contentContainer = new FrameLayout(context);
        addView(contentContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        messageView = new TextView(context);
        // Only vertical padding; the panel's own padding already indents the sides.
        messageView.setPadding(0, pad, 0, pad);
        addView(messageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        primaryButton = new Button(context);
        primaryButton.setText(android.R.string.ok);
        LayoutParams buttonParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        buttonParams.gravity = Gravity.END;
        addView(primaryButton, buttonParams);
    }

    public void setOnPrimaryButtonClicked(View.OnClickListener listener) {
        primaryButton.setOnClickListener(listener);
    }

    /** The guide picture of a layout resource, or null for -1 (none). */
    public View inflateLayout(int layoutResId) {
        // Any id of zero or below gives null, not only -1.
        if (layoutResId <= 0) {
            return null;
        }
        // Passing the container with attach false gives the view the container's layout params
        // without adding it; setContent adds it later.
        return LayoutInflater.from(getContext()).inflate(layoutResId, contentContainer, false);
    }

    public String getString(int resId, Object... args) {
        return getContext().getString(resId, args);
    }

    /** Shows the picture (null: none) and the text. */
    public void setContent(View view, String message) {
        // Clearing first means repeated calls replace the picture instead of stacking pictures.
        contentContainer.removeAllViews();
        if (view != null) {
            contentContainer.addView(view);
            contentContainer.setVisibility(VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so an empty container takes no space.
            contentContainer.setVisibility(GONE);
        }
        messageView.setText(message);
    }
}
