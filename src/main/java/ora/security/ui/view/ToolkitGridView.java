package ora.security.ui.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.HashMap;

/**
 * One card of the Tools tab: up to three rows of feature cells (icon on a coloured circle, title,
 * and a red dot). Rows after the first start hidden; the tab shows the ones it fills. A tap on a
 * cell tells the listener the cell's feature key.
 */
public class ToolkitGridView extends LinearLayout {

    /** Told which feature cell was tapped. */
    public interface FeatureItemListener {
        void onFeatureItemClick(String featureKey);
    }

    /** The cells of this card, by feature key. */
    public final HashMap<String, View> itemViews = new HashMap<>();
    private final HashMap<String, View> redDots = new HashMap<>();
    public final LinearLayout firstRow;
    public final LinearLayout secondRow;
    public final LinearLayout thirdRow;
    public FeatureItemListener featureItemListener;

    public ToolkitGridView(Context context) {
        this(context, null);
    }

    public ToolkitGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFFFFFFF);
        bg.setCornerRadius(dp(12));
        setBackground(bg);
        int pad = (int) dp(8);
        setPadding(pad, pad, pad, pad);
        firstRow = newRow(true);
        secondRow = newRow(false);
        thirdRow = newRow(false);
    }

    private LinearLayout newRow(boolean visible) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setVisibility(visible ? VISIBLE : GONE);
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Adds a cell for the feature to the row (with an equal share of the row's width) and records
     * it in the map under the key.
     */
    public void addItem(HashMap<String, View> items, ViewGroup row, final String key, int iconRes, int colorRes,
                        String title) {
        Context context = getContext();
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = (int) dp(8);
        cell.setPadding(pad, pad, pad, pad);

        FrameLayout iconFrame = new FrameLayout(context);
        ImageView icon = new ImageView(context);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(ContextCompat.getColor(context, colorRes));
        icon.setBackground(circle);
        int iconPad = (int) dp(10);
        icon.setPadding(iconPad, iconPad, iconPad, iconPad);
        icon.setImageResource(iconRes);
        int size = (int) dp(44);
        iconFrame.addView(icon, new FrameLayout.LayoutParams(size, size));
        View dot = new View(context);
        GradientDrawable dotBg = new GradientDrawable();
        dotBg.setShape(GradientDrawable.OVAL);
        dotBg.setColor(0xFFFF3B30);
        dot.setBackground(dotBg);
        dot.setVisibility(GONE);
        int dotSize = (int) dp(8);
        iconFrame.addView(dot, new FrameLayout.LayoutParams(dotSize, dotSize, Gravity.TOP | Gravity.END));
        cell.addView(iconFrame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = (int) dp(6);
        cell.addView(titleView, titleParams);

        cell.setOnClickListener(v -> {
            if (featureItemListener != null) {
                featureItemListener.onFeatureItemClick(key);
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.weight = 1.0f;
        row.addView(cell, params);
        items.put(key, cell);
        redDots.put(key, dot);
    }

    public void setFeatureItemListener(FeatureItemListener listener) {
        this.featureItemListener = listener;
    }

    /** Shows or hides the red dot of the cell with the key; a key not on this card is ignored. */
    public void setRedDotVisible(String key, boolean visible) {
        View dot = redDots.get(key);
        if (dot != null) {
            dot.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
