/*
 * Reacts to calls on one wrapped target, and the target's expected type depends on the entry
 * point. A developer-list click with button type 3 casts the target to the battery developer
 * activity, reads a saved battery percent and shows a percent picker dialog seeded with it. get
 * and create instead treat the target as a String, either returning a gradient type message or
 * throwing h_2 with it.
 */
package app.battery.gradient

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import com.google.gson.h_2
import common.Callback
import listitem.DeveloperItem
import ora.lib.battery.ui.activity.BatteryDeveloperActivity
import factory.InstanceFactory as Listener

class BatteryDialogAdapter(@JvmField val target: Any?) : Callback, Listener, DeveloperItem.OnItemClickListener {

    override fun onItemClick(buttonIndex: Int, buttonType: Int) {
        val target = this.target as BatteryDeveloperActivity
        var logger = BatteryDeveloperActivity.LOG

        // Only item 3 opens the battery level picker
        if (buttonType != 3) {
            return
        }
        val sharedPref: SharedPreferences? = target.getSharedPreferences("battery", Context.MODE_PRIVATE)
        // A missing preferences object and a missing key both yield 20.
        val percent = sharedPref?.getInt("debug_battery_percent", 20) ?: 20
        val dialogFragment = BatteryDeveloperActivity.PercentPickerDialogFragment()
        val arguments = Bundle()
        arguments.putInt("currentNumber", percent)
        dialogFragment.arguments = arguments
        dialogFragment.show(target.supportFragmentManager, "BatteryLevelDialogFragment")
    }

    override fun get(): Any? {
        val target = this.target as String

        return "Incorrect gradient type parameter - $target"

    }

    override fun create(): Any? {
        val target = this.target as String

        throw h_2(target)
    }
}
