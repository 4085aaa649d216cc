// Stand-in for the Moloco SDK's internal IlrdService: impression-level revenue data service.
package com.moloco.sdk.internal.ilrd;

import android.content.Context;

public class IlrdService {
    public final Context context;
    /** The provider the bid token reads. */
    public final Object provider = new Object();

    public IlrdService(Context context) {
        this.context = context;
    }
}
