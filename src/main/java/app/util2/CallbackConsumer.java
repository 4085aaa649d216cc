/*
 * Consumer whose kind selects the handling. Kind 0 treats the target as a Function1 and passes
 * each value to ds0.d. Any other kind treats the target as a WebView permission holder and answers
 * its pending request with the Boolean value.
 */
package app.util2;

import ads_mobile_sdk.ds0;

import com.welvelix.common.ui.view.ThWebView;

import kotlin.jvm.functions.Function1;

import java.util.function.Consumer;

public final class CallbackConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public CallbackConsumer(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                Function1 callback = (Function1) this.target;
                ds0.d(callback, obj);
                break;
            default:
                ThWebView.PermissionHolder permissionHolder = (ThWebView.PermissionHolder) this.target;
                Boolean isGranted = (Boolean) obj;
                if (permissionHolder.request != null) {
                    // True grants the video-capture resource and false denies it; a null Boolean
                    // would throw here when it is unboxed.
                    if (isGranted == true) {
                        permissionHolder.request.grant(new String[]{"android.webkit.resource.VIDEO_CAPTURE"});
                    } else {
                        permissionHolder.request.deny();
                    }
                    // Clearing the request stops a later result from answering it a second time.
                    permissionHolder.request = null;
                    break;
                }
                break;
        }
    }
}
