/*
 * Returns the list stored at a field offset of an object, and swaps in a mutable copy first when
 * one is needed.
 */
package app.util2;

import ads_mobile_sdk.hh3;
import ads_mobile_sdk.ih3;
import ads_mobile_sdk.j_2;

public final class RepeatedFieldAccessor implements FieldAccessor {
    public static MutableRandomAccessList getMutableList(long fieldOffset, Object obj) {
        hh3 accessor = ih3.c;
        MutableRandomAccessList fieldObjectHelper = (MutableRandomAccessList) accessor.f(obj, fieldOffset);
        // When the list's a flag is false, the list is replaced by a copy. The copy's capacity is
        // 10 if the list is empty or twice its size otherwise, so 6 becomes 12. The copy is
        // written back to the object so later changes reach it.
        if (!((j_2) fieldObjectHelper).a) {
            int startCap = fieldObjectHelper.size();
            int newCap = 10;
            if (startCap != 0) {
                newCap = startCap * 2;
            }
            fieldObjectHelper = fieldObjectHelper.mutableCopy(newCap);
            accessor.a(fieldOffset, obj, fieldObjectHelper);
        }
        return fieldObjectHelper;
    }
}
