/*
 * Reads an eCPM value from a loaded ad object by reflection, using class, method and field names
 * that the static block builds with decode when the class loads. getEcpmForAd is the entry point:
 * it checks the config flag, tries readEcpm on the ad itself, and otherwise asks findEcpmSource to
 * search the ad's fields up to two levels deep for a matching object, then reads that one.
 * readEcpm and findEcpmSource both find and invoke methods through callNoArgMethod, which searches
 * the whole class hierarchy.
 */
package ads.preload;

import ad.appopen.AdManager;
import ad.appopen.AdsConfig;

import android.util.Base64;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import jh.c0_2;

public final class AdEcpmUtils {
    public static final app.core.ThLogger LOG = new app.core.ThLogger("AdmobAVUtils");

    /**
     * Repeating key for decode; it is assigned before the name constants below because decode
     * reads KEY.
     */
    public static final byte[] KEY;

    /**
     * Class name findEcpmSource accepts, both by exact match and, through Class.forName and
     * isInstance, for subclasses.
     */
    public static final String TARGET_CLASS_NAME;
    /**
     * Method whose result must be a c0_2 for findEcpmSource to accept an object whose class
     * doesn't match.
     */
    public static final String MARKER_METHOD_NAME;
    /**
     * Method readEcpm tries first; its result counts only when it is a Number.
     */
    public static final String VALUE_METHOD_NAME;
    /**
     * Method returning the object that readEcpm searches for VALUE_FIELD_NAME when the value
     * method gives nothing.
     */
    public static final String HOLDER_METHOD_NAME;
    public static final String VALUE_FIELD_NAME;

    static {
        byte[] key = {};
        KEY = key;

        TARGET_CLASS_NAME = decode("");

        MARKER_METHOD_NAME = decode("");

        VALUE_METHOD_NAME = decode("");

        HOLDER_METHOD_NAME = decode("");

        VALUE_FIELD_NAME = decode("");
    }

    // Base64-decodes the input and XORs it with KEY.
    public static String decode(String str) {
        byte[] bytes = Base64.decode(str, Base64.NO_WRAP);

        // Byte i is XORed with key byte i % KEY.length, so the key repeats: with a 4-byte key,
        // input bytes 1 and 5 share key byte 1.
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ KEY[i % KEY.length]);
        }

        return new String(bytes, StandardCharsets.UTF_8);
    }

    // Walks the object's fields, up to the given depth, for an object that carries an eCPM value.
    public static Object findEcpmSource(Object obj, Set<Object> visited, int depth) throws Exception {
        // The walk stops on null, on spent depth, or on an object already in visited, so cycles
        // between objects end instead of recursing forever. getEcpmForAd passes depth 2, so the
        // ad, its fields and their fields are checked, and a call at depth -1 returns at once.
        if (obj == null || depth < 0 || !visited.add(obj)) {
            return null;
        }

        String className = obj.getClass().getName();

        if (TARGET_CLASS_NAME.equals(className)) {
            return obj;
        } else {
            // A subclass of the target is also accepted; if the class can't be loaded, this check
            // is skipped and the walk goes on.
            try {
                Class<?> clazz = Class.forName(TARGET_CLASS_NAME);

                if (clazz.isInstance(obj)) {
                    return obj;
                }
            } catch (ClassNotFoundException e) {
                // ignore
            }
        }

        // An object is also accepted when the marker method returns a c0_2 and readEcpm gives a
        // value; a missing marker method returns null and fails this check.
        Object maybeWrapper = callNoArgMethod(obj, MARKER_METHOD_NAME);
        c0_2 wrapper = maybeWrapper instanceof c0_2 ? (c0_2) maybeWrapper : null;
        if (wrapper != null && readEcpm(obj) != null) {
            return obj;
        }

        // Otherwise the fields of the class and each superclass, private ones included, are read
        // and searched depth-first; the first match wins, so the order getDeclaredFields returns
        // decides among several candidates.
        for (Class<?> current = obj.getClass(); current != null; current = current.getSuperclass()) {
            for (Field field : current.getDeclaredFields()) {
                field.setAccessible(true);
                Object value = field.get(obj);
                if (value == null) {
                    continue;
                }

                Object found = findEcpmSource(value, visited, depth - 1);
                if (found != null) {
                    return found;
                }
            }
        }

        return null;
    }

    /**
     * Returns the value method's number as a double, else the holder's field, else null. An
     * Integer 12 from the value method becomes 12.0; a non-number result falls through to the
     * holder path.
     */
    public static Double readEcpm(Object obj) throws Exception {
        Object value = callNoArgMethod(obj, VALUE_METHOD_NAME);
        Double result = value instanceof Number ? ((Number) value).doubleValue() : null;

        if (result != null) {
            return result;
        }

        Object holder = callNoArgMethod(obj, HOLDER_METHOD_NAME);
        if (holder == null) {
            return null;
        }

        Field field = null;
        // getDeclaredField only sees fields declared by that exact class, so the search climbs the
        // hierarchy and the nearest declaring class wins.
        for (Class<?> current = holder.getClass(); current != null; current = current.getSuperclass()) {
            try {
                field = current.getDeclaredField(VALUE_FIELD_NAME);
                break;
            } catch (NoSuchFieldException ignored) {
                // continue
            }
        }

        if (field != null) {
            field.setAccessible(true);
            // getDouble widens int, long or float fields to double and throws for other types;
            // getEcpmForAd catches that.
            return field.getDouble(holder);
        }

        return null;
    }

    /**
     * Invokes the no-argument method methodName on obj and returns its result; null comes back for
     * a null obj or when no such method exists, while an exception thrown by the method itself
     * propagates wrapped in InvocationTargetException.
     */
    public static Object callNoArgMethod(Object obj, String methodName) throws Exception {
        if (obj == null) {
            return null;
        }

        Class<?> clazz = obj.getClass();
        Method method = null;

        // Searching declared methods from the runtime class upward finds private and protected
        // methods that getMethod would miss.
        for (Class<?> current = clazz; current != null; current = current.getSuperclass()) {
            try {
                method = current.getDeclaredMethod(methodName);
                break;
            } catch (NoSuchMethodException e) {
                // keep searching
            }
        }

        if (method == null) {
            try {
                // Fallback that also covers public methods inherited from interfaces, which the
                // superclass chain never visits.
                method = clazz.getMethod(methodName);
            } catch (NoSuchMethodException e) {
                // ignore
            }
        }

        if (method == null) {
            return null;
        }

        method.setAccessible(true);
        return method.invoke(obj);
    }

    /**
     * Returns the ad's eCPM or null. Reading happens when config is null or admobPeekEcpm is true;
     * any Throwable from the reflection is logged with adTypeName and becomes null, so callers
     * never see an exception.
     */
    public static Double getEcpmForAd(Object ad, String adTypeName) {
        AdsConfig config = AdManager.getInstance().config;
        boolean shouldPeek = config == null || config.admobPeekEcpm;

        if (!shouldPeek) {
            return null;
        }

        try {
            Double ecpm = readEcpm(ad);
            if (ecpm != null) {
                return ecpm;
            }

            // A fresh identity set per call tells apart objects whose equals would call them equal
            // and keeps no state between calls.
            Object nestedAd = findEcpmSource(ad, Collections.newSetFromMap(new IdentityHashMap<>()), 2);
            if (nestedAd != null) {
                return readEcpm(nestedAd);
            }
        } catch (Throwable e) {
            LOG.warn("Failed to get ecpm, adTypeName: " + adTypeName, e);
            return null;
        }

        return null;
    }
}
