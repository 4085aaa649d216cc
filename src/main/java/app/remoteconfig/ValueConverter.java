package app.remoteconfig;

import app.logging.Logger;
import app.util2.ExceptionFormatter;

/**
 * Converts raw config values by trying a
 * chain of type-specific parsers, falling back to string conversion
 * when the value does not match a known type.
 */
public final class ValueConverter {

    public final ExceptionFormatter parser = new ExceptionFormatter();

    /**
     * Tries the float parser, then the integer parser, then parses the string form. Returns null
     * when all of them fail.
     */
    public final Float toFloat(Object raw) {
        if (raw == null) {
            return null;
        }
        Float floatVal = parser.asFloat(raw);
        if (floatVal != null) {
            return floatVal;
        }
        Integer intVal = parser.asInteger(raw);
        if (intVal != null) {
            return intVal.floatValue();
        }
        String stringified = toStringValue(raw);
        if (stringified != null) {
            try {
                // Accepts forms like "1.5" or "1e3" (1000.0); a failure is logged and null
                // returned.
                return Float.valueOf(stringified);
            } catch (Exception e) {
                Logger.log(e);
            }
        }
        return null;
    }

    public final String toStringValue(Object raw) {
        if (raw == null) {
            return null;
        }
        String parsed = parser.asString(raw);
        if (parsed != null) {
            return parsed;
        }
        try {
            // Falls back to the value's own string form when the parser gives none.
            return String.valueOf(raw);
        } catch (Exception e) {
            Logger.log(e);
            return null;
        }
    }
}
