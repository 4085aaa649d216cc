/*
 * Handles a click by kind: 0 shows the privacy sheet from a PrivacySheetData target in a dialog
 * context found from the clicked view, and other kinds finish the activity target.
 */
package app.ui.handlers

import android.view.View
import io.bidmachine.PrivacySheetData
import ora.lib.selmemex.ui.activity.SelmeMexAnimActivity
import privacy.PrivacySheetPresenter
import util.MainThreadExecutor

class PrivacySheetClickListener(val target: Any, val kind: Int) : View.OnClickListener
{
	override fun onClick(v: View)
	{
		when (kind)
		{
			0 -> { 	val privacySheetData = target as PrivacySheetData
					val context = MainThreadExecutor.findDialogContext(v.context, v)
					PrivacySheetPresenter.show(context, privacySheetData.privacySheetParams)
			}

			else -> (target as SelmeMexAnimActivity).finish()
		}
	}
}
