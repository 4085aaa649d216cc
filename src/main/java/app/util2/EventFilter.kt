/*
 * Passes AssetInfo values through apply and maps every other value to null; invoke only casts its
 * argument to y4.b_2, and newEmptyList ignores its input.
 */
package app.util2

import app.cylalix.AssetInfo
import io.bidmachine.Function

class EventFilter : Function, r4.l.a_2 {
    override fun invoke(p1: Any) {
        p1 as y4.b_2
    }


    override fun apply(it: Any): Any? {
        if (it is AssetInfo) {
            return it
        } else {
            return null
        }

    }
    companion object {

        @JvmStatic
        fun newEmptyList(obj: Any?): ArrayList<Any> {
            return ArrayList<Any>()
        }

    }
}
