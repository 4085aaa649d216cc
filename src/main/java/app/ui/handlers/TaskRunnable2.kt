/*
 * Runs one of several tasks chosen by kind, casting the shared target to the type that kind needs,
 * so a mismatched target throws ClassCastException. Kind 0 starts video playback. Kind 1 opens a
 * device battery manager screen and schedules a follow-up. Kind 3 syncs the app-lock monitor's
 * locked and disguise-locked package lists. The remaining kinds hand the target to other
 * components.
 */
package app.ui.handlers

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import app.background.ListenerEnableTask
import app.core.AppConfig
import app.permission.SamsungPermissionUtil
import com.welvelix.common.ui.activity.ThemedBaseActivity
import io.bidmachine.AdRequest
import io.bidmachine.media3.exoplayer.j_2
import ora.lib.applock.service.AppLockMonitorService
import utils.PackageUtils
import app.util.ColorUtils
import playback.PlayerException
import playerutil.PlayerLog
import java.util.ArrayList

class TaskRunnable2(val target: Any, val kind: Int) : Runnable
{
	constructor(kind: Int, source: Any?, target: Any) : this(target, kind)

	override fun run()
	{
		when (kind)
		{
			0 -> { 	val instance = target as VideoController
					instance.play()
			}

			1 ->
			{
				val activity = target as ThemedBaseActivity<*>
				val LOG = SamsungPermissionUtil.LOG
				try
				{
					// The first installed package wins. If neither is present, only an error is
					// logged and no screen opens.
					if (PackageUtils.isPackageInstalled(AppConfig.context, "com.samsung.android.lool"))
					{
						val intent = Intent("com.samsung.android.sm.ACTION_BATTERY")
						intent.setClassName("com.samsung.android.lool", "com.samsung.android.sm.ui.battery.BatteryActivity")
						activity.startActivity(intent)
					}
					else if (PackageUtils.isPackageInstalled(AppConfig.context, "com.samsung.android.sm"))
					{
						val intent = Intent("com.samsung.android.sm.ACTION_APPLOCKING_VIEW")
						intent.setClassName("com.samsung.android.sm", "com.samsung.android.sm.ui.battery.BatteryActivity")
						activity.startActivity(intent)
					}
					else LOG.error("Unknown Samsung,can not know how to open BatteryManager", null)
				}
				catch (e: Exception)
				{
					LOG.error("SamsungPermissionUtil open BatteryManager failed", e)
				}

				// The follow-up is posted 200 ms later on the main thread, even when opening the
				// screen failed or was skipped.
				val mainHandler = Handler(Looper.getMainLooper())
				val task = ListenerEnableTask(activity, 1)
				mainHandler.postDelayed(task, 200)
			}

			2 -> AdRequest.d(target as Context)

			3 -> { 	val service = target as AppLockMonitorService
					val disguiseLockedAppList = service.appLockManager.getDisguiseApps()
					// Every disguise entry goes into the locked list, and only selected ones also
					// go into the disguise set. For example, entries A (selected) and B give
					// locked [A, B] and disguise [A].
					if (!ColorUtils.isNullOrEmpty(disguiseLockedAppList))
					{
						val lockAppList: ArrayList<String> = ArrayList()
						val disguiseLockAppList: ArrayList<String> = ArrayList()
						for (disguiseLockedApp in disguiseLockedAppList!!)
						{
							val appPackageName: String = disguiseLockedApp.packageName
							lockAppList.add(appPackageName)
							if (disguiseLockedApp.selected)
							{
								AppLockMonitorService.LOG.debug("Disguise lock packageName: $appPackageName")
								disguiseLockAppList.add(appPackageName)
							}
						}
						service.monitor.updateLockedPackages(lockAppList)
						service.monitor.disguiseLock.packageNames.run { 	clear()
													addAll(disguiseLockAppList)
												  }
					}
					else
					{
						// A null or empty list clears both the locked packages and the disguise
						// set.
						service.monitor.updateLockedPackages(null)
						service.monitor.disguiseLock.packageNames.clear()
					}
				}

			else -> (target as j_2).let {
				try
				{
					synchronized(it) {}
					try
					{ it.a.g(it.c, it.d) }
					finally
					{ it.a(true) }
				}
				catch (e: PlayerException)
				{
					PlayerLog.error(/* tag = */ "ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", /* throwable = */ e)
					// After logging, the error is rethrown wrapped in a RuntimeException, so run()
					// fails instead of swallowing it.
					throw RuntimeException(e)
				}
			}
		}
	}
}
