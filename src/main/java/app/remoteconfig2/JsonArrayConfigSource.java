/*
 * Serves JSON arrays and key checks to the ConfigSource by reading raw strings from the FrcManager
 * instance. Keys are resolved through FrcManager before lookup.
 */
package app.remoteconfig2;

import app.core.ThLogger;
import logging.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;

public final class JsonArrayConfigSource implements ConfigSource.ValueProvider {
    public final RemoteConfigController controller;

    public JsonArrayConfigSource(RemoteConfigController controller) {
        this.controller = controller;
    }

    @Override
    public final JSONArray getJsonArray(String str) {
        // getClass only dereferences configLoader, so this throws NullPointerException if the
        // loader is unset.
        this.controller.configLoader.getClass();
        ThLogger frcLog = FrcManager.LOG;
        if (FrcManager.isReady()) {
            String key = FrcManager.resolveKey(str);
            // Missing keys and unparsable strings both yield null, so callers cannot tell them
            // apart.
            if (FrcManager.hasKey(key)) {
                String json = FrcManager.remoteConfig.getString(key);
                try {
                    return new JSONArray(json);
                } catch (JSONException e) {
                    frcLog.error(null, e);
                    return null;
                }
            }
            return null;
        }
        LogUtils.debug("Frc is not ready. Key:", str, frcLog);
        return null;
    }

    @Override
    public final boolean hasKey(String str) {
        this.controller.configLoader.getClass();
        return FrcManager.hasKey(str);
    }
}
