/*
 * Executes one of five actions chosen by type, which three constructors set. The general
 * constructor takes any type, the PlayerInternals one fixes type 3, and the presenter one fixes
 * type 0. Type 3 delivers a stored message to its handler target and marks it processed. A
 * MessageDeliveryException from that delivery is logged and rethrown wrapped in a
 * RuntimeException. Type 2 builds a path from control points and starts a 1.5-second stroke
 * animation, and type 1 calls l6_2.p. Type 0 only reads the main presenter's view. Any other type
 * shows an interstitial on an antivirus activity that is not finishing.
 */
package app.runnables;

import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.view.animation.LinearInterpolator;

import ad.waterfall.NextWaterfallCallback;

import app.ui.listener.GraffitiStrokeAnimator;

import com.applovin.impl.l6_2;

import java.util.ArrayList;

import playback.LogUtil;

import notificationview.NotificationCleanMainView;

import ora.lib.antivirus.ui.activity.AntivirusAppsActivity;
import ora.lib.telsara.ui.presenter.TelsaRaMainPresenter;
import ora.lib.telsara.ui.view.GraffitiAnimEndListener;
import ora.lib.telsara.ui.view.GraffitiView;

import player.MessageDeliveryException;
import player.PlayerInternals;
import player.PrefsProvider;

/**
 * Runs one of several UI or message-delivery actions on {@code target}, selected by {@code type}.
 */
public final class EventRunnable implements Runnable {

    public final Object target;
    public final int type;

    public EventRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    public EventRunnable(PlayerInternals obj, PrefsProvider prefsProvider) {
        // obj is not stored; only prefsProvider becomes the target.
        this.type = 3;
        this.target = prefsProvider;
    }

    /**
     * Chosen over the (Object, int) constructor whenever the first argument is statically a
     * TelsaRaMainPresenter, so such runnables always get type 0.
     */
    public EventRunnable(TelsaRaMainPresenter target, int cleanedCount) {
        // cleanedCount is not stored, so the count that CleanRunnable passes in is not available
        // to run.
        this.type = 0;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.type) {
            case 3: {
                PrefsProvider prefsProvider = (PrefsProvider) this.target;
                try {
                    // synchronizes with other threads holding the message lock
                    synchronized (prefsProvider) {
                    }
                    try {
                        // handleMessage receives the stored messageType and payload. The finally
                        // block marks the message processed even if handleMessage throws.
                        prefsProvider.target.handleMessage(prefsProvider.messageType, prefsProvider.payload);
                    } finally {
                        prefsProvider.markProcessed(true);
                    }
                    return;
                } catch (MessageDeliveryException exo) {
                    LogUtil.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", exo);
                    // Wrapping turns the checked exception into an unchecked one that propagates
                    // out of run.
                    throw new RuntimeException(exo);
                }
            }

            case 2: {
                GraffitiView graffitiView = (GraffitiView) this.target;
                // A fresh Path replaces any earlier one, so a repeated run does not append to the
                // previous stroke.
                graffitiView.path = new Path();
                int width = graffitiView.getWidth();
                int height = graffitiView.getHeight();
                // Control points are fractions of the view size. For example, point (0.5, 0.25) on
                // a 400x200 view maps to (200, 50).
                ArrayList points = GraffitiView.CONTROL_POINTS;
                boolean first = true;
                for (Object o : points) {
                    PointF point = (PointF) o;
                    // The first point starts the path with moveTo, and each later point adds a
                    // straight segment. An empty list leaves an empty path of length 0.
                    if (first) {
                        graffitiView.path.moveTo(width * point.x, height * point.y);
                        first = false;
                        continue;
                    }
                    graffitiView.path.lineTo(width * point.x, height * point.y);
                }
                // The measured length of the open path is stored in dashLength.
                graffitiView.dashLength = new PathMeasure(graffitiView.path, false).getLength();
                // Both widths come from the longer side. For a 400x200 view the stroke starts at
                // about 66.7 and the large width is about 133.3.
                float strokeWidth = Math.max(width, height) / 6.0F;
                float largeStrokeWidth = Math.max(width, height) / 3.0F;
                graffitiView.paint.setStrokeWidth(strokeWidth);
                ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
                // The animator runs linearly from 0 to 1 over 1500 ms. The update listener
                // receives both widths, and the end listener is attached before start.
                animator.setDuration(1500L);
                animator.setInterpolator(new LinearInterpolator());
                animator.addUpdateListener(new GraffitiStrokeAnimator(graffitiView, strokeWidth, largeStrokeWidth));
                animator.addListener(new GraffitiAnimEndListener(graffitiView));
                animator.start();
                return;
            }

            case 1:
                l6_2.p((l6_2) this.target);
                return;

            case 0: {
                TelsaRaMainPresenter mainPresenter = (TelsaRaMainPresenter) this.target;
                // the view is looked up but nothing is done with it
                NotificationCleanMainView mainView = (NotificationCleanMainView) mainPresenter.view;
                return;
            }

            default: {
                AntivirusAppsActivity activity = (AntivirusAppsActivity) this.target;
                // A finishing activity gets no interstitial.
                if (!activity.isFinishing()) {
                    activity.getIntent();
                    activity.showInterstitialThen(new NextWaterfallCallback(activity));
                }
                return;
            }
        }
    }
}
