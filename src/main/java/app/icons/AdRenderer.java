package app.icons;

import ad.layout.AdUnit;

import android.view.View;
import android.view.ViewGroup;

import app.render.AdRendererListener;

/**
 * Interface representing a rendered advertising unit.
 */
public interface AdRenderer {

    /**
     * Returns the ad unit associated with this renderer.
     *
     * @return the {@link AdUnit} of this renderer
     */
    AdUnit getAdInfo();

    /**
     * Loads the rendered ad unit.
     */
    void load();

    /**
     * Displays the rendered ad unit.
     */
    void show();

    /**
     * Destroys the rendered ad unit and releases associated resources.
     */
    void destroy();

    /**
     * Registers a listener to receive events related to this rendered ad unit.
     *
     * @param listener the listener to receive ad events
     */
    void setListener(AdRendererListener listener);

    /**
     * Hides the rendered ad unit. Unlike destroy, this contract does not say resources are
     * released.
     */
    void hide();

    /**
     * Indicates whether the rendered ad unit is ready to be displayed.
     *
     * @return true if the ad unit is ready, false otherwise
     */
    boolean isReady();

    /**
     * Returns the view associated with the rendered ad unit.
     *
     * @return the associated view
     */
    View getView();

    /**
     * Attach parent view, if needed
     *
     * @param parent the parent container
     */
    default void attachTo(ViewGroup parent) {
    }

    /**
     * Callback invoked when ad is shown
     */
    default void onShown() {
    }
}
