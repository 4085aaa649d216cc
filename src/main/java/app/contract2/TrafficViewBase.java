/*
 * Base view contract giving a Context, dialog dismissal and a seek to a long value.
 */
package app.contract2;

import android.content.Context;

import mvpview.BaseView;

public interface TrafficViewBase extends BaseView {
    Context getContext();

    void dismissDialog();

    void seekTo(long value);
}
