/*
 * Routes tagged log lines by one shared static level: debug needs level 2 or lower, info 3, warn 4
 * and error 5, so the default of 6 emits nothing until setLevel lowers it. Each call formats its
 * message and sends it to Android's Log or, once initialized is set, to holder.requestSettings,
 * falling back to AdSdkHolder.defaultSettings when none has been built. setLevel rebuilds those
 * settings from AdSdkHolder.defaultConfig only after initialized is set. forClass makes loggers
 * from tags registered in hex-encoded, XOR-masked form.
 */
package app.core;

import android.util.Log;

import app.util2.MessageFormatter;

import tb.AdConfig;
import tb.AdRequestSettings;
import tb.AdSdkHolder;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Prefixes messages with "[tag] ". Until initialized is set, output goes to android.util.Log under
 * androidTag; after that it goes through request settings.
 */
public final class ThLogger {
    /**
     * Keyed by Class, with hex string values that forClass passes through xorDecode. A second
     * registerTag for the same class replaces the first.
     */
    public static final HashMap classTags = new HashMap();
    /**
     * Volatile, so a change made by setLevel on one thread is seen by every logging thread; lower
     * values let more lines through.
     */
    public static volatile int level = 6;
    /**
     * When true, forClass throws for an unregistered class instead of returning null.
     */
    public static boolean debugEnabled = false;
    public final String tag;

    public ThLogger(String tag) {
        this.tag = tag;
    }

    public static void registerTag(Class<?> cls, String encodedTag) {
        classTags.put(cls, encodedTag);
    }

    /**
     * Uses the debug threshold but adds no tag. On the direct path value.toString() is called, so
     * value must not be null there.
     */
    public static void logBoolean(Boolean value) {
        if (level > 2) {
            return;
        }
        if (initialized) {
            AdRequestSettings adRequestSettings = holder.requestSettings;
            if (adRequestSettings != null) {
                adRequestSettings.sendError(Log.DEBUG, value);
                return;
            }
            AdSdkHolder.getInstance();
            AdSdkHolder.defaultSettings.sendError(Log.DEBUG, value);
            return;
        }
        Log.i(androidTag, value.toString());
    }

    /**
     * Each call decodes the tag again and returns a new logger. Callers must handle null when
     * debugEnabled is false and the class has no tag.
     */
    public static ThLogger forClass(Class<?> cls) {
        HashMap tags = classTags;
        if (tags.get(cls) != null) {
            String decodedTag = xorDecode((String) tags.get(cls));
            return new ThLogger(decodedTag);
        } else if (debugEnabled) {
            throw new NullPointerException("You must define the ThLogTag of the class, ".concat(cls.getName()));
        } else {
            return null;
        }
    }

    // Decodes a hex string and XORs it with the repeating key.
    public static String xorDecode(String hex) {
        byte[] data = hexToBytes(hex);
        byte[] key = xorKey.getBytes();
        byte[] result = new byte[data.length];
        // Byte i uses key byte i modulo the key length; with a 3-byte key, byte 4 would use key
        // byte 1. The resulting bytes are read as UTF-8.
        for (int index = 0; index < data.length; index++) {
            result[index] = (byte) (data[index] ^ key[index % key.length]);
        }
        return new String(result, StandardCharsets.UTF_8);
    }

