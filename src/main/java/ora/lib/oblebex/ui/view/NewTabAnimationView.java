package ora.lib.oblebex.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import browserui.DeferredMessageRunnable;

/**
 * The page that grows over the browser while a new tab opens. animationProgress runs from 0 (a
 * point in the middle, or half size when it starts half way) to 1 (the whole screen); the end
 * action opens the tab when the animation ends.
 */
public class NewTabAnimationView extends View {
    public static final int DEFAULT_DURATION = 300;

    public boolean animating;
    public float animationProgress;
    /** Opens the new tab when the animation ends; cleared to cancel it. */
    public DeferredMessageRunnable endAction;
    /** Fade out after growing (a new blank tab) instead of hiding at once. */
    public boolean fadeOut;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();

    public NewTabAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFFFFF);
        paint.setStyle(Paint.Style.FILL);
        setVisibility(GONE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        float progress = Math.max(0f, Math.min(1f, animationProgress));
        float halfW = width * progress / 2f;
        float halfH = height * progress / 2f;
        rect.set(width / 2f - halfW, height / 2f - halfH, width / 2f + halfW, height / 2f + halfH);
        float radius = (1f - progress) * 24f * getResources().getDisplayMetrics().density;
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
