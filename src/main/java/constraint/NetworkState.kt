package constraint

/** What the device's active network is like, as the work constraints check it. */
data class NetworkState(
    val isConnected: Boolean,
    val isValidated: Boolean,
    val isNotMetered: Boolean,
    val isRoaming: Boolean,
)