    public static byte[] hexToBytes(String hex) {
        // Two hex characters per byte, and a trailing odd character is ignored, so a 5-character
        // input yields 2 bytes.
        byte[] result = new byte[hex.length() / 2];
        for (int index = 0; index < result.length; index++) {
            try {
                // Each pair is parsed as an int first: ff gives 255, which byteValue turns into
                // -1. A pair that does not parse prints a stack trace and leaves that byte 0, and
                // decoding carries on.
                result[index] = Integer.valueOf(hex.substring(index * 2, (index * 2) + 2), 16).byteValue();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public final String format(String message) {
        return MessageFormatter.join(new StringBuilder("["), this.tag, "] ", message);
    }

    /**
     * Key for xorDecode, itself stored as hex and turned into a String once at class load with the
     * platform's default charset. xorDecode turns it back into bytes the same way.
     */
    public static final String xorKey = new String(hexToBytes("676F6F645F6776"));
    /**
     * Volatile switch between the Android Log path and the request-settings path. It is read on
     * every call, so flipping it affects the next line logged.
     */
    public static volatile boolean initialized = false;
    public static String androidTag = "ThApp";
    /** Whether log lines are also written to log files, and how many files are kept (set at app start). */
    public static boolean writeToFile = false;
    public static int logFileCount = 0;
    /**
     * Holds requestSettings, which setLevel builds and the logging methods prefer, and
     * pendingParams, whose level setLevel keeps.
     */
    public static final FrcManager holder = new FrcManager();

    /**
     * Threshold 2: the message is formatted only when it will be emitted, so a suppressed call
     * costs one comparison.
     */
    public final void debug(String message) {
        int currentLevel = level;
        if (currentLevel <= 2) {
            String format = format(message);
            if (initialized) {
                // requestSettings wins when setLevel has built one; otherwise
                // AdSdkHolder.getInstance() is called before its static defaultSettings is used.
                AdRequestSettings adRequestSettings = holder.requestSettings;
                if (adRequestSettings != null) {
                    adRequestSettings.sendMessage(Log.DEBUG, format);
                    return;
                } else {
                    AdSdkHolder.getInstance();
                    AdSdkHolder.defaultSettings.sendMessage(Log.DEBUG, format);
                    return;
                }
            }
            Log.i(androidTag, format);
        }
    }

    /**
     * Threshold 5, with four cases by which argument is null. A lone throwable is sent without the
     * tag prefix, and a message is formatted and sent with or without the throwable. With neither,
     * format(null) is still sent.
     */
    public final void error(String message, Throwable throwable) {
        int currentLevel = level;
        if (currentLevel <= 5) {
            if (message == null && throwable == null) {
                String format = format(null);
                if (initialized) {
                    AdRequestSettings adRequestSettings = holder.requestSettings;
                    if (adRequestSettings != null) {
                        adRequestSettings.sendMessage(Log.ERROR, format);
                        return;
                    } else {
                        AdSdkHolder.getInstance();
                        AdSdkHolder.defaultSettings.sendMessage(Log.ERROR, format);
                        return;
                    }
                }
                Log.e(androidTag, format);
            } else if (message == null) {
                if (initialized) {
                    AdRequestSettings adRequestSettings = holder.requestSettings;
                    if (adRequestSettings != null) {
                        adRequestSettings.sendError(Log.ERROR, throwable);
                        return;
                    } else {
                        AdSdkHolder.getInstance();
                        AdSdkHolder.defaultSettings.sendError(Log.ERROR, throwable);
                        return;
                    }
                }
                Log.e(androidTag, "", throwable);
            } else if (throwable == null) {
                String format = format(message);
                if (initialized) {
                    AdRequestSettings adRequestSettings = holder.requestSettings;
                    if (adRequestSettings != null) {
                        adRequestSettings.sendMessage(Log.ERROR, format);
                        return;
                    } else {
                        AdSdkHolder.getInstance();
                        AdSdkHolder.defaultSettings.sendMessage(Log.ERROR, format);
                        return;
                    }
                }
                Log.e(androidTag, format);
            } else {
                String format = format(message);
                if (initialized) {
                    AdRequestSettings adRequestSettings = holder.requestSettings;
                    if (adRequestSettings != null) {
                        adRequestSettings.sendError(Log.ERROR, format, throwable);
                        return;
                    } else {
                        AdSdkHolder.getInstance();
                        AdSdkHolder.defaultSettings.sendError(Log.ERROR, format, throwable);
                        return;
                    }
                }
                Log.e(androidTag, format, throwable);
            }
        }
    }

    /**
     * Threshold 3, routed like debug but at INFO priority.
     */
    public final void info(String message) {
        int currentLevel = level;
        if (currentLevel <= 3) {
            String format = format(message);
            if (initialized) {
                AdRequestSettings adRequestSettings = holder.requestSettings;
                if (adRequestSettings != null) {
                    adRequestSettings.sendMessage(Log.INFO, format);
                    return;
                } else {
                    AdSdkHolder.getInstance();
                    AdSdkHolder.defaultSettings.sendMessage(Log.INFO, format);
                    return;
                }
            }
            Log.i(androidTag, format);
        }
    }

    /**
     * Threshold 4, with the same four null cases as error, at WARN priority.
     */
    public final void warn(String message, Throwable throwable) {
        int currentLevel = level;
        if (currentLevel <= 4) {
            if (message == null && throwable == null) {
                String format = format(null);
                if (initialized) {
                    AdRequestSettings adRequestSettings = holder.requestSettings;
                    if (adRequestSettings != null) {
                        adRequestSettings.sendMessage(Log.WARN, format);
                        return;
                    } else {
                        AdSdkHolder.getInstance();
                        AdSdkHolder.defaultSettings.sendMessage(Log.WARN, format);
                        return;
                    }
                }
                Log.w(androidTag, format);
            } else if (message == null) {
                if (initialized) {
                    AdRequestSettings adRequestSettings = holder.requestSettings;
                    if (adRequestSettings != null) {
                        adRequestSettings.sendError(Log.WARN, throwable);
                        return;
                    } else {
                        AdSdkHolder.getInstance();
                        AdSdkHolder.defaultSettings.sendError(Log.WARN, throwable);
                        return;
                    }
                }
                Log.w(androidTag, "", throwable);
            } else if (throwable == null) {
                String format = format(message);
                if (initialized) {
                    AdRequestSettings adRequestSettings = holder.requestSettings;
                    if (adRequestSettings != null) {
                        adRequestSettings.sendMessage(Log.WARN, format);
                        return;
                    } else {
                        AdSdkHolder.getInstance();
                        AdSdkHolder.defaultSettings.sendMessage(Log.WARN, format);
                        return;
                    }
                }
                Log.w(androidTag, format);
            } else {
                String format = format(message);
                if (initialized) {
                    AdRequestSettings adRequestSettings = holder.requestSettings;
                    if (adRequestSettings != null) {
                        adRequestSettings.sendError(Log.WARN, format, throwable);
                        return;
                    } else {
                        AdSdkHolder.getInstance();
                        AdSdkHolder.defaultSettings.sendError(Log.WARN, format, throwable);
                        return;
                    }
                }
                Log.w(androidTag, format, throwable);
            }
        }
    }

    /**
     * level is always stored first, but the request settings are rebuilt only when initialized is
     * set. A call made before that changes only which calls pass the level checks.
     */
    public static void setLevel(int newLevel) {
        int mappedLevel;
        level = newLevel;
        if (initialized) {
            FrcManager frcManager = holder;
            // Maps this logger's scale one step up: setLevel(3) yields 4, 5 yields 6, 6 yields
            // Integer.MAX_VALUE, and any value outside 1 to 6 yields Integer.MIN_VALUE.
            switch (newLevel) {
                case 1:
                    mappedLevel = 2;
                    break;
                case 2:
                    mappedLevel = 3;
                    break;
                case 3:
                    mappedLevel = 4;
                    break;
                case 4:
                    mappedLevel = 5;
                    break;
                case 5:
                    mappedLevel = 6;
                    break;
                case 6:
                    mappedLevel = Integer.MAX_VALUE;
                    break;
                default:
                    mappedLevel = Integer.MIN_VALUE;
                    break;
            }
            AdRequestSettings.Params params = frcManager.pendingParams;
            // Existing pendingParams are kept with only their level overwritten; otherwise new
            // params are made.
            if (params != null) {
                params.level = mappedLevel;
                frcManager.pendingParams = params;
            } else {
                AdRequestSettings.Params newParams = new AdRequestSettings.Params();
                AdSdkHolder.getInstance();
                newParams.level = mappedLevel;
                frcManager.pendingParams = newParams;
            }
            AdRequestSettings.Params currentParams = frcManager.pendingParams;
            AdRequestSettings adRequestSettings = new AdRequestSettings();
            AdConfig adConfig = AdSdkHolder.defaultConfig;
            AdConfig.AdConfigBuilder adConfigBuilder = new AdConfig.AdConfigBuilder();
            // These defaults are overwritten just below by the values copied from defaultConfig.
            adConfigBuilder.level = Integer.MIN_VALUE;
            adConfigBuilder.logTag = "X-LOG";
            int configLevel = adConfig.level;
            ArrayList callbacks = adConfig.callbacks;
            adConfigBuilder.level = configLevel;
            adConfigBuilder.logTag = adConfig.logTag;
            adConfigBuilder.endpoint = adConfig.endpoint;
            adConfigBuilder.timeoutMs = adConfig.timeoutMs;
            adConfigBuilder.retryCount = adConfig.retryCount;
            adConfigBuilder.cacheSize = adConfig.cacheSize;
            adConfigBuilder.enabled = adConfig.enabled;
            adConfigBuilder.userAgent = adConfig.userAgent;
            adConfigBuilder.region = adConfig.region;
            adConfigBuilder.locale = adConfig.locale;
            adConfigBuilder.version = adConfig.version;
            HashMap extras = adConfig.extras;
            // extras and callbacks are copied into new collections, so the builder does not hold
            // defaultConfig's own containers; null ones stay unset.
            if (extras != null) {
                adConfigBuilder.extras = new HashMap(extras);
            }
            if (callbacks != null) {
                adConfigBuilder.callbacks = new ArrayList(callbacks);
            }
            int paramsLevel = currentParams.level;
            // The mapped level is never 0 (it is 2 to 6, MAX_VALUE or MIN_VALUE), so here the
            // params level always replaces the one copied from defaultConfig.
            if (paramsLevel != 0) {
                adConfigBuilder.level = paramsLevel;
            }
            adRequestSettings.config = adConfigBuilder.build();
            adRequestSettings.sdkTag = AdSdkHolder.sdkTag;
            // Replacing holder.requestSettings switches every later log call, while initialized is
            // set, to the newly built settings.
            frcManager.requestSettings = adRequestSettings;
        }
    }

    // Short names that part of the app calls: debug, info and error under one letter; se is error too.
    public final void d(String message) {
        debug(message);
    }

    /**
     * The throwable goes out at WARN only when level is 2 or lower, the same condition under which
     * the debug message itself is emitted.
     */
    public final void d(String message, Throwable throwable) {
        debug(message);
        if (throwable != null && level <= 2) {
            warn(null, throwable);
        }
    }

    public final void i(String message) {
        info(message);
    }

    public final void e(String message, Throwable throwable) {
        error(message, throwable);
    }

    public final void se(String message, Throwable throwable) {
        error(message, throwable);
    }
}
