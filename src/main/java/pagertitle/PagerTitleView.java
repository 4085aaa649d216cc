package pagertitle;

import android.content.Context;
import android.widget.FrameLayout;

import pages.Page;

/** A tab title made of any content view; a listener draws its selected and unselected looks. */
public class PagerTitleView extends FrameLayout implements Page {

    /** Draws a title selected (with its page index) or unselected. */
    public interface OnTitleChangeListener {
        void showSortOrder(int selectedPosition);

        void showUnselected();
    }

    public OnTitleChangeListener titleChangeListener;

    public PagerTitleView(Context context) {
        super(context);
    }

    public void setContentView(android.view.View contentView, LayoutParams params) {
        removeAllViews();
        if (contentView != null) {
            addView(contentView, params == null ? new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT) : params);
        }
    }

    public void setOnPagerTitleChangeListener(OnTitleChangeListener listener) {
        this.titleChangeListener = listener;
    }

    @Override
    public void onSelected(int index, int count) {
        if (titleChangeListener != null) {
            titleChangeListener.showSortOrder(index);
        }
    }

    @Override
    public void onDeselected(int index, int count) {
        if (titleChangeListener != null) {
            titleChangeListener.showUnselected();
        }
    }
}
