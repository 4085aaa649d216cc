/*
 * Runs one of three actions chosen by kind: refreshing a VideoController, handing the target to
 * jt1, or opening the system notification-access settings followed by a guide screen. The
 * secondary constructor always selects the settings path with kind 2. The settings path first
 * tries the standard settings action, then falls back to an explicit settings component. If both
 * fail, it logs the error and returns without showing the guide.
 */
package app.ui.handlers

import ads_mobile_sdk.jt1
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import app.permission.HuaweiPermissionHelper
import com.welvelix.common.permissionguide.activity.CommonAnimGuideEnableDialogActivity
import com.welvelix.common.ui.activity.ThemedBaseActivity
import antivirus.security.clean.master.battery.ora.R

class GuideRunnable(val target: Any, val kind: Int) : Runnable {
	constructor (helper : HuaweiPermissionHelper, activity: ThemedBaseActivity<*>) : this(activity, 2)

	override fun run() {
		when (kind) {
			0 -> (target as VideoController).refresh()

			1 -> jt1.a(target as jt1)

			else -> {
				val activity = target as ThemedBaseActivity<*>
				try {
					activity.startActivity(Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"))
				} catch (e: ActivityNotFoundException) {
					// Fall back to opening the settings fragment directly
					try {
						val intent = Intent()
						intent.component = ComponentName("com.android.settings",
							"com.android.settings.Settings\$NotificationAccessSettingsActivity")
						intent.putExtra(":settings:show_fragment", "NotificationAccessSettings")
						activity.startActivity(intent)
					} catch (e2: Exception) {
						HuaweiPermissionHelper.log.error("Device not support Notification Access Settings, e: ", e2)
						// Returning here keeps the guide from launching when no settings screen
						// opened beneath it.
						return
					}
				}

				// guide screen
				CommonAnimGuideEnableDialogActivity.launch(activity,
					activity.getString(R.string.dialog_msg_find_and_enable,
						activity.getString(antivirus.security.clean.master.battery.ora.R.string.app_name)),
					activity.getString(antivirus.security.clean.master.battery.ora.R.string.app_name),
					true
				)
			}
		}
	}
}
