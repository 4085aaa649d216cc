package app.util2

import ads_mobile_sdk.a2_2
import ads_mobile_sdk.xl0
import com.google.android.gms.internal.measurement.zzrq

object AdIdBuilder : dh.x_2 {
    /**
     * Builds an ad id from the request, the fill status and the time, with the request's
     * extra part and the optional suffix appended when present.
     */
    fun buildAdId(request: a2_2?, fillStatus: xl0, time: Long, suffix: Int?): String =
        if (request == null) ""
        else {
            // Example: n "r", status "1", formatted time "t" gives "r.1.t". With m0 "x" and suffix
            // 3 it gives "r.1.t.x.3".
            val baseName = "${request.n}.${fillStatus.a()}.${i00.b_2.e(time)}"
            // The suffix is appended only when m0 is non-empty. Otherwise it is dropped.
            if (request.m0.isNotEmpty()) {
                val namePrefix = "$baseName.${request.m0}"
                suffix?.let { "$namePrefix.$it" } ?: namePrefix
            } else {
                baseName
            }
        }

    override fun zza(): Any = zzrq.zza()
}
