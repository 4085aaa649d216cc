/*
 * A clickable text button whose selected state drives its look. setIsSelected stores the flag,
 * sets the view's own selected state and recolors the text, and it swaps the background only in
 * styleMode 1.
 */
package segment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One button of a segment control. With styleMode 1 a selected item shows startDrawable and
 * selectedColor text, an unselected one endDrawable and normalColor text.
 */
public class SegmentItem extends AppCompatTextView {
    public boolean toggleable = true;
    public boolean isSelectedItem;
    public Drawable startDrawable;
    public Drawable endDrawable;
    public int normalColor;
    public int selectedColor;
    public int cornerRadius;
    public int styleMode;

    public SegmentItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }

    public boolean getIsSelected() {
        return isSelectedItem;
    }

    public void setIsSelected(boolean selected) {
        isSelectedItem = selected;
        setSelected(selected);
        // In any other styleMode the background is left as it was, but the text color still
        // changes below.
        if (styleMode == 1) {
            setBackground(selected ? startDrawable : endDrawable);
        }
        setTextColor(selected ? selectedColor : normalColor);
    }

    /**
     * This only stores the color; the text is recolored at the next setIsSelected call.
     */
    public void setSelectedTextColor(int color) {
        selectedColor = color;
    }
}
