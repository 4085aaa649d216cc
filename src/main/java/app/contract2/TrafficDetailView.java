/*
 * View contract that shows details of a JunkPackageScanner and supplies its Context.
 */
package app.contract2;

import android.content.Context;

import mvpview.BaseView;

import junkscan.JunkPackageScanner;

public interface TrafficDetailView extends BaseView {
    void showDetail(JunkPackageScanner info);

    Context getContext();
}
