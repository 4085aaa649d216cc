package app.util2

import ads_mobile_sdk.ap0
import ads_mobile_sdk.xs0

internal class AdRequestBuilder {
    /**
     * The current message is ignored and a new one is built from ap0.w().
     */
    suspend operator fun invoke(current: ap0): ap0 {
        val builder: xs0 = ap0.w()
        builder.b()
        val message = builder.b_4 as ap0
        // Sets flag 4 on the message before building it.
        ap0.r(message, ap0.o(message) or 4)
        ap0.v(message)

        return builder.a() as ap0
    }
}
