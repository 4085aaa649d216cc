/*
 * View contract that hands out a JunkPackageScanner and refreshes what it shows.
 */
package app.contract2;

import mvp.AppView;

import junkscan.JunkPackageScanner;

public interface TrafficInfoView extends AppView {
    JunkPackageScanner getTrafficInfo();

    void refreshInfo();
}
