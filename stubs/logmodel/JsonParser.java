// Stand-in for the Firebase data transport (CCT backend) internals: the app sends no telemetry; only what the merged callers name.
package logmodel;

import java.io.BufferedReader;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads an upload response: {"nextRequestWaitMillis": n}. */
public final class JsonParser {
    public final long waitMillis;

    private JsonParser(long waitMillis) {
        this.waitMillis = waitMillis;
    }


    public static JsonParser parse(BufferedReader reader) throws IOException {
        StringBuilder sb = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            sb.append(line);
        }
        try {
            JSONObject json = new JSONObject(sb.toString());
            return new JsonParser(json.optLong("nextRequestWaitMillis", 0L));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
