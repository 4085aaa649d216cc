package ora.lib.oblebex.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A bar at the bottom of a browser screen that tells of something that just happened (a tab
 * closed, a file downloaded) with an optional second line and an optional action ("Undo",
 * "Open"). It hides by itself after a few seconds; the close button hides it at once.
 */
public class BrowserMessageBar extends LinearLayout {

    /** How long a shown message stays before the bar hides itself. */
    public static final long HIDE_DELAY_MS = 4000;

    /** Told when the user taps the bar's action, or closes the bar. */
    public interface Listener {
        void onAction();

        default void onClose() {
        }
    }

    /** Same as {@link Listener}. */
    public interface ActionListener extends Listener {
    }

    /** A {@link Listener} whose action method is named onActionClick. */
    public interface Callback extends Listener {
        void onActionClick();

        @Override
        default void onAction() {
            onActionClick();
        }
    }

    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView actionView;
    public final TextView closeView;
    public Listener listener;

    public final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            setVisibility(GONE);
            listener = null;
        }
    };

    public BrowserMessageBar(Context context) {
        this(context, null);
    }

    public BrowserMessageBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0xFF323232);
        int pad = dp(12);
        setPadding(dp(16), pad, dp(8), pad);

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        texts.addView(titleView);

        subtitleView = new TextView(context);
        subtitleView.setTextColor(0xB3FFFFFF);
        subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        subtitleView.setSingleLine(true);
        subtitleView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        texts.addView(subtitleView);

        actionView = new TextView(context);
        actionView.setTextColor(0xFF4FC3F7);
        actionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        actionView.setPadding(pad, pad, pad, pad);
        actionView.setOnClickListener(v -> {
            Listener current = listener;
            removeCallbacks(hideRunnable);
            hideRunnable.run();
            if (current != null) {
                current.onAction();
            }
        });
        addView(actionView);

        closeView = new TextView(context);
        closeView.setText("\u2715");
        closeView.setTextColor(0xB3FFFFFF);
        closeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        closeView.setPadding(pad, pad, pad, pad);
        closeView.setOnClickListener(v -> {
            // The pending auto-hide is cancelled first so the bar is not hidden twice; the
            // listener hears onClose before the bar hides.
            removeCallbacks(hideRunnable);
            Listener current = listener;
            if (current != null) {
                current.onClose();
            }
            hideRunnable.run();
        });
        addView(closeView);

        setVisibility(GONE);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /**
     * Shows a message; subtitle and action may be null. A new message replaces the one shown and
     * restarts the hide delay.
     */
    public void show(CharSequence title, CharSequence subtitle, CharSequence actionText, Listener listener) {
        removeCallbacks(hideRunnable);
        this.listener = listener;
        titleView.setText(title);
        subtitleView.setText(subtitle);
        subtitleView.setVisibility(TextUtils.isEmpty(subtitle) ? GONE : VISIBLE);
        actionView.setText(actionText);
        actionView.setVisibility(TextUtils.isEmpty(actionText) ? GONE : VISIBLE);
        setVisibility(VISIBLE);
        postDelayed(hideRunnable, HIDE_DELAY_MS);
    }

    public void showMessage(CharSequence title, CharSequence subtitle, CharSequence actionText, Listener listener) {
        show(title, subtitle, actionText, listener);
    }
}
