/*
 * Ignores the input and returns whatever g70_2.p() produces.
 */
package app.util2

import ads_mobile_sdk.g70_2

internal class DefaultProtoSuspend {
    suspend operator fun invoke(current: g70_2): g70_2 = g70_2.p()

}
