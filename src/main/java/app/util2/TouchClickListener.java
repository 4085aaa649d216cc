/*
 * Combines click and touch listener interfaces and exposes ht1.a as DEFAULT_ACTION.
 */
package app.util2;

import ads_mobile_sdk.ht1;

import android.view.View;

public interface TouchClickListener extends View.OnClickListener, View.OnTouchListener {
    public static final ht1 DEFAULT_ACTION = ht1.a;
}
