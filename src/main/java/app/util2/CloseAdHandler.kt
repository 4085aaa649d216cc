/*
 * Handles GMSG_CLOSE: sets the ds0 in lw.m to nu_2.CUSTOM and calls finish on its l_2, skipping
 * both when m is null.
 */
package app.util2

import ads_mobile_sdk.ds0
import ads_mobile_sdk.lw0
import ads_mobile_sdk.nu_2
import ads_mobile_sdk.ru0

class CloseAdHandler : AdAction {

    override fun getType(): ru0 = ru0.GMSG_CLOSE

    override suspend fun execute(lw: lw0, data: Map<*, *>): Any? {
        val fullscreenAd = lw.m as ds0?

        fullscreenAd?.t = nu_2.CUSTOM
        fullscreenAd?.l_2?.finish()

        return Unit
    }
}
