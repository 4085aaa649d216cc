/*
 * Callbacks for a view to handle requested starts and stops.
 */
package app.contract2;

import mvp.AppView;

public interface TrafficActionView extends AppView {
    void onStartRequested();

    void onStopRequested();
}
