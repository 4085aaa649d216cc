/*
 * A ViewGroup that lays out twelve key views in a grid of four rows by three columns. The grid
 * holds the ten digit keys, shuffled on request, plus two caller-supplied keys at slots 9 and 11,
 * either side of the last digit on the bottom row. Measuring holds width to height at 1.1 and
 * splits the inner area into equal cells, and layout places the keys row by row. Taps on keys
 * whose code is not -1 go to the listener with that code, with optional haptic feedback, and
 * setEnabled switches that clickability on or off.
 */
package ora.lib.applock.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import lockwidget.DialKeyView;
import lockwidget.DialTheme;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class DialView extends ViewGroup
        implements View.OnClickListener, View.OnTouchListener {

    /**
     * These arrays run in parallel: entry i of each gives the title, subtitle and code of the i-th
     * digit key.
     */
    public static final String[] DIGIT_LABELS =
            new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "0"};
    public static final String[] LETTER_LABELS =
            new String[]{null, "ABC", "DEF", "GHI", "JKL", "MNO", "PQRS", "TUV", "WXYZ", "+"};

    public static final int[] DIGIT_CODES = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 0};

    /**
     * Holds the DialKeyView children in grid order; onLayout reads index row*3+column from it.
     */
    public final ArrayList keys;

    public int cellHeight;
    public int cellWidth;

    public boolean tactileFeedbackEnabled = false;
    public OnDialPadListener onDialPadListener;

    /**
     * Plain data for one key. sortOrder matters only when the digits are shuffled.
     */
    public static final class DialKey implements Comparable {

        public String title;
        public String subtitle;
        public int iconResId;
        public int code;
        public double sortOrder;

        @Override
        public int compareTo(Object obj) {
            DialKey other = (DialKey) obj;
            // Orders keys by ascending sortOrder.
            return this.sortOrder > other.sortOrder ? 1 : -1;
        }
    }

    public DialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        keys = new ArrayList(12);
    }

    public void setOnDialPadListener(OnDialPadListener listener) {
        onDialPadListener = listener;
    }

    public void setupKeys(DialTheme theme,
                    DialKey leftButton,
                    DialKey rightButton, boolean randomPosition) {
        // The previous key views are removed before rebuilding, so repeated calls replace the grid
        // rather than adding to it.
        if (keys != null && !keys.isEmpty()) {
            Iterator iterator = this.keys.iterator();

            while (iterator.hasNext()) {
                DialKeyView existKey = (DialKeyView) iterator.next();
                this.removeView(existKey);
            }

            this.keys.clear();
        }

        Context context = this.getContext();
        ArrayList data = new ArrayList(12);

        for (int i = 0; i < DIGIT_LABELS.length; ++i) {
            String label = DIGIT_LABELS[i];
            String subLabel = LETTER_LABELS[i];
            int code = DIGIT_CODES[i];
            DialKey key = new DialKey();
            key.title = label;
            key.subtitle = subLabel;
            key.code = code;
            // With randomPosition, each digit gets a random sortOrder and the sort below shuffles
            // them. Otherwise every sortOrder stays 0, nothing is sorted, and the order stays 1 to
            // 9 then 0.
            if (randomPosition) {
                key.sortOrder = Math.random();
            }

            data.add(key);
        }

        if (randomPosition) {
            Collections.sort(data);
        }

        // After inserting at 9, the tenth digit moves to index 10, and the second insert puts
        // rightButton at 11. The bottom row is therefore leftButton, the last digit, rightButton.
        // Both buttons must be non-null because their fields are read below.
        data.add(9, leftButton);
        data.add(11, rightButton);
        for (int i = 0; i < data.size(); ++i) {
            DialKeyView dialKeyView = new DialKeyView(context);
            dialKeyView.setTheme(theme);
            DialKey dialKey = (DialKey) data.get(i);
            dialKeyView.setCode(dialKey.code);
            int iconRes = dialKey.iconResId;
            // A key with an icon shows the image in place of its title; the subtitle is set in
            // either case.
            if (iconRes != 0) {
                // Lazily create the icon view the first time an icon is shown
                if (dialKeyView.iconView == null) {
                    dialKeyView.iconView = new ImageView(dialKeyView.getContext());
                    dialKeyView.iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    dialKeyView.addView(dialKeyView.iconView);
                }
                dialKeyView.iconView.setImageResource(iconRes);
            } else {
                dialKeyView.setTitle(dialKey.title);
            }

            dialKeyView.setSubtitle(dialKey.subtitle);
            // Code -1 marks a key that gets no click or touch listener, so tapping it reports
            // nothing.
            if (dialKey.code != -1) {
                dialKeyView.setOnClickListener(this);
                dialKeyView.setOnTouchListener(this);
            }

            this.keys.add(dialKeyView);
            addView(dialKeyView);
        }
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredWidth = getSuggestedMinimumWidth();
        int desiredHeight = getSuggestedMinimumHeight();
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int width;
        switch (widthMode) {
            case MeasureSpec.EXACTLY:
                width = widthSize;
                break;
            case MeasureSpec.AT_MOST:
                // Fills the space given, and never takes more.
                width = widthSize;
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                width = desiredWidth;
        }

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height;
        switch (heightMode) {
            case MeasureSpec.EXACTLY:
                height = heightSize;
                break;
            case MeasureSpec.AT_MOST:
                // Fills the space given, and never takes more.
                height = heightSize;
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                height = desiredHeight;
        }

        // Keep a width to height ratio of 1.1
        width = (int) Math.min(width, height * 1.1);
        height = (int) (width / 1.1);

        // Integer division leaves any remainder unused. For example, a 660x600 view with no
        // padding gives cells 220 wide and 150 high.
        cellWidth = (width - getPaddingLeft() - getPaddingRight()) / 3;
        cellHeight = (height - getPaddingTop() - getPaddingBottom()) / 4;

        for (Object f : this.keys) {
            DialKeyView key = (DialKeyView) f;
            // Every key is measured to exactly one cell.
            key.measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
        }

        setMeasuredDimension(width, height);
    }

    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Cell sizes are recomputed from the final size, which onLayout then uses.
        cellWidth = (w - getPaddingLeft() - getPaddingRight()) / 3;
        cellHeight = (h - getPaddingTop() - getPaddingBottom()) / 4;
    }

    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // The loop assumes the twelve keys that setupKeys creates. For example, row 3, column 2
        // reads index 11, the right button.
        if (!keys.isEmpty()) {
            for (int i = 0; i < 4; i++)
                for (int j = 0; j < 3; j++) {
                    DialKeyView key = (DialKeyView) keys.get(i * 3 + j);
                    int left = getPaddingLeft() + j * cellWidth;
                    int top = getPaddingTop() + i * cellHeight;
                    int right = getPaddingLeft() + (j + 1) * cellWidth;
                    int bottom = getPaddingTop() + (i + 1) * cellHeight;
                    key.layout(left, top, right, bottom);
                }

        }
    }

    public void onClick(View v) {
        if (tactileFeedbackEnabled) {
            try {
                // The flags make the vibration ignore the system and view haptic settings whenever
                // tactileFeedbackEnabled is on. Any exception is swallowed so the key code is
                // still delivered.
                performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING | HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING);
            } catch (Exception ignored) {
            }
        }

        if (onDialPadListener != null) {
            DialKeyView key = (DialKeyView) v;
            onDialPadListener.onDialKey(key.getCode());
        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the touch unconsumed, so the key's click still happens.
        return false;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Enabling restores only keys whose code is not -1, matching setupKeys; disabling strips
        // every key.
        if (enabled) {
            for (Object o : this.keys) {
                DialKeyView key = (DialKeyView) o;
                if (key.getCode() != -1) {
                    key.setClickable(true);
                    key.setOnTouchListener(this);
                }
            }
        } else {
            for (Object o : this.keys) {
                DialKeyView key = (DialKeyView) o;
                key.setClickable(false);
                key.setOnTouchListener(null);
            }
        }

    }

    public void setTactileFeedbackEnabled(boolean enabled) {
        tactileFeedbackEnabled = enabled;
    }

    public interface OnDialPadListener {
        void onDialKey(int code);
    }
}
