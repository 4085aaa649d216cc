/*
 * Sends a launch that came through an alias entry point on to its real screen. The caller passes
 * the launching intent. The helper reads the "originalComponent" extra. If its short class name is
 * the web-browser landing alias, it starts WebBrowserActivity with the same action and data,
 * records an app-open analytics event and returns true so the caller can treat the launch as
 * handled.
 */
package launch;

import android.content.ComponentName;
import android.content.Intent;

import app.core.ThLogger;
import app.lifecycle.Analytics;

import ora.lib.main.ui.activity.BaseMainActivity;
import ora.lib.oblebex.ui.activity.WebBrowserActivity;

public final class AliasJumpHelper {
    public static final ThLogger logger = new ThLogger(AliasJumpHelper.class.getSimpleName());

    public static boolean jumpToTargetActivityIfNeeded(BaseMainActivity activity, Intent intent) {
        String from;
        logger.debug("==> jumpToTargetActivityIfNeeded");
        // Both checks are needed because the extra is read again below and dereferenced. An intent
        // without it is never treated as a jump.
        if (intent == null || intent.getParcelableExtra("originalComponent") == null) {
            logger.debug("Intent is null or original component is null, nothing to jump");
            return false;
        }
        ComponentName originalComponent = (ComponentName) intent.getParcelableExtra("originalComponent");
        String className = originalComponent.getShortClassName();
        // Only names under this prefix are looked at. A different name under the prefix still
        // returns false, because 'to' stays null.
        if (className != null && className.startsWith("ora.lib.alias")) {
            logger.debug("className: " + className);
            String to = null;
            if ("ora.lib.alias.LandingForWebBrowserActivity".equalsIgnoreCase(className)) {
                Intent browserIntent = new Intent(activity, WebBrowserActivity.class);
                browserIntent.setAction(intent.getAction());
                browserIntent.setData(intent.getData());
                browserIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(browserIntent);
                // Passing 0 for both arguments turns off the enter and exit animations for this
                // switch.
                activity.overridePendingTransition(0, 0);
                logger.debug("Jump to WebBrowserActivity");
                to = "secure_browser";
                from = "OpenIntent";
            } else {
                from = null;
            }
            // 'to' is set only in the browser branch. For example, LandingForWebBrowserActivity
            // gives from=OpenIntent and to=secure_browser, while any other alias falls through to
            // false.
            if (to != null) {
                logger.debug("It is jump intent");
                Analytics.getInstance().sendEvent("OTH_AppOpenTrack", com.apm.insight.utils.collections.MapHelper.hashMapOf("from", from, "to", to));
                return true;
            }
        }
        return false;
    }
}
