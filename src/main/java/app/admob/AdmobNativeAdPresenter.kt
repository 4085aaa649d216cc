/*
 * Shows a loaded native ad inside a caller's ViewGroup. bindAd first moves itself to the main
 * thread, then checks the ad policy and that an ad is loaded, reporting either failure through
 * onAdFailed. It then inflates the given layout into a native ad view and fills in the icon,
 * title, body and call-to-action. Finally it registers event callbacks, swaps the container's
 * children for the ad view and calls onAdShowed.
 */
package app.admob

import ad.appopen.AdManager
import ad.appopen.NativeAdLayout
import adtype.AdType
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.core.AppConfig
import app.core.ThLogger
import antivirus.security.clean.master.battery.ora.R

class AdmobNativeAdPresenter : AdManager.BaseNativeAdPresenter<rh.c_2, Void>() {
    val mediation: AdManager

    /**
     * With usesSecondaryCache false, checks and logs use AdType.Native and the unit id comes from
     * the config unless a caller changes the flag.
     */
    init {
        usesSecondaryCache = false
        destroyed = false
        mediation = AdManager.getInstance()
    }

    companion object {
        @JvmField val LOG = ThLogger("AdmobNativeAdPresenter")
    }

    override fun bindAd(viewGroup: ViewGroup, layout: NativeAdLayout, adId: String?, listener: AdManager.ShowCallback?) {
        // Off the main thread, the call re-posts itself with the same arguments and returns, so
        // all view work below runs on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            AppConfig.runOnMainThread {
                bindAd(viewGroup, layout, adId, listener)
            }
            return
        }

        val canShow = mediation.adPolicy.canShowAd(if (usesSecondaryCache) AdType.FullScreenNative else AdType.Native, adId)
        if (!canShow) {
            LOG.debug("Skip showAd, should not show")
            listener?.onAdFailed()
            return
        }
        // adapter holds the loaded ad; with none, the listener fails and no view is touched.
        val nativeAd = adapter
        if (nativeAd == null) {
            LOG.error("Native Ad is not ready, fail to show", null)
            listener?.onAdFailed()
            return
        }
        val requestId = preloadId
        val adType = if (usesSecondaryCache) AdType.FullScreenNative else AdType.Native
        val adUnitId = if (usesSecondaryCache) null else mediation.config.nativeAdUnitId
        val adUnitTag = AdmobUtils.getAdUnitId(adType, adUnitId)
        val bannerView: rh.b_2?
        nativeAd.adEventCallback = object : rh.d_2 {
            override fun onAdClicked() {
                AppConfig.runOnMainThread {
                    LOG.debug("onAdClicked, adType: $adType, scene: $adId, requestId: $requestId")
                }
            }

            override fun e() {
                AppConfig.runOnMainThread(ImpressionRunnable(nativeAd, adType, adId, requestId))
            }

            override fun f(error: jh.j_2) {
                AppConfig.runOnMainThread {
                    LOG.error("Native ad failed to show, adType: $adType, adUnit: $adUnitTag, scene: $adId, requestId: $requestId, error: $error", null)
                    viewGroup.removeAllViews()
                }
            }
        }
        val inflater = LayoutInflater.from(viewGroup.context)
        val nativeAdView = rh.j_2(viewGroup.context)
        val adViewLayout = inflater.inflate(layout.layoutId, nativeAdView)

        // The media container is optional in the layout; without it, null is passed as the media
        // view.
        val mediaView = adViewLayout.findViewById<ViewGroup>(R.id.v_mediaViewContainer)
        if (mediaView != null) {
            bannerView = rh.b_2(viewGroup.context)
            mediaView.addView(bannerView)
        } else {
            bannerView = null
        }

        val icon = nativeAd.icon
        if (icon != null) {
            // The !! means a layout used with an ad that has an icon must contain iv_icon, while
            // tv_title, tv_body and btn_cta are required in every layout.
            val iconView = adViewLayout.findViewById<ImageView>(R.id.iv_icon)!!
            iconView.setImageDrawable(icon.a)
            nativeAdView.setIconView(iconView)
        }

        val tvTitle = adViewLayout.findViewById<TextView>(R.id.tv_title)!!
        tvTitle.text = nativeAd.headline
        nativeAdView.setHeadlineView(tvTitle)

        val tvBody = adViewLayout.findViewById<TextView>(R.id.tv_body)!!
        var body = nativeAd.body ?: ""
        // With no body text, a fallback is built from a rating above 4.0, then the price and the
        // store. For example, rating 4.5, price "$1" and store "Shop" give "⭐ 4.5 $1 Shop"; a
        // rating of exactly 4.0 is left out.
        if (TextUtils.isEmpty(body)) {
            nativeAd.starRating?.let {
                if (it > 4.0) {
                    body = StringBuilder().append("⭐ ").append(it).append(" ").toString()
                }
            }
            if (!TextUtils.isEmpty(nativeAd.price)) {
                body = StringBuilder().append(body).append(nativeAd.price).append(" ").toString()
            }
            if (!TextUtils.isEmpty(nativeAd.store)) {
                body = StringBuilder().append(body).append(nativeAd.store).toString()
            }
        }
        tvBody.text = body
        nativeAdView.setBodyView(tvBody)

        val cta = adViewLayout.findViewById<Button>(R.id.btn_cta)!!
        cta.text = nativeAd.callToAction
        nativeAdView.setCallToActionView(cta)
        // Hands the ad and the optional media view to the ad view after all its child views are
        // set.
        nativeAdView.a(nativeAd, bannerView)

        viewGroup.removeAllViews()
        // The container must already have layout params, since their width and height are copied
        // for the ad view.
        val params = viewGroup.layoutParams
        viewGroup.addView(nativeAdView, ViewGroup.LayoutParams(params.width, params.height))
        listener?.onAdShowed()
    }
}
