/*
 * Passes any LabelData input through unchanged and maps every other value to null; the listener
 * callback does nothing.
 */
package app.labels

import io.bidmachine.Function
import io.bidmachine.LabelData
import r4.l
import y4.b_2

class LabelDataFunction : Function, l.a_2<b_2> {
    override fun apply(it: Any): Any? {
        return if (it is LabelData) {
            it
        } else null
    }

    override fun invoke(listener: b_2) {
        // No action for this event
    }
}
