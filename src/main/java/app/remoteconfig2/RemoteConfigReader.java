/*
 * Reads typed remote config values for a ConfigKey, returning the caller's default while ready is
 * false. resolveValue first asks the ConfigSource for a source key and its value, then falls back
 * to a parameter name from the ParameterResolver looked up in the FrcManager instance. Typed
 * getters parse that string through the PresenterQueue. JSON objects and arrays are parsed once
 * per key string and cached until the event sender clears the caches. refreshPlaceholders reloads
 * the placeholder maps shared by the source, parser and resolver.
 */
package app.remoteconfig2;

import android.text.TextUtils;

import app.core.AppConfig;
import app.core.ThLogger;
import app.functions.StringValueMapper;
import logging.LogUtils;
import app.verification.VerificationUtils;
import frcinternal.ConfigCache;
import frcinternal.ParameterHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfigReader extends ConfigReaderBase {
    public volatile ConfigSource storage;
    public volatile ParameterResolver parameterResolver;
    public volatile PresenterQueue valueParser;
    public volatile VerificationUtils configLoader;
    public PlaceholderResolver placeholders;
    public AppSettings context;
    /**
     * Maps key.toString() to parsed objects; only successful parses are stored, and entries
     * persist until cleared.
     */
    public final HashMap objectCache = new HashMap();
    public final HashMap arrayCache = new HashMap();
    public static final ThLogger LOG = new ThLogger(ThLogger.xorDecode(""));
    /**
     * Lets the ParameterResolver test whether a candidate parameter name exists in the FrcManager
     * instance.
     */
    public final ParameterResolver.KeyFilter keyFilter = new ParameterResolver.KeyFilter() {
        @Override
        public final boolean hasKey(String str) {
            RemoteConfigReader.this.configLoader.getClass();
            return FrcManager.hasKey(str);
        }
    };
    /**
     * Until set true, every typed getter returns its default and getJsonArray returns null.
     */
    public volatile boolean ready = false;

    // Walks the dotted path parts starting at index and returns the string at the last part.
    public static String resolveNestedObject(ConfigObject configObject, String[] parts, int index) {
        // Example: parts [promo, banner, title] from index 1 reads object banner, then recurses to
        // index 2, the last part, and returns the string title. A non-object in the middle returns
        // null.
        if (parts.length >= 2 && index < parts.length) {
            if (index == parts.length - 1) {
                return configObject.getString(parts[index], null);
            }
            String part = parts[index];
            PlaceholderResolver resolver = configObject.placeholders;
            // Values are fetched through the placeholder resolver so nested lookups see
            // placeholder handling.
            Object value = resolver.get(part, configObject.json);
            JSONObject nested;
            if (value instanceof JSONObject) {
                nested = (JSONObject) value;
            } else {
                nested = null;
            }
            ConfigObject child;
            if (nested == null) {
                child = null;
            } else {
                child = new ConfigObject(nested, resolver);
            }
            if (child != null) {
                return resolveNestedObject(child, parts, index + 1);
            }
        }
        return null;
    }

    @Override
    public final boolean getBoolean(ConfigKey key, boolean defaultValue) {
        if (!this.ready) {
            LOG.debug("getBoolean. RemoteConfigController is not ready, return default. Key: " + key + ", defaultValue: " + defaultValue);
            return defaultValue;
        }
        String value = resolveValue(key);
        // An empty or missing value returns the default without consulting the parser.
        return TextUtils.isEmpty(value) ? defaultValue : this.valueParser.getBoolean(value, defaultValue);
    }

    @Override
    public final double getDouble(ConfigKey key, double defaultValue) {
        if (!this.ready) {
            StringBuilder message = new StringBuilder("getLong. RemoteConfigController is not ready, return default. Key: ");
            message.append(key);
            message.append(", defaultValue:");
            message.append(defaultValue);
            LOG.debug(message.toString());
            return defaultValue;
        }
        String value = resolveValue(key);
        Double defaultsValue = null;
        // With no resolved string, getDouble does its own numeric lookup in the FrcManager
        // instance instead of returning the default at once.
        if (TextUtils.isEmpty(value)) {
            ParameterResolver resolver = this.parameterResolver;
            boolean testEnabled = RemoteConfigTestFlags.isTestEnabled(AppConfig.application);
            String parameterName = ParameterResolver.getParameterName(key, resolver.keyFilter, false, testEnabled);
            if (!TextUtils.isEmpty(parameterName)) {
                this.configLoader.getClass();
                if (!FrcManager.isReady()) {
                    LogUtils.debug("Frc is not ready. Key:", parameterName, FrcManager.LOG);
                    return defaultValue;
                }
                String frcKey = FrcManager.resolveKey(parameterName);
                if (!FrcManager.hasKey(frcKey)) {
                    return defaultValue;
                }
                ParameterHandler handler = FrcManager.remoteConfig.parameterHandler;
                ConfigCache activeCache = handler.activeCache;
                // Activated values first, then the defaults.
                com.google.firebase.remoteconfig.internal.b_2 activeContainer = activeCache.getCachedContainer();
                Double activeValue;
                if (activeContainer != null) {
                    try {
                        activeValue = activeContainer.b.getDouble(frcKey);
                    } catch (JSONException e) {
                        activeValue = null;
                    }
                } else {
                    activeValue = null;
                }
                // An activated double is returned right away and listeners on the handler are told
                // which key was read.
                if (activeValue != null) {
                    handler.notifyListeners(frcKey, activeCache.getCachedContainer());
                    return activeValue;
                }
                // Defaults are consulted only when the activated container is absent or lacks a
                // numeric value for the key.
                com.google.firebase.remoteconfig.internal.b_2 defaultsContainer = handler.defaultsCache.getCachedContainer();
                if (defaultsContainer != null) {
                    try {
                        defaultsValue = defaultsContainer.b.getDouble(frcKey);
                    } catch (JSONException e) {
                    }
                }
                if (defaultsValue != null) {
                    return defaultsValue;
                }
                // Reaching here means neither container had a double for the key, so the miss is
                // logged before returning the default.
                ParameterHandler.logMissingValue(frcKey, "Double");
                return defaultValue;
            }
        } else {
            PresenterQueue presenterQueue = this.valueParser;
            // Placeholders are replaced in the trimmed value before parsing, so a placeholder can
            // stand for the number; a parse failure logs and returns the default.
            if (!presenterQueue.isUnparsable(value)) {
                String replaced = presenterQueue.replacePlaceholders(value.trim());
                try {
                    return Double.parseDouble(replaced);
                } catch (NumberFormatException e) {
                    PresenterQueue.LOG.error(null, e);
                    return defaultValue;
                }
            }
        }
        return defaultValue;
    }

    @Override
    public final ConfigObject getJsonObject(ConfigKey key, ConfigObject configObject) {
        if (!this.ready) {
            LOG.debug("getRawJSONObject. RemoteConfigController is not ready, return default");
            return configObject;
        }
        String value = resolveValue(key);
        if (TextUtils.isEmpty(value)) {
            return configObject;
        }
        // The cache is checked after resolveValue, so an empty value returns the default without
        // touching the cache.
        String cacheKey = key.toString();
        if (this.objectCache.containsKey(cacheKey)) {
            return (ConfigObject) this.objectCache.get(cacheKey);
        }
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(value);
        } catch (JSONException e) {
            try {
                // A value that fails as raw JSON is retried after URL decoding, so
                // "%7B%22a%22%3A1%7D" parses as {"a":1}. The logged error is the first parse
                // failure.
                jsonObject = new JSONObject(URLDecoder.decode(value, "UTF-8"));
            } catch (JSONException | UnsupportedEncodingException e1) {
                LOG.error(null, e);
                return configObject;
            }
        }
        ConfigObject result = new ConfigObject(jsonObject, this.placeholders);
        this.objectCache.put(cacheKey, result);
        return result;
    }

    @Override
    public final boolean getPrimitiveBoolean(String str) {
        if (this.ready) {
            this.configLoader.getClass();
            // Reads straight from FrcManager by the raw string, bypassing ConfigSource and
            // parameter resolution.
            return FrcManager.getBoolean(str, false);
        }
        LOG.debug("getPrimitiveBoolean. RemoteConfigController is not ready, return false. Key: ".concat(str));
        return false;
    }

    @Override
    public final String getString(ConfigKey key, String def) {
        if (!this.ready) {
            StringBuilder message = new StringBuilder("getString. RemoteConfigController is not ready, return default. Key: ");
            message.append(key);
            message.append(", defaultValue:");
            message.append(def);
            LOG.debug(message.toString());
            return def;
        }
        String value = resolveValue(key);
        // Non-empty values go through the parser, which receives the default to use if it rejects
        // the value.
        return TextUtils.isEmpty(value) ? def : this.valueParser.getString(value, def);
    }

    /**
     * Same flow as getJsonObject, including URL-decoded retry and per-key caching, but returns
     * null instead of a caller default.
     */
    public final ConfigArray getJsonArray(ConfigKey key) {
        if (!this.ready) {
            LOG.debug("getJsonArray. RemoteConfigController is not ready, return default");
            return null;
        }
        String value = resolveValue(key);
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        String cacheKey = key.toString();
        if (this.arrayCache.containsKey(cacheKey)) {
            return (ConfigArray) this.arrayCache.get(cacheKey);
        }
        JSONArray jSONArray;
        try {
            jSONArray = new JSONArray(value);
        } catch (JSONException e) {
            try {
                jSONArray = new JSONArray(URLDecoder.decode(value, "UTF-8"));
            } catch (JSONException | UnsupportedEncodingException e1) {
                LOG.error(null, e);
                return null;
            }
        }
        ConfigArray configArray = new ConfigArray(jSONArray, this.placeholders);
        this.arrayCache.put(cacheKey, configArray);
        return configArray;
    }

    /**
     * The source key wins when it yields a non-empty value; only then is the FrcManager parameter
     * tried. Null means neither produced a value.
     */
    public final String resolveValue(ConfigKey key) {
        String sourceKey = this.storage.findSourceKey(key);
        String value = !TextUtils.isEmpty(sourceKey) ? (String) this.storage.getValue(sourceKey, new StringValueMapper()) : null;
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        ParameterResolver resolver = this.parameterResolver;
        boolean testEnabled = RemoteConfigTestFlags.isTestEnabled(AppConfig.application);
        // The test flag from preferences is passed on, so parameter names can differ when testing
        // is enabled.
        String parameterName = ParameterResolver.getParameterName(key, resolver.keyFilter, false, testEnabled);
        if (!TextUtils.isEmpty(parameterName)) {
            this.configLoader.getClass();
            if (!FrcManager.isReady()) {
                LogUtils.debug("Frc is not ready. Key:", parameterName, FrcManager.LOG);
                return null;
            }
            String frcKey = FrcManager.resolveKey(parameterName);
            if (FrcManager.hasKey(frcKey)) {
                // Values are trimmed, so whitespace around remote strings does not reach parsers
                // or events.
                return FrcManager.remoteConfig.getString(frcKey).trim();
            }
        }
        return null;
    }

    public final String[] getStringArray(ConfigKey key, String[] defaultValue) {
        if (!this.ready) {
            StringBuilder message = new StringBuilder("getStringArray. RemoteConfigController is not ready, return default. Key: ");
            message.append(key);
            LOG.debug(message.toString());
            return defaultValue;
        }
        ConfigArray jsonArray = getJsonArray(key);
        // Missing or unparsable arrays return the default; element conversion is left to the
        // parser.
        return jsonArray == null ? defaultValue : this.valueParser.getStringArray(jsonArray.jsonArray, defaultValue);
    }

    /**
     * The same condition placeholder map is stored on both the storage and the resolver's
     * condition source, so both resolve conditions alike.
     */
    public final void refreshPlaceholders() {
        this.configLoader.getClass();
        HashMap remoteConfig = VerificationUtils.fetchRemoteConfig("com_ConditionPlaceholders");
        this.storage.conditionPlaceholders = remoteConfig;
        PresenterQueue presenterQueue = this.valueParser;
        this.configLoader.getClass();
        presenterQueue.placeholders = VerificationUtils.fetchRemoteConfig("com_Placeholders");
        this.placeholders.conditionSource.conditionPlaceholders = remoteConfig;
    }
}
