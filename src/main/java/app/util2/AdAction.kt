/*
 * Describes an action identified by an ru0 type and run through the suspending execute; by default
 * it is not dismissable and keeps no key.
 */
package app.util2

import ads_mobile_sdk.it0
import ads_mobile_sdk.lw0
import ads_mobile_sdk.ru0

interface AdAction {

    fun isDismissable(): Boolean {
        return false
    }

    fun asAction(): AdAction{
        return this as AdAction
    }


    fun setAdKey(adKey: String) {}


    fun getKey(): String? {
        return null
    }

    fun getType(): ru0

    @Throws(it0::class)
    suspend fun execute(lw: lw0, data: Map<*, *>): Any?
}
