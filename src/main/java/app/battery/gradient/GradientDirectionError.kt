/*
 * Holds a gradient direction string; get embeds it in a message and create throws it wrapped in
 * h_2.
 */
package app.battery.gradient

import com.google.gson.h_2
import common.Callback
import factory.InstanceFactory as Listener

class GradientDirectionError(@JvmField val direction: String) : Callback, Listener {

    override fun get(): String = "Incorrect gradient direction parameter - $direction"

    override fun create(): Nothing {
        throw h_2(direction)
    }
}
