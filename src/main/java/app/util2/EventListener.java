/*
 * Callback contract that receives one EventPayload per onEvent call.
 */
package app.util2;

import events.EventPayload;

public interface EventListener {
    void onEvent(EventPayload event);
}
