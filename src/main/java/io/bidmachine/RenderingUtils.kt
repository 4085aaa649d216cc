/*
 * Declares an abstract base whose subclasses build a path from four bounds and read and apply a
 * float value on a view, with optional label and hint text. Its companion holds static helpers: an
 * activity intent builder, a lazily created shared logger, a flattener that turns a throwable and
 * optional error info into alternating key/value parameters, and a converter from protobuf
 * rendering tasks to TaskEvent objects keyed by numeric action ids.
 */
package io.bidmachine

import android.content.Context
import android.content.Intent
import android.graphics.Path
import android.text.TextUtils
import android.util.Pair
import diagnostics.SdkLog
import errors.ErrorInfo
import ad.layout.TaskEvent
import io.bidmachine.protobuf.rendering.Rendering.Phase.Event.Task
import io.bidmachine.protobuf.rendering.Rendering.Phase.Event.Task.TaskName
import logging.DefaultLogger
import logging.Logger
import app.core.CrashReporter
import java.io.PrintWriter
import java.io.StringWriter

abstract class RenderingUtils {
    constructor()

    constructor(variant: Int)

    /**
     * Both label and hint stay null unless a subclass overrides the getter.
     */
    open val label: String?
        get() = null

    open val hint: String?
        get() = null

    abstract fun createPath(left: Float, top: Float, right: Float, bottom: Float): Path

    abstract fun measureValue(view: Any?): Float

    abstract fun applyValue(progress: Float, view: Any?)

    companion object {
        // Volatile so a logger stored inside the synchronized block in getSharedLogger is visible
        // to threads that read it without taking the lock.
        @JvmField
        @Volatile
        var sharedLoggerImpl: DefaultLogger? = null

        @JvmStatic
        fun createActivityIntent(context: Context, cls: Class<*>): Intent {
            // NEW_TASK allows starting the activity from a non-Activity context, and
            // EXCLUDE_FROM_RECENTS keeps the launched activity out of the recents list.
            return Intent(context, cls)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        }

        @JvmStatic
        fun getSharedLogger(): Logger {
            // The unlocked read serves the common case, and the second read under the class lock
            // stops two racing threads from each creating a DefaultLogger.
            return sharedLoggerImpl
                ?: synchronized(RenderingUtils::class.java) {
                    sharedLoggerImpl
                        ?: DefaultLogger().also { sharedLoggerImpl = it }
                }
        }

        @JvmStatic
        fun buildErrorParams(throwable: Throwable, errorInfo: ErrorInfo?): Array<Any?> {
            val params = ArrayList<Pair<String, Any?>>(3)
            params += Pair("exception_name", throwable.javaClass.simpleName)
            params += Pair("description", throwable.message)
            val stringWriter = StringWriter()
            val pw = PrintWriter(stringWriter)
            throwable.printStackTrace(pw)
            val stackTraceString = stringWriter.buffer.toString()
            // The stack trace goes to CrashReporter.addParam only when printing produced text;
            // exception_name and description are always added, and description may hold null.
            if (!TextUtils.isEmpty(stackTraceString)) {
                CrashReporter.addParam("stack_trace", stackTraceString, params)
            }
            // error_code is appended last, and only when error info was supplied.
            if (errorInfo != null) {
                params += Pair("error_code", errorInfo.errorCode)
            }
            // Flatten the pairs into alternating keys and values
            val paramsArray = ArrayList<Any?>(params.size * 2)
            for (pair in params) {
                paramsArray += pair.first
                paramsArray += pair.second
            }
            // For an IOException with message "timeout" and no error info, the array begins
            // exception_name, "IOException", description, "timeout", followed by any entry
            // addParam put in the list.
            return paramsArray.toTypedArray()
        }

        @JvmStatic
        fun toTaskEvents(tasks: List<Task>): ArrayList<TaskEvent> {
            val tasksList = ArrayList<TaskEvent>()
            // Tasks identical to the protobuf default instance are treated as unset and skipped,
            // as are tasks whose name is null.
            tasks.forEach { task ->
                if (task !== Task.getDefaultInstance()) {
                    // Numeric action ids for TaskEvent; 0 marks an unsupported task
                    val propertyId = when (val taskName = task.name ?: return@forEach) {
                        // Ids do not follow branch order: CLOSE maps to 5 while SKIP maps to 4, so
                        // read each id from its own branch.
                        TaskName.TASK_NAME_TRACK -> 1
                        TaskName.TASK_NAME_OPEN -> 2
                        TaskName.TASK_NAME_NOTIFY_OPEN -> 3
                        TaskName.TASK_NAME_CLOSE -> 5
                        TaskName.TASK_NAME_SKIP -> 4
                        TaskName.TASK_NAME_MUTE -> 6
                        TaskName.TASK_NAME_UNMUTE -> 7
                        TaskName.TASK_NAME_REPEAT -> 8
                        TaskName.TASK_NAME_SHOW -> 9
                        TaskName.TASK_NAME_HIDE -> 10
                        TaskName.TASK_NAME_PROGRESS -> 11
                        TaskName.TASK_NAME_SCHEDULE -> 12
                        TaskName.TASK_NAME_START -> 13
                        TaskName.TASK_NAME_LOCK_VISIBILITY -> 14
                        TaskName.TASK_NAME_UNLOCK_VISIBILITY -> 15
                        TaskName.TASK_NAME_SIMULATE_CLICK -> 16
                        TaskName.TASK_NAME_PRIVACY_SHEET -> 17
                        TaskName.TASK_NAME_TOGGLE_STATE_GROUPS -> 18
                        TaskName.TASK_NAME_EXPAND -> 19
                        TaskName.TASK_NAME_COLLAPSE -> 20
                        TaskName.TASK_NAME_REQUEST_PERMISSION -> 21
                        TaskName.TASK_NAME_REPORT_CLICK -> 22
                        else -> {
                            // Any name not listed is logged and mapped to 0, which the check below
                            // uses to drop the task.
                            SdkLog.error { "Unsupported event $taskName" }
                            0
                        }
                    }
                    if (propertyId != 0) {
                        val target = task.target
                        val actionValue = task.value
                        // toCollection copies the state groups into a new mutable ArrayList for
                        // the TaskEvent.
                        val stateGroups = task.stateGroupsList.toCollection(ArrayList())
                        val taskEvent = TaskEvent(propertyId, target, stateGroups, actionValue)
                        tasksList += taskEvent
                    }
                }
            }
            // Input order is kept and skipped tasks leave no gap, so an empty or all-unsupported
            // list yields an empty result.
            return tasksList
        }
    }
}
