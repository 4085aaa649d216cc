/*
 * Runs one of four UI or messaging actions chosen by kind. Kind 0 opens the enable-guide dialog
 * for an activity, and kind 1 shows the soft keyboard for a view. Kind 2 syncs FirebaseMessaging's
 * proxy-retention setting to its messaging service on Android Q and later, then calls f() when g()
 * holds. Any other kind performs a DelayedAction. Each instance holds one target whose type must
 * match its kind, or the cast throws ClassCastException.
 */
package app.permission

import tasks.DelayedAction
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.android.gms.cloudmessaging.zzv
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import antivirus.security.clean.master.battery.ora.R
import com.welvelix.common.permissionguide.activity.CommonAnimGuideEnableDialogActivity
import com.welvelix.common.ui.activity.ThemedBaseActivity
import executors.DirectExecutor
import java.io.IOException
import pushproxy.ProxyInitializer
import pushproxy.ProxyPreferences
import pushproxy.ProxyRetentionListener
import rpcrequests.RpcRequest

public class SwitchableActionRunnable(
    @JvmField public val target: Any,
    @JvmField public val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val activity = target as ThemedBaseActivity<*>
                val formatArgs = arrayOf<Any>(activity.getString(R.string.app_name))
                // The dialog gets three arguments: the message string formatted with the app name
                // as its single argument, the app name itself, and false.
                CommonAnimGuideEnableDialogActivity.launch(
                    activity,
                    activity.getString(
                        antivirus.security.clean.master.battery.ora.R.string.dialog_msg_find_and_enable,
                        *formatArgs
                    ),
                    activity.getString(R.string.app_name),
                    false
                )
            }
            1 -> {
                // Flags 0 requests neither SHOW_IMPLICIT nor SHOW_FORCED. InputMethodManager
                // usually acts only when the view can take input focus.
                val view = target as View
                (view.context.getSystemService("input_method") as InputMethodManager).showSoftInput(
                    view,
                    0
                )
            }
            2 -> {
                val messaging = target as FirebaseMessaging
                val context = messaging.c
                ProxyInitializer.initialize(context)
                val messagingRpc = messaging.d
                // g() is read once here, and this same value is both stored and sent, so the
                // comparison and the RPC payload cannot disagree.
                val enabled = messaging.g()
                // The retention sync runs only on Android Q (API 29) or later. On older versions,
                // only the final g()/f() step runs.
                if (PlatformVersion.isAtLeastQ()) {
                    val sharedPrefs = ProxyPreferences.get(context)
                    // The RPC is sent only when no value is stored yet or the stored value differs
                    // from enabled. For example, stored true with enabled false sends it, while
                    // stored true with enabled true skips it.
                    if (
                        !sharedPrefs.contains("proxy_retention") ||
                        sharedPrefs.getBoolean("proxy_retention", false) != enabled
                    ) {
                        val rpc = messagingRpc.rpc
                        // If the version reported by rpc.c.a() is below this threshold, no message
                        // is sent and a task that already failed with
                        // IOException("SERVICE_NOT_AVAILABLE") is used instead.
                        val task = if (rpc.c.a() >= 241100000) {
                            val bundle = Bundle()
                            bundle.putBoolean("proxy_retention", enabled)
                            val messenger = zzv.a(rpc.b)
                            // The id is read and incremented under the messenger's lock, so
                            // concurrent requests on one messenger get distinct ids. For example,
                            // d = 7 yields id 7 and leaves d at 8.
                            val requestId = synchronized(messenger) {
                                messenger.d++
                            }
                            messenger.b(RpcRequest(requestId, 4, bundle))
                        } else {
                            Tasks.forException<Bundle>(IOException("SERVICE_NOT_AVAILABLE"))
                        }
                        // Only success is listened for. A failed task, including the
                        // SERVICE_NOT_AVAILABLE one, triggers no follow-up here, and the stored
                        // preference keeps its old value.
                        task.addOnSuccessListener(DirectExecutor(), ProxyRetentionListener(context, enabled))
                    }
                }
                // g() is called again rather than reusing enabled, so f() depends on its value at
                // this point.
                if (messaging.g()) {
                    messaging.f()
                }
            }
            else -> {
                val action = target as DelayedAction
                action.perform()
            }
        }
    }
}
