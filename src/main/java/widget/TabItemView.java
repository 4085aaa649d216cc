package widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The custom view of one tab of a tabbed screen: an icon over a title, with a red dot and a
 * bubble in the icon's top end corner. BaseActivity inflates R.layout.th_tab into it and fills the
 * view fields.
 */
public class TabItemView extends FrameLayout {
    public ImageView iconImageView;
    public View iconView;
    public TextView titleTextView;
    public View redDotView;
    public FrameLayout topEndContainer;
    public FrameLayout customIconContainer;

    public TabItemView(Context context) {
        super(context);
    }

    public void setTitleText(String title) {
        if (titleTextView != null) {
            titleTextView.setText(title);
        }
    }

    public void setIcon(int drawableResId) {
        if (iconImageView != null) {
            iconImageView.setImageResource(drawableResId);
        }
    }

    public void setIconColorFilter(int color) {
        if (iconImageView != null) {
            iconImageView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    public void setTitleTextColor(int color) {
        if (titleTextView != null) {
            titleTextView.setTextColor(color);
        }
    }
}
