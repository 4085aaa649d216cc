// Stand-in for the Moloco SDK's InitService: the SDK start-up; the ad stand-ins need no init request.
package com.moloco.sdk.internal.services.init

import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransport

class InitService(val initApi: Any?, val initCache: Any?, val coroutineScope: Any?) {
    var transport: PersistentTransport? = null

    constructor(transport: PersistentTransport) : this(null, null, null) {
        this.transport = transport
    }
}
