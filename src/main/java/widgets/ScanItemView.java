package widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * One step of the antivirus scan row: its icon, a spinner while the step runs, and the number
 * it found (shown while running and kept when the step completes).
 */
public class ScanItemView extends LinearLayout {
    public final ImageView icon;
    public final ProgressBar progressBar;
    public final TextView numberText;
    public boolean completed;

    public ScanItemView(Context context) {
        this(context, null);
    }

    public ScanItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int size = (int) (36 * context.getResources().getDisplayMetrics().density);
        icon = new ImageView(context);
        addView(icon, new LayoutParams(size, size));
        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.INVISIBLE);
        addView(progressBar, new LayoutParams(size / 2, size / 2));
        numberText = new TextView(context);
        numberText.setGravity(Gravity.CENTER);
        numberText.setTypeface(Typeface.DEFAULT_BOLD);
        numberText.setVisibility(View.INVISIBLE);
        addView(numberText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setAlpha(0.5f);
    }

    /** The step begins: the icon lights up and the spinner turns. */
    public void start() {
        completed = false;
        setAlpha(1.0f);
        progressBar.setVisibility(View.VISIBLE);
        numberText.setVisibility(View.INVISIBLE);
    }

    /** Shows the number the step has found so far. */
    public void setProgressNum(int num) {
        numberText.setText(String.valueOf(num));
        numberText.setVisibility(View.VISIBLE);
    }

    /** The step is done: the spinner stops and the number stays. */
    public void complete() {
        completed = true;
        setAlpha(1.0f);
        progressBar.setVisibility(View.GONE);
        numberText.setVisibility(View.VISIBLE);
    }
}
