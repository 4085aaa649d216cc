/*
 * Builds label images for this FrameLayout. Each ImageView shows the label bitmap scaled to fit,
 * is sized from the label's dp dimensions converted to pixels, and has horizontal margins only.
 */
package app.ui.handlers

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import io.bidmachine.LabelData
import codec.CacheParamsFormatter

class LabelLayout(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
	: FrameLayout (context, attrs, defStyleAttr)
{
	fun createLabelImage(labelData: LabelData, marginLeft: Int, marginRight: Int): ImageView
		= ImageView(context).apply { configureImage(labelData, marginLeft, marginRight) }

	private fun ImageView.configureImage(labelData: LabelData, marginLeft: Int, marginRight: Int)
	{
		scaleType = ImageView.ScaleType.FIT_CENTER
		setImageBitmap(labelData.image)

		val width = CacheParamsFormatter.dpToPx(context, labelData.widthDp)
		val height = CacheParamsFormatter.dpToPx(context, labelData.heightDp)
		val marginLayoutParams = LinearLayout.LayoutParams(width, height)

		// The margins are applied as pixels unchanged, unlike width and height, which are
		// converted from dp. For example, a margin of 8 stays 8 px, and the top and bottom margins
		// stay 0.
		marginLayoutParams.setMargins(marginLeft, 0, marginRight, 0)

		layoutParams = marginLayoutParams
	}
}
