/*
 * Implements MapSchema over MapField, with the field's isMutable flag as the only mutability
 * state. Merging never writes into an immutable target; it builds a new or copied field first.
 * makeImmutable clears the flag, and isImmutable reads it back. toMap and toMapView both return
 * the field itself rather than a copy.
 */
package com.ralrero.protobuf;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;

public final class MapFieldSchema implements MapSchema {
    @Override
    public final Object mergeFrom(Object obj, Object obj2) {
        MapField mapField = (MapField) obj;
        MapField mapField2 = (MapField) obj2;
        // An empty source leaves the target alone, and it is returned unchanged even if immutable.
        if (!mapField2.isEmpty()) {
            // An immutable target is replaced, not changed in place: an empty one becomes a new
            // MapField and a non-empty one is copied, so the caller must use the returned object.
            if (!mapField.isMutable) {
                if (mapField.isEmpty()) {
                    mapField = new MapField();
                } else {
                    MapField mapField3 = new MapField(mapField);
                    mapField3.isMutable = true;
                    mapField = mapField3;
                }
            }
            mapField.ensureMutable();
            if (!mapField2.isEmpty()) {
                mapField.putAll(mapField2);
            }
        }
        return mapField;
    }

    @Override
    public final MapEntryDefinition.MapEntryMetadata<?, ?> getMapEntryMetadata(Object obj) {
        ((MapEntryDefinition) obj).getClass();
        return null;
    }

    @Override
    public final Map<?, ?> toMap(Object obj) {
        return (MapField) obj;
    }

    @Override
    public final Map<?, ?> toMapView(Object obj) {
        return (MapField) obj;
    }

    @Override
    public final Object makeImmutable(Object obj) {
        ((MapField) obj).isMutable = false;
        return obj;
    }

    @Override
    public final int getSerializedSize(int i, Object obj, Object obj2) {
        MapField mapField = (MapField) obj;
        MapEntryDefinition mapEntryDefinition = (MapEntryDefinition) obj2;
        // An empty map field contributes no bytes.
        if (mapField.isEmpty()) {
            return 0;
        }
        Iterator it = mapField.entrySet().iterator();
        if (!it.hasNext()) {
            return 0;
        }
        Map.Entry entry = (Map.Entry) it.next();
        Object key = entry.getKey();
        Object value = entry.getValue();
        mapEntryDefinition.getClass();
        ProtoUtil.computeTagSize(i);
        MapEntryDefinition.computeSerializedSize(null, key, value);
        throw null;
    }

    @Override
    public final boolean isImmutable(Object obj) {
        // This is the negation of isMutable, which makeImmutable clears.
        return !((MapField) obj).isMutable;
    }

    @Override
    public final Object newMapField(Object obj) {
        // obj is ignored; the result is a fresh MapField while EMPTY_MAP is empty, else a mutable
        // copy of it.
        AbstractMap map = MapField.EMPTY_MAP;
        if (map.isEmpty()) {
            return new MapField();
        }
        MapField mapField = new MapField(map);
        mapField.isMutable = true;
        return mapField;
    }
}
