/*
 * Builds an InitializationStatus, filling in NOT_STARTED, an empty description and error code 0
 * for any argument left out.
 */
package app.util2

import ads_mobile_sdk.InitializationStatus
import initialization.InitializationInfo.InitializationState

object InitStateFactory {
    fun create(
        initializationState: InitializationState = InitializationState.NOT_STARTED,
        description: String = "",
        errorCode: Int = 0
    ): InitializationStatus = InitializationStatus(initializationState, description, errorCode)
}
