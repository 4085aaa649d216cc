/*
 * Wraps a String-returning lambda as a Callback, invoking it on every get.
 */
package app.messaging

import callback.Callback

class StringSupplier(val supplier: () -> String) : Callback {

    override fun get(): Any? {
        return supplier.invoke()
    }
}
