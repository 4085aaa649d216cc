/*
 * Turns a SessionEvent into a JSON text with the keys event_type, session_id and
 * event_timestamp_us; a single shared Encoder does the work.
 */
package sessions;

import org.json.JSONException;
import org.json.JSONObject;

/** JSON form of session events. */
public final class SessionJson {
    public static final Encoder encoder = new Encoder();

    private SessionJson() {
    }

    public static final class Encoder {
        public String encode(SessionEvent event) {
            JSONObject json = new JSONObject();
            try {
                json.put("event_type", event.eventType);
                json.put("session_id", event.sessionId);
                json.put("event_timestamp_us", event.timestampUs);
            } catch (JSONException e) {
                // The checked JSONException is rethrown unchecked, so callers of encode need no
                // try block.
                throw new IllegalStateException(e);
            }
            return json.toString();
        }
    }
}
