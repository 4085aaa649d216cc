/*
 * Keeps per-app heartbeat records in a LocalStore whose file name comes from KeysAlias.fileName
 * with the app id. Set-valued entries hold date strings; collectHeartBeats turns each such set,
 * minus today's date, into a HeartBeatInfo and then hands the current time to store.update.
 * setLongIfChanged compares a stored and a new time by their formatted day, and removeHeartBeat
 * edits a MutablePreferences that the caller supplies. Every method locks on this instance, so the
 * nested locks simply re-enter.
 */
package heartbeat

import android.content.Context
import android.os.Build
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.Preferences.Key
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.bridge.InstantConverter
import java.text.SimpleDateFormat
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.runBlocking
import storage.LocalStore
import storage.getOrDefault
import text.KeysAlias

class HeartBeatStorage(
    context: Context, appId: String
) {
    @JvmField
    val store = LocalStore(
        context, KeysAlias.fileName("FirebaseHeartBeat", appId)
    )

    fun collectHeartBeats(): ArrayList<HeartBeatInfo> {
        val allHeartBeats = ArrayList<HeartBeatInfo>()
        synchronized(this) {
            // Today's stamp is removed from each set below, so a set holding only today's date
            // produces no HeartBeatInfo.
            val todayStamp = formatDate(System.currentTimeMillis())
            val allKeys = runBlocking {
                store.getAll()
            }
            // Only Set values are gathered; the Long and String entries under the companion keys
            // fail the type check and are skipped.
            allKeys.forEach { (key, value) ->
                if (value is Set<*>) {
                    // Copied into a new HashSet so removing today's stamp leaves the stored set
                    // unchanged.
                    val allStamps = HashSet(value as Set<String>)
                    allStamps.remove(todayStamp)
                    if (allStamps.isNotEmpty()) {
                        allHeartBeats.add(
                            HeartBeatInfo(key.name, ArrayList(allStamps))
                        )
                    }
                }
            }
            // This time is taken after the list is built and is passed to store.update even when
            // the list is empty.
            val lastStamp = System.currentTimeMillis()
            synchronized(this) {
                store.update(TimestampUpdate(lastStamp))
            }
            return allHeartBeats
        }
    }

    /**
     * From API 26 the time goes through InstantConverter and LocalDateFormatter; older releases
     * use SimpleDateFormat with a yyyy-MM-dd pattern in the default time zone.
     */
    @Synchronized
    fun formatDate(time: Long): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val instant = Date(time).toInstant()
            val offset = ZoneOffset.UTC
            val dateTime = InstantConverter.toOffsetDateTime(instant).toLocalDateTime()
            val formatter = DateTimeFormatter.ISO_LOCAL_DATE
            return LocalDateFormatter.format(dateTime)
        }
        return SimpleDateFormat("yyyy-MM-dd", Locale.UK).format(Date(time))
    }

    /**
     * Returns a key for the first set-valued entry containing sdkName as an element, or null if
     * none does; if several sets contain it, map iteration order picks the key.
     */
    @Synchronized
    fun findHeartBeatKey(
        prefs: Preferences, sdkName: String
    ): Key<Set<String>>? {
        prefs.asMap().forEach { (key, value) ->
            if (value is Set<*>) {
                (value as Set<String>).forEach { stamp ->
                    if (sdkName == stamp) {
                        return stringSetPreferencesKey(key.name)
                    }
                }
            }
        }
        return null
    }

    @Synchronized
    fun removeHeartBeat(prefs: MutablePreferences, sdkName: String) {
        val sdkKey = findHeartBeatKey(prefs, sdkName) ?: return
        // A fresh copy is edited so the set read from prefs is not changed before being written
        // back.
        val sdkStamps = HashSet(getOrDefault(prefs, sdkKey, HashSet<String>()))
        sdkStamps.remove(sdkName)
        // An emptied set removes the whole key instead of leaving an empty entry.
        if (sdkStamps.isEmpty()) {
            prefs.remove(sdkKey)
        } else {
            prefs[sdkKey] = sdkStamps
        }
    }

    /**
     * Returns true and writes only when value falls on a different formatted day from the stored
     * value; two times a few hours apart on the same day give equal strings, so nothing is written
     * and false is returned.
     */
    fun setLongIfChanged(key: Key<Long>, value: Long): Boolean {
        synchronized(this) {
            val prevValue = runBlocking {
                store.get(key)
            }
            val sameDate = synchronized(this) {
                formatDate(prevValue) == formatDate(value)
            }
            if (sameDate) {
                return false
            } else {
                runBlocking {
                    store.set(key, value)
                }
                return true
            }
        }
    }

    /**
     * The Long and String keys here live in the same store but are ignored by collectHeartBeats
     * because their values are not sets.
     */
    companion object {
        @JvmField
        val fireGlobalKey = longPreferencesKey("fire-global")

        @JvmField
        val fireCountKey = longPreferencesKey("fire-count")

        @JvmField
        val lastUsedDateKey = stringPreferencesKey("last-used-date")
    }
}
