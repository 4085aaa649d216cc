/*
 * Turns an attribution SDK code into a config key and copies that remote object's string entries
 * into a new map on each call; the result is never null.
 */
package app.ads3;

import java.util.HashMap;
import java.util.Iterator;

import app.remoteconfig2.ConfigObject;
import app.remoteconfig2.RemoteConfigController;
import app.remoteconfig2.RemoteConfigReader;

/**
 * Reads the "&lt;Sdk&gt;Events" object of the "app" config group
 * (Facebook, Adjust, Singular or TikTok) as key to value pairs;
 * keys without a string value are skipped.
 */
public final class AttributionEvents {
    public static HashMap<String, String> loadEvents(int type) {
        HashMap<String, String> recipes = new HashMap<>();
        RemoteConfigReader rc = RemoteConfigController.getInstance();

        String sdkName = null;
        // Only codes 1 to 4 are accepted; any other throws NullPointerException before the config
        // object is looked up.
        switch (type) {
            case 1:
                sdkName = "Facebook";
                break;
            case 2:
                sdkName = "Adjust";
                break;
            case 3:
                sdkName = "Singular";
                break;
            case 4:
                sdkName = "TikTok";
                break;
            default:
                throw new NullPointerException();
        }
        // For example, type 2 gives the key "AdjustEvents".
        String configKey = sdkName + "Events";
        ConfigObject config = rc.getConfigObject("app", configKey, null);
        // A missing object leaves the map empty rather than null.
        if (config != null) {
            // Keys come from the raw JSON object, in whatever order its iterator gives.
            Iterator<String> iterator = config.json.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = config.getString(key, null);
                if (value != null) {
                    recipes.put(key, value);
                }
            }
        }
        return recipes;
    }
}
