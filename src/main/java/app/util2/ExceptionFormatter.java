package app.util2;

/** Typed reads of a raw config value: each gives the value when it already has that type, else null. */
public final class ExceptionFormatter {
    public Integer asInteger(Object raw) {
        return raw instanceof Integer ? (Integer) raw : null;
    }

    public Float asFloat(Object raw) {
        return raw instanceof Float ? (Float) raw : null;
    }

    public String asString(Object raw) {
        return raw instanceof String ? (String) raw : null;
    }
}
