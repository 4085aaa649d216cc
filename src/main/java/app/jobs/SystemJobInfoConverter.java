/*
 * Holds a logging tag and the ComponentName of WorkManager's SystemJobService. The component is
 * built from the application context rather than from the context passed in.
 */
package app.jobs;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

import logging.LogUtils;

@SuppressLint("ClassVerificationFailure")
public final class SystemJobInfoConverter {
    public static final String TAG = LogUtils.makeTag("SystemJobInfoConverter");
    public final ComponentName component;

    public SystemJobInfoConverter(Context context) {
        this.component = new ComponentName(context.getApplicationContext(), SystemJobService.class);
    }
}
