/*
 * Picks a logging backend once, at class load. If android.os.Build can be loaded it uses
 * AndroidLogger, which writes through android.util.Log and offers converters for Bundle and
 * Intent. Otherwise the base class writes to standard output with no converters.
 */
package velrania;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import converters.BundleConverter;
import converters.Converter;
import converters.IntentConverter;

public class Logger {
    public static final Logger INSTANCE = createInstance();

    /**
     * The base class returns an empty map, so no type gets special formatting.
     */
    public Map<Class<?>, Converter<?>> getConverters() {
        return Collections.emptyMap();
    }

    @SuppressLint({"NewApi"})
    public String getLineSeparator() {
        return System.lineSeparator();
    }

    public void printLog(String message) {
        System.out.println(message);
    }

    public void warnAlreadyInitialized() {
        System.out.println("XLog is already initialized, do not initialize again");
    }

    private static Logger createInstance() {
        try {
            // Only the presence of this class is tested; it decides between the Android backend
            // and the plain one.
            Class.forName("android.os.Build");
            return new AndroidLogger();
        } catch (ClassNotFoundException e) {
            return new Logger();
        }
    }

    public static final class AndroidLogger extends Logger {
        public static final Map<Class<?>, Converter<?>> CONVERTERS;

        static {
            HashMap hashMap = new HashMap();
            hashMap.put(Bundle.class, new BundleConverter());
            hashMap.put(Intent.class, new IntentConverter());
            // Wrapped as unmodifiable so callers of getConverters cannot change the shared map.
            CONVERTERS = Collections.unmodifiableMap(hashMap);
        }

        @Override
        // velrania.Logger
        public Map<Class<?>, Converter<?>> getConverters() {
            return CONVERTERS;
        }

        @Override
        // velrania.Logger
        public String getLineSeparator() {
            return System.lineSeparator();
        }

        @Override
        // velrania.Logger
        public void printLog(String message) {
            // Every message is logged at error level under the XLog tag.
            Log.e("XLog", message);
        }

        @Override
        // velrania.Logger
        public void warnAlreadyInitialized() {
            Log.w("XLog", "XLog is already initialized, do not initialize again");
        }
    }
}
