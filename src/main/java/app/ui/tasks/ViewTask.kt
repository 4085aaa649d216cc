/*
 * Runs one of three UI jobs on a given target, chosen by an integer type. Type 0 re-posts the
 * toolbar service's notification. Type 1 brings up a live, blurred video layer inside a
 * BlurredVideoBgView. Any other value starts the night or day Lottie guide animation on a
 * TelsaRaGuideActivity. The target is cast to the class the type expects, so the two constructor
 * arguments must agree.
 */
package app.ui.tasks

import android.graphics.Shader
import android.os.Build
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.PlayerFactory
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.blur.BlurEffectFactory
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.blur.BlurredVideoBgView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.blur.ForegroundFollowCoroutine
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.VideoPlayer
import ora.lib.telsara.ui.activity.TelsaRaGuideActivity
import ora.lib.toolbar.service.ToolbarService
import app.core.CrashReporter
import telsara.listener.GuideAnimatorListener
import utils.PackageUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

/**
 * The pairing is 0 with ToolbarService, 1 with BlurredVideoBgView and anything else with
 * TelsaRaGuideActivity. A mismatched target throws at its cast.
 */
class ViewTask(val target: Any, val type: Int) : Runnable {
    override fun run() {
        var target: Any = this.target
        when (this.type) {
            0 -> {
                var toolbarservice: ToolbarService = target as ToolbarService
                try {
                    // Posting with the same id 180702 replaces the service's existing notification
                    // rather than adding a second one. A failure is logged and sent to the crash
                    // reporter, not rethrown.
                    toolbarservice.getNotificationManager()
                        .notify(180702, toolbarservice.mNotification)
                } catch (e: Exception) {
                    ToolbarService.LOG.error(null, e)
                    CrashReporter.getInstance().recordException(e)
                }
            }
            1 -> {
                val blurredVideoBgView: BlurredVideoBgView = target as BlurredVideoBgView
                // The pending task is cleared before the early returns below, so it is null on
                // every way out of this branch.
                blurredVideoBgView.pendingTask = null
                // Returning while detached or while a live player exists means this path creates
                // at most one live player per attached view.
                if (!blurredVideoBgView.isAttachedToWindow) {
                    return
                }
                if (blurredVideoBgView.livePlayer != null) {
                    return
                }
                val videoPlayer: VideoPlayer?
                val playerFactory: PlayerFactory? = blurredVideoBgView.playerFactory
                if (playerFactory != null) {
                    videoPlayer = playerFactory.invoke()
                } else {
                    videoPlayer = null
                }
                if (videoPlayer != null) {
                    // The player is stored before its view type is checked. A non-TextureView
                    // player therefore still counts as live, and later runs return early at the
                    // livePlayer check.
                    blurredVideoBgView.livePlayer = videoPlayer
                    val view: View = videoPlayer.getPlayerView()
                    // Only a TextureView can carry the blur; any other player view is logged and
                    // left out, and the wiring block below is skipped.
                    var textureView: TextureView? =
                        if (view is TextureView) view else null
                    if (textureView == null) {
                        MolocoLogger.info(
                            "BlurredVideoBg",
                            "[blur] live player has no TextureView — gap stays black"
                        )
                        textureView = null
                    } else {
                        MolocoLogger.info(
                            "BlurredVideoBg",
                            "[blur] bringing up live layer (api=" + Build.VERSION.SDK_INT + ')'
                        )
                        // setRenderEffect exists only from API 31 (S), so on older devices the
                        // texture is added without blur. The same radius is used on both axes.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            val blurRadius: Float = blurredVideoBgView.blurRadius
                            val tileMode: Shader.TileMode =
                                Shader.TileMode.CLAMP
                            textureView.setRenderEffect(
                                BlurEffectFactory.createBlurEffect(
                                    blurRadius,
                                    blurRadius
                                )
                            )
                        }
                        textureView.alpha = 1.0f
                        blurredVideoBgView.addView(
                            textureView,
                            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                        )
                        // The texture is scaled to the source video's width and height as stored
                        // on the view.
                        blurredVideoBgView.fitVideo(
                            textureView,
                            blurredVideoBgView.videoWidth,
                            blurredVideoBgView.videoHeight
                        )
                        // If the view already has a size, the texture is measured and laid out at
                        // once. For example, 1080x600 gives exact specs of 1080 and 600 and
                        // layout(0, 0, 1080, 600). At zero size this is left to the next layout
                        // pass.
                        val width: Int = blurredVideoBgView.getWidth()
                        val height: Int = blurredVideoBgView.getHeight()
                        if (width > 0 && height > 0) {
                            textureView.measure(
                                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
                            )
                            textureView.layout(0, 0, width, height)
                        }
                    }
                    // The order is blur view, then source and playback listener, then
                    // syncPlayback, and finally the follow coroutine if the view has a scope.
                    // Without a scope, no follow coroutine runs.
                    if (textureView != null) {
                        blurredVideoBgView.blurView = textureView
                        videoPlayer.setSource(blurredVideoBgView.source)
                        videoPlayer.setPlaybackListener(blurredVideoBgView.playbackListener)
                        blurredVideoBgView.syncPlayback()
                        val coroutineScope: CoroutineScope? = blurredVideoBgView.scope
                        if (coroutineScope != null) {
                            coroutineScope.launch {
                                ForegroundFollowCoroutine(videoPlayer, blurredVideoBgView)
                            }
                        }
                    }
                } else {
                    MolocoLogger.info(
                        "BlurredVideoBg",
                        "[blur] no live factory — gap stays black (API < 31?)"
                    )
                }
            }
            else -> {
                val telsaRaGuideActivity: TelsaRaGuideActivity =
                    target as TelsaRaGuideActivity
                // Night mode picks the guide_night images and data; otherwise the day guide assets
                // are used.
                if (PackageUtils.isNightMode(telsaRaGuideActivity)) {
                    telsaRaGuideActivity.guideAnimationView.setImageAssetsFolder("lottie/notification_clean/guide_night/images")
                    telsaRaGuideActivity.guideAnimationView.setAnimation("lottie/notification_clean/guide_night/data.json")
                } else {
                    telsaRaGuideActivity.guideAnimationView.setImageAssetsFolder("lottie/notification_clean/guide/images")
                    telsaRaGuideActivity.guideAnimationView.setAnimation("lottie/notification_clean/guide/data.json")
                }
                telsaRaGuideActivity.guideAnimationView.playAnimation()
                // The listener is attached after playAnimation has been called.
                telsaRaGuideActivity.guideAnimationView.addAnimatorListener(
                    GuideAnimatorListener(
                        telsaRaGuideActivity
                    )
                )
            }
        }
    }
}
