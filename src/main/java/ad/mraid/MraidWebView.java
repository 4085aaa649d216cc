package ad.mraid;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.webkit.WebView;

/** The web view that shows an MRAID ad creative and keeps the page's MRAID bridge told of its size. */
public class MraidWebView extends WebView {

    public MraidWebView(Context context) {
        super(context);
    }

    public MraidWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Tells the page's MRAID bridge the screen size and this view's size and position, in dp. */
    public void updateScreenMetrics() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float density = metrics.density;
        int screenWidth = Math.round(metrics.widthPixels / density);
        int screenHeight = Math.round(metrics.heightPixels / density);
        int[] location = new int[2];
        getLocationOnScreen(location);
        int x = Math.round(location[0] / density);
        int y = Math.round(location[1] / density);
        int width = Math.round(getWidth() / density);
        int height = Math.round(getHeight() / density);
        String script = "(function(){var b=window.mraidbridge;if(!b){return;}"
                + "b.setScreenSize(" + screenWidth + "," + screenHeight + ");"
                + "b.setMaxSize(" + screenWidth + "," + screenHeight + ");"
                + "b.setCurrentPosition(" + x + "," + y + "," + width + "," + height + ");})();";
        evaluateJavascript(script, null);
    }
}
