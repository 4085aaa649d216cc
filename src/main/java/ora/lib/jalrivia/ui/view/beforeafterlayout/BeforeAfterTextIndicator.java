package ora.lib.jalrivia.ui.view.beforeafterlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import antivirus.security.clean.master.battery.ora.R;

/**
 * The "Before" and "After" labels over the two sides of the compare view. A label fades out as
 * the slider comes near its side.
 */
public class BeforeAfterTextIndicator extends FrameLayout {
    public final TextView beforeText;
    public final TextView afterText;
    public float sliderPosition;

    public BeforeAfterTextIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.beforeText = new TextView(context);
        this.beforeText.setText(R.string.before);
        addView(this.beforeText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.TOP));
        this.afterText = new TextView(context);
        this.afterText.setText(R.string.after);
        addView(this.afterText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
    }

    /** position is the slider's offset from the middle, negative to the left. */
    public void setSliderPosition(float position) {
        this.sliderPosition = position;
        float half = getWidth() / 2.0f;
        if (half <= 0.0f) {
            this.beforeText.setAlpha(1.0f);
            this.afterText.setAlpha(1.0f);
            return;
        }
        this.beforeText.setAlpha(Math.max(0.0f, Math.min(1.0f, (half + position) / half)));
        this.afterText.setAlpha(Math.max(0.0f, Math.min(1.0f, (half - position) / half)));
    }
}
