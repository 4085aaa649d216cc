/*
 * Shows a product web page inside a pull-to-refresh layout; its address comes from remote config,
 * with a built-in default. onCreate wires up close, refresh and load-error handling before it
 * loads the page. Back steps through the page history before it leaves the screen, and onDestroy
 * releases the WebView.
 */
package ora.lib.common.ui.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import antivirus.security.clean.master.battery.ora.R;

import app.core.ThLogger;
import app.lifecycle.Analytics;
import app.remoteconfig2.RemoteConfigController;
import home.HomeActionHandler;
import ui.listener.ActivityClickListener;
import ui.listener.WebViewErrorClient;

/**
 * U盘商品的网页：从U盘广告页打开，下拉刷新，加载失败时提示网络错误并关闭
 */
public class UsbFlashDiskWebViewActivity extends AppBaseActivity<mvp.AppView> {

    /** 日志输出类 */
    public static final ThLogger LOG = new ThLogger(UsbFlashDiskWebViewActivity.class.getSimpleName());

    /** 展示商品网页 */
    public WebView webView;
    /** 下拉刷新 */
    public SwipeRefreshLayout refreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usb_flash_disk_web_view);
        // The close icon uses a shared listener built from this activity and the code 0; that
        // listener's class decides what a tap does.
        findViewById(R.id.iv_close).setOnClickListener(new ActivityClickListener(this, 0));

        refreshLayout = findViewById(R.id.srl_web_view);
        refreshLayout.setOnRefreshListener(new HomeActionHandler(this));

        webView = findViewById(R.id.wv_main);
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are switched on before the first load, so the page's scripts
        // can run and keep local state.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Load errors go to a client built with this activity.
        webView.setWebViewClient(new WebViewErrorClient(this));

        // The remote value is used when it is set; otherwise the built-in default address is
        // loaded.
        String url = RemoteConfigController.getInstance().getString("UsbFlashDiskProductUrl",
                "https://www.example.com/usb-flash-disk");
        LOG.debug("Load usb flash disk product page: " + url);
        webView.loadUrl(url);

        // The page-view event is sent only on a fresh start, not when the activity is recreated
        // from saved state, for example after a rotation.
        if (savedInstanceState == null) {
            Analytics.getInstance().sendEvent("PGV_USB_FlashDiskWebPage", null);
        }
    }

    @Override
    public void onBackPressed() {
        // 网页可后退时先在网页内后退
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // destroy releases the WebView's resources; nulling the field keeps the null check in
        // onBackPressed valid afterwards.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
