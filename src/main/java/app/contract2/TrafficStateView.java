/*
 * View contract that receives a JunkPackageScanner together with an enabled flag.
 */
package app.contract2;

import mvp.AppView;

import junkscan.JunkPackageScanner;

public interface TrafficStateView extends AppView {
    void updateState(JunkPackageScanner info, boolean enabled);
}
