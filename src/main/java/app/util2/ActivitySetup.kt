package app.util2

import androidx.activity.ComponentActivity

/** Builds the content of an activity when it is created. */
internal interface ActivitySetup {
    fun setUp(activity: ComponentActivity)
}
