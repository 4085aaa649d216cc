/*
 * A view contract that adds access to an Android Context on top of BaseView.
 */
package app.contract;

import android.content.Context;

import mvpview.BaseView;

public interface ContextView extends BaseView {
    Context getContext();
}
