/*
 * Routes a click by kind: 0 starts playback on a VideoController target, and any other kind opens
 * a duration dialog through the host activity of a RecentAppsFragment target.
 */
package app.ui.handlers

import android.os.Bundle
import android.view.View
import app.recent.usage.RecentAppsFragment
import app.recentapp.ui.RecentAppDurationFragment
import ora.lib.recentapp.ui.activity.RecentAppMainActivity

class ClickHandler(val target: Any, val kind: Int) : View.OnClickListener
{
	override fun onClick(v: View)
	{
		when (kind)
		{
			0 ->
			{ 	(target as VideoController).run {
											playRequested = true
											play()
										  }
			}

			else ->
			{ 	val activity = (target as RecentAppsFragment).activity
				// A fragment not attached to a RecentAppMainActivity gets no dialog, and that
				// includes a detached fragment whose activity is null.
				if (activity is RecentAppMainActivity)
				{
					val args = Bundle()
					args.putInt("sddf:duration_usage", 2)
					val fragment = RecentAppDurationFragment()
					fragment.arguments = args
					fragment.showSafely(activity, "StatisticsDurationDialogFragment")
				}
			}
		}
	}
}
