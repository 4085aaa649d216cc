package app.util2;

/** Finds an enum value by its wire number. */
public interface EnumLookup {
    Object fromNumber(int value);
}
