package app.icons;

import ad.layout.RenderEvent;

/**
 * Callback for each event raised while an ad unit is rendered.
 */
public interface RenderEventListener {
    /**
     * Invoked when an event occurs during the rendering process.
     *
     * @param event The event that occurred during the rendering process.
     */
    void onRenderEvent(RenderEvent event);
}
