/*
 * Shows the privacy policy page in a WebView. onCreate sets up the title bar, fills the localized
 * URL template with language, region, app version code and the current date, adds an optional
 * anchor extra as a fragment, then loads the page with JavaScript enabled. A pull-to-refresh
 * layout is wired up but left disabled. onDestroy destroys the WebView and clears the reference
 * before the superclass teardown runs.
 */
package ora.lib.main.ui.activity

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import antivirus.security.clean.master.battery.ora.R
import app.core.ThLogger
import app.devicestatus.monitor.AppBaseActionClickListener
import app.main.listeners.PrivacyPolicyWebViewClient
import app.util2.InstallInfoAction
import app.util.AppUtils
import antivirus.security.clean.master.battery.ora.R.id as IdResources
import com.welvelix.common.ui.view.TitleBar
import logging.LogUtils
import mvp.AppView
import app.main.listeners.PrivacyPolicyRefreshListener
import ora.lib.common.ui.activity.AppBaseActivity
import utils.LocaleUtils
import java.text.SimpleDateFormat
import java.util.Date

class PrivacyPolicyActivity : AppBaseActivity<AppView>() {
    /**
     * Null until onCreate assigns it, and null again after onDestroy.
     */
    @JvmField
    var webView: WebView? = null
    @JvmField
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        // Configuration overrides are skipped on Android 7.1 and below
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            return
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        
        setContentView(R.layout.activity_web_view)
        
        val titleBar = findViewById<TitleBar>(IdResources.title_bar)
        val titleBarConfigure = titleBar!!.configure
        titleBarConfigure.d(R.string.privacy_policy)
        titleBarConfigure.f(AppBaseActionClickListener(this, 1))
        titleBarConfigure.a()
        webView = findViewById(R.id.wv_main)
        // 加载web页
        // %1$s - lang
        // %2$s - region
        // %3$s - app version code
        // %4$s - date
        val locale = LocaleUtils.currentLocale()
        
        // Example: for an en_US locale the first two arguments are "en" and "us"; the date is
        // written as eight digits, year then month then day, in the current locale.
        val privacyPolicyUrl = String.format(
            getString(R.string.url_privacy_policy),
            locale.getLanguage().lowercase(locale),
            locale.getCountry().lowercase(locale),
            AppUtils.getAppVersionCode(applicationContext).toString(),
            SimpleDateFormat("yyyyMMdd", locale).format(Date()))
        var url = privacyPolicyUrl
        val anchor = intent.getStringExtra("anchor")
        // TextUtils.isEmpty is true for both a missing extra and an empty string, so either leaves
        // the URL as it is; an anchor "cookies" appends "#cookies".
        if (!TextUtils.isEmpty(anchor)) {
            url = InstallInfoAction.concat(url, "#", anchor)
        }
        LogUtils.log("URL: ", url, LOG)
        webView!!.loadUrl(url)
        
        // Configure web settings
        webView!!.getSettings().setJavaScriptEnabled(true)
        webView!!.getSettings().setUseWideViewPort(true)
        webView!!.getSettings().setLoadWithOverviewMode(false)
        webView!!.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY)
        webView!!.setWebViewClient(PrivacyPolicyWebViewClient(this))
        // Configure pull & refresh loading
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout)
        swipeRefreshLayout!!.setOnRefreshListener(PrivacyPolicyRefreshListener())
        // The refresh listener is installed, but the pull gesture stays inactive until something
        // calls setEnabled(true).
        swipeRefreshLayout!!.setEnabled(false)
    }
    
    override fun onDestroy() {
        // The WebView is destroyed and its reference dropped before the activity finishes its own
        // teardown.
        webView!!.destroy()
        webView = null
        super.onDestroy()
    }
    
    companion object {
        /**
         * Used here to log the final URL before it is loaded.
         */
        @JvmField
        val LOG = ThLogger("PrivacyPolicyActivity")

        /** The same logger, under the name the shared click listeners read. */
        @JvmField
        val LOGGER = LOG
    }
}
