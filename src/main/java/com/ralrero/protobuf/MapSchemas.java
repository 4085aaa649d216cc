package com.ralrero.protobuf;

public final class MapSchemas {
    public static final MapSchema mapSchema;
    public static final MapFieldSchema schema;

    static {
        // Stays null when the optional schema class cannot be instantiated.
        MapSchema loadedSchema = null;
        try {
            loadedSchema = (MapSchema) AppParamsSource.class.getDeclaredConstructor(null).newInstance(null);
        } catch (Exception e) {
        }
        // Callers must null-check mapSchema; schema is always set.
        mapSchema = loadedSchema;
        schema = new MapFieldSchema();
    }
}
