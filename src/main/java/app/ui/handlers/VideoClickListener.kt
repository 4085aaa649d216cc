/*
 * Opens a full-screen player when the inline video is clicked. It takes the file path and current
 * position, then calls clean() on the controller. It hands the controller and its session tracker
 * to VideoPlayerActivity through static fields, then starts that activity at the saved position.
 */
package app.ui.handlers

import android.app.Activity
import android.content.Intent
import android.view.TextureView
import android.view.View
import io.bidmachine.nativead.view.VideoPlayerActivity
import sdkutils.Logger
import videoad.FileVideoSource

class VideoClickListener(val player: VideoController, val textureView: TextureView)
	: View.OnClickListener
{
	override fun onClick(v: View)
	{
		// Nothing happens unless the source is a file with a path and a media player exists.
		player.run {
						(videoSource as FileVideoSource?)?.uri?.path?.let { path ->
									mediaPlayer?.let { activePlayer ->
															Logger.d("Video has been clicked")
															clicked = true

															// An unprepared or paused player makes the
															// full-screen player start from 0, not from the
															// paused position.
															val currentSeekTime = if (isPrepared() && activePlayer.isPlaying)
																activePlayer.currentPosition
															else 0

															clean()

															val context = textureView.context

															VideoPlayerActivity.e = this
															VideoPlayerActivity.f = adSession?.tracker()

															val intent = Intent(textureView.context, VideoPlayerActivity::class.java)
															intent.putExtra("io.bidmachine.fileUri", path)
															intent.putExtra("io.bidmachine.seekTo", currentSeekTime)
															try
															{
																// Starting from a non-activity context needs a new task
																if (context !is Activity)
																	intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
																context.startActivity(intent)
															}
															catch (e: Throwable)
															{
																Logger.e(e)
															}
														}
								  }
					}
	}
}
