package webtab;

import android.view.ContextMenu;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

/**
 * Long press on a page of a tab: for a link or an image, asks the host activity to offer what can
 * be done with it (open in a new tab, copy, share, download).
 */
public final class ContextMenuListener implements View.OnCreateContextMenuListener {
    public final WebBrowserTabFragment fragment;

    public ContextMenuListener(WebBrowserTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        WebView.HitTestResult result = fragment.webView.getHitTestResult();
        if (result == null) {
            return;
        }
        String href = null;
        String imgUrl = null;
        int type = result.getType();
        if (type == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
            href = result.getExtra();
        } else if (type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            imgUrl = result.getExtra();
        } else {
            return;
        }
        FragmentActivity activity = fragment.getActivity();
        if (activity instanceof WebBrowserTabFragment.WebTabHost) {
            ((WebBrowserTabFragment.WebTabHost) activity).onDownloadStarted(fragment.tabId, href, imgUrl, null, fragment.webView.getUrl());
        }
    }
}
