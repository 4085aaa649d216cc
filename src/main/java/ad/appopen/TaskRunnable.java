/*
 * Runs one of several unrelated actions, chosen by a type code fixed at construction, so one
 * Runnable class can be posted to a Handler for each. The target must have the class the chosen
 * case casts it to, or run throws ClassCastException. Type 0 starts a secondary ad load on an
 * AdManager, and 1 and 2 pass the target to static helpers. Type 3 starts the junk-cleaning
 * animations, 4 recreates an Activity, and any other code reports an app start trace.
 */
package ad.appopen;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.applovin.impl.q4_2;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;
import com.ironsource.ne_2;
import com.ironsource.ze_2;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Random;

import ora.lib.mireria.ui.view.DotProgress;
import ora.lib.mireria.ui.view.JunkCleaningView;
import ora.lib.mireria.ui.view.JunkProcessView;
import ora.lib.mireria.ui.view.ScanAnimationListener;
import perfmetrics.AppProcessState;
import perfmetrics.StartupTraceMetric;
import progress.DotProgressUpdateListener;
import recreate.RecreateHelper;
import recreate.SetTokenRunnable;
import recreate.UnregisterCallbacksRunnable;

public final class TaskRunnable implements Runnable {
    /**
     * Any value outside 0 to 4 lands in the default app-start-trace branch.
     */
    public final int type;

    public final Object target;

    public TaskRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        int type = this.type;
        switch (type) {
            case 0:
                ((AdManager) target).triggerSecondaryAdsLoad();
                return;
            case 1:
                q4_2.m((q4_2) target);
                return;
            case 2:
                ze_2.d((ne_2) target);
                return;
            case 3:
                JunkCleaningView junkCleaningView = (JunkCleaningView) target;
                DotProgress dotProgress = junkCleaningView.dotProgress;
                // Turns the dots one full circle every 2000 ms at constant speed, repeating until
                // stopped.
                ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(dotProgress.dotsView, View.ROTATION, 0.0f, 360.0f);
                rotationAnimator.setDuration(2000L);
                rotationAnimator.setInterpolator(new LinearInterpolator());
                rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
                // Cancels the earlier progress animator before replacing it, so the old run stops
                // updating this DotProgress.
                ValueAnimator valueAnimator = dotProgress.animator;
                if (valueAnimator != null) {
                    valueAnimator.cancel();
                }
                // nextInt(2000) yields 0 to 1999, so the scan lasts 6000 to 7999 ms; a draw of 734
                // gives 6734 ms.
                long duration = new Random().nextInt(2000) + 6000;
                ValueAnimator progressAnimator = ValueAnimator.ofInt(0, 100);
                dotProgress.animator = progressAnimator;
                progressAnimator.setInterpolator(new LinearInterpolator());
                dotProgress.animator.setDuration(duration);
                dotProgress.animator.addUpdateListener(new DotProgressUpdateListener(dotProgress));
                // rotationAnimator is not started in this method; it is handed to
                // ScanAnimationListener together with the DotProgress.
                dotProgress.animator.addListener(new ScanAnimationListener(dotProgress, rotationAnimator));
                dotProgress.animator.start();
                JunkProcessView junkProcessView = junkCleaningView.processView;
                junkProcessView.cpuView.startRotation();
                junkProcessView.osView.startRotation();
                junkProcessView.trashView.startRotation();
                return;
            case 4:
                Activity activity = (Activity) target;
                if (!activity.isFinishing()) {
                    Handler handler = RecreateHelper.mainHandler;
                    Method method = RecreateHelper.relaunchMethod;
                    int sdkInt = Build.VERSION.SDK_INT;
                    // API 28 and later always use a plain recreate().
                    if (sdkInt >= Build.VERSION_CODES.P) {
                        recreate(activity);
                    } else {
                        // On API 26 and 27 the relaunch path needs the reflected method. For
                        // example, SDK 27 with a null method goes straight to recreate(), while
                        // SDK 24 with either stop method present tries recreateWithRelaunch first.
                        if ((sdkInt != Build.VERSION_CODES.O && sdkInt != Build.VERSION_CODES.O_MR1) || method != null) {
                            if ((RecreateHelper.legacyStopMethod != null || RecreateHelper.stopMethod != null) && recreateWithRelaunch(sdkInt, activity, handler, method)) {
                                return;
                            }
                        }
                        // Reached when the relaunch path was not tried or returned false.
                        recreate(activity);
                    }
                }
                return;
            default:
                AppStartTrace appStartTrace = (AppStartTrace) target;
                Timer timer = AppStartTrace.w;
                // Builds the parent trace _as. The subtrace _astui is always added, while _astfd
                // and _asti are added only when the optional field tested below is non-null.
                StartupTraceMetric.Builder metricBuilder = StartupTraceMetric.newBuilder();
                metricBuilder.setName("_as");
                metricBuilder.setClientStartTimeUs(appStartTrace.a().a);
                metricBuilder.setDurationUs(appStartTrace.a().b(appStartTrace.l));
                // A capacity of 3 matches the most subtraces this branch adds.
                ArrayList arrayList = new ArrayList(3);
                StartupTraceMetric.Builder uiBuilder = StartupTraceMetric.newBuilder();
                uiBuilder.setName("_astui");
                uiBuilder.setClientStartTimeUs(appStartTrace.a().a);
                uiBuilder.setDurationUs(appStartTrace.a().b(appStartTrace.i));
                arrayList.add(uiBuilder.build());
                if (appStartTrace.k != null) {
                    StartupTraceMetric.Builder firstDrawBuilder = StartupTraceMetric.newBuilder();
                    firstDrawBuilder.setName("_astfd");
                    // Each later subtrace starts from the object the previous one measured up to,
                    // so with all three present the chain ends on the same object that ends _as.
                    firstDrawBuilder.setClientStartTimeUs(appStartTrace.i.a);
                    firstDrawBuilder.setDurationUs(appStartTrace.i.b(appStartTrace.k));
                    arrayList.add(firstDrawBuilder.build());
                    StartupTraceMetric.Builder initBuilder = StartupTraceMetric.newBuilder();
                    initBuilder.setName("_asti");
                    initBuilder.setClientStartTimeUs(appStartTrace.k.a);
                    initBuilder.setDurationUs(appStartTrace.k.b(appStartTrace.l));
                    arrayList.add(initBuilder.build());
                }
                metricBuilder.addAllSubtraces(arrayList);
                metricBuilder.addAllPerfSessions(appStartTrace.r.a());
                appStartTrace.b_4.c(metricBuilder.build(), AppProcessState.FOREGROUND_BACKGROUND);
                return;
        }
    }

    private static void recreate(Activity activity) {
        activity.recreate();
    }

    // Recreates the activity while lifecycle callbacks are registered; on API 26/27 it relaunches
    // through the reflected method. Returns false when a plain recreate should follow.
    private static boolean recreateWithRelaunch(int sdkInt, Activity activity, Handler handler, Method method) {
        // Any failure here, including reflection errors or an argument mismatch in invoke, is
        // caught at the end and becomes false.
        try {
            boolean useRelaunch = sdkInt == Build.VERSION_CODES.O || sdkInt == Build.VERSION_CODES.O_MR1;
            Object token = RecreateHelper.tokenField.get(activity);
            // Returns before registering callbacks, so this false result leaves nothing to
            // unregister.
            if (token == null) {
                return false;
            }
            Object mainThread = RecreateHelper.mainThreadField.get(activity);
            if (mainThread == null) {
                return false;
            }
            Application application = activity.getApplication();
            RecreateHelper.LifecycleCheckCallbacks callbacks = new RecreateHelper.LifecycleCheckCallbacks(activity);
            application.registerActivityLifecycleCallbacks(callbacks);
            // Runs later on the handler, ahead of the unregister runnable that is always posted
            // afterward to the same handler.
            handler.post(new SetTokenRunnable(callbacks, token));
            if (useRelaunch) {
                try {
                    // Passes nine arguments: the token, then fixed null, zero and false values,
                    // which must match the reflected method's parameters.
                    method.invoke(mainThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                } catch (Throwable e) {
                    handler.post(new UnregisterCallbacksRunnable(application, callbacks));
                    // Rethrows after scheduling cleanup, so the outer catch returns false and run
                    // falls back to recreate().
                    throw e;
                }
            } else {
                try {
                    recreate(activity);
                } catch (Throwable e) {
                    handler.post(new UnregisterCallbacksRunnable(application, callbacks));
                    throw e;
                }
            }
            // The success path schedules the same cleanup and returns true, so run does not
            // recreate again.
            handler.post(new UnregisterCallbacksRunnable(application, callbacks));
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
