/*
 * Tests Gson JSON values against nk1 rules and renders values as text under b21 options.
 * matchesRule picks one check per rule: a whole-text regex, a boolean reading through
 * coerceBoolean, a search of array elements that may descend with findByPath and recurse, or a
 * numeric test in matchesNumber. formatNumber and toDisplayString produce text, parseVersion fills
 * a zp_2 from a dotted string, and list extensions follow.
 */
package app.util2

import ads_mobile_sdk.b21
import ads_mobile_sdk.nk1
import ads_mobile_sdk.zp_2
import android.net.Uri
import com.ralrero.protobuf.i0_2
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import fj.i_2
import gj.v0_2
import java.util.Locale
import java.util.NoSuchElementException
import java.util.regex.Pattern
import kotlin.math.floor
import kotlin.math.pow

object AdTargetingUtils {
    @JvmStatic
    fun parseVersion(s: String?): zp_2 {
        val xs = zp_2.o()

        val list = s?.split(".") ?: emptyList()

        if (list.size == 3) {
            // each field: copy on write, set its presence bit, then its value
            val major = list[0].toLongOrNull() ?: 0L
            xs.b()
            val majorTarget = xs.b_4 as zp_2
            zp_2.p(majorTarget, zp_2.o(majorTarget) or 1)
            zp_2.q(majorTarget, major)

            val minor = list[1].toLongOrNull() ?: 0L
            xs.b()
            val minorTarget = xs.b_4 as zp_2
            zp_2.p(minorTarget, zp_2.o(minorTarget) or 2)
            zp_2.s(minorTarget, minor)

            val patch = list[2].toLongOrNull() ?: 0L
            xs.b()
            val patchTarget = xs.b_4 as zp_2
            zp_2.p(patchTarget, zp_2.o(patchTarget) or 4)
            zp_2.r(patchTarget, patch)
        }

        return xs.a() as zp_2
    }


    @JvmStatic
    fun coerceBoolean(g: JsonElement, z: Boolean): Boolean? {
        if (g is JsonPrimitive && g.value is Boolean) {
            return g.asBoolean == z
        }

        if (g is JsonPrimitive && g.value is Number) {
            val numValue = g.asNumber.toLong() > 0L
            return z == numValue
        }

        val s = if (g is JsonPrimitive && g.value is String) g.asString else g.toString()
        val s1 = s.lowercase(java.util.Locale.ROOT)

        val z2: Boolean? = when (s1) {
            in listOf("1", "t", "true") -> true
            in listOf("0", "f", "false") -> false
            else -> null
        }

        return if (z2 == null) null else z == z2
    }

    @JvmStatic
    fun formatNumber(d: Double, b1: b21): String {
        var d1 = d

        if (b1.H()) {
            d1 *= b1.y()
        }

        var places = 5
        val result: Any

        when {
            // Truncates to A() decimals: 3.14159 with A() of 2 becomes 314 / 100.0 and prints as
            // "3.14".
            b1.I() -> {
                if (b1.A() >= 0) {
                    places = b1.A()
                }
                val pow = 10.0.pow(b1.A())
                result = (d1 * pow).toLong() / pow
            }
            // Cuts d down to a whole number of p() steps, e.g. 17 with p() of 5 gives 15.
            b1.D() -> {
                result = (d1 / b1.p()).toLong() * b1.p()
            }
            d1 == floor(d1) -> {
                result = d1.toLong()
            }
            else -> {
                result = d1
            }
        }

        var finalStr = if (result is Double || result is Float) {
            "%.${places}f".format(java.util.Locale.US, result)
        } else {
            "%d".format(java.util.Locale.US, result)
        }

        // The dot check matters, since the zero pattern alone would turn "100" into "1"; a value
        // like 2.5 goes from "2.50000" to "2.5".
        if ("." in finalStr) {
            finalStr = trailingZeros.matcher(finalStr).replaceAll("")
            finalStr = trailingDot.matcher(finalStr).replaceAll("")
        }

        return finalStr
    }

    @JvmStatic
    fun appendQueryParam(builder: Uri.Builder, s: String, s1: String?) {
        if (!s1.isNullOrEmpty()) {
            builder.appendQueryParameter(s, s1)
        }
    }

    @JvmStatic
    fun matchesNumber(nk: nk1, d: Double): Boolean {
        val r = nk.r()
        val s = nk.s()
        return when {
            nk.y() -> if (r) d >= s else d > s
            nk.z() -> if (r) d <= s else d < s
            nk.w() -> {
                val masked = (d.toLong() and s.toLong()) > 0L
                masked
            }
            else -> s == d
        }
    }


    @JvmStatic
    fun matchesRule(g: JsonElement, nk: nk1): Boolean {
        when {
            nk.B() -> {
                val stringValue = nk.u()

                val s1 = when {
                    g is JsonPrimitive && g.value is String -> g.asString
                    g is JsonPrimitive && g.value is Boolean -> if (g.asBoolean) "1" else "0"
                    else -> g.toString()
                }

                // Compiled on each call and must match the whole text, so the pattern "ab" fails
                // on "abc"; an invalid pattern throws PatternSyntaxException.
                val pattern = Pattern.compile(stringValue)
                return pattern.matcher(s1).matches()
            }

            nk.x() -> {
                val b1 = coerceBoolean(g, nk.p())
                if (b1 != null) {
                    return b1
                }
                return false
            }

            // Without A(), a rule lacking v() matches anything; with v(), only a non-empty array
            // can match, and only if some element satisfies nk2.
            !nk.A() -> {
                if (nk.v()) {
                    val nk2 = nk.o()
                    if (g is com.google.gson.JsonArray) {
                        if (g.isEmpty) return false

                        for (g1 in g) {
                            // With no path each element is tested directly, possibly recursing;
                            // with a path, non-object elements are skipped and the path is
                            // resolved inside each one.
                            val matched = if (nk2.t().isEmpty()) {
                                matchesRule(g1, nk2)
                            } else {
                                if (g1 !is JsonObject) continue
                                val nestedElement = if (nk2.t().isNotEmpty()) {
                                    findByPath(g1, nk2.t())
                                } else null

                                nestedElement?.let { matchesRule(it, nk2) } ?: false
                            }

                            if (matched) return true
                        }

                        return false

                    } else {
                        return false
                    }
                } else {
                    return true
                }
            }
        }


        // Booleans count as 1.0 or 0.0 and text is parsed as a double; text that does not parse,
        // such as an object's JSON, fails the rule.
        val d: Double = when {
            g is JsonPrimitive && g.value is Number ->
                g.asJsonPrimitive.asNumber.toDouble()

            g is JsonPrimitive && g.value is Boolean ->
                if (g.asBoolean) 1.0 else 0.0

            else -> {
                val s1 = if (g is JsonPrimitive && g.value is String)
                    g.asString
                else
                    g.toString()


                s1!!.lowercase(Locale.ROOT).toDoubleOrNull() ?: return false
            }
        }

        return matchesNumber(nk, d)
    }

    @JvmStatic
    fun findByPath(j: JsonObject?, path: RandomAccessList<String?>): JsonElement? {
        var jVar: JsonElement? = null
        for (str in path) {
            if (jVar != null && jVar !is JsonObject) {
                return null
            }
            // a missing key in the current object is looked up in the root object
            jVar = jVar?.asJsonObject?.get(str) ?: j!![str]
        }
        return jVar
    }

    @JvmStatic
    fun toDisplayString(g: JsonElement, b1: b21): String {
        val s1: String
        if (g is JsonObject) {
            // With G() set, at most x() entries are joined and "..." marks the rest; -1 means no
            // limit.
            val i = if (b1.G()) b1.x() else -1

            val list = ArrayList<String?>()
            for (key in g.keySet()) {
                val obj = g[key]
                val s3 = toDisplayString(obj, b1)
                var valueToAdd: String? = null
                if (b1.r() <= 0 || s3.length <= b1.r()) {
                    valueToAdd = InstallInfoAction.format(key, b1.v(), s3)
                }

                if (valueToAdd != null) {
                    list.add(valueToAdd)
                }
            }

            s1 = list.joinToString(separator = b1.u(), limit = i)
            // Trailing copies of the first character of o() are stripped, so o() must not be
            // empty.
            return s1.dropLastWhile { it == b1.o()[0] }
        } else if (g is JsonArray) {
            val i2 = if (b1.G()) b1.x() else -1

            val list2 = ArrayList<String>()
            for (obj2 in g) {
                val s5 = toDisplayString(obj2, b1)
                val valueToAdd: String? = if (b1.r() > 0 && s5.length > b1.r()) {
                    null
                } else {
                    s5
                }
                if (valueToAdd != null) {
                    list2.add(valueToAdd)
                }
            }

            // [1, "ab", true] with o() of "," and no limits gives "1,ab,1".
            return list2.joinToString(separator = b1.o(), limit = i2).dropLastWhile { it == b1.o()[0] }
        } else {
            return if (g is JsonPrimitive && g.value is String) {
                g.asString
            } else if (g is JsonPrimitive && g.value is Boolean) {
                if (g.asBoolean) "1" else "0"
            } else {
                g.toString()
            }
        }

    }

}

/**
 * An empty list throws NoSuchElementException; other iterables are walked to the end, and an empty
 * one fails at the first next().
 */
public fun <T> Iterable<T>.lastElement(): T {
    when (this) {
        is List<T> -> {
            if (isEmpty()) throw NoSuchElementException()
            // last element of the list
            return i0_2.a(1, this) as T
        }
    }

    val iterator = iterator()
    var last = iterator.next()
    while (iterator.hasNext()) {
        last = iterator.next()
    }
    return last
}


/**
 * Throws IllegalArgumentException listing at most five elements, so six elements a to f give "<a,
 * b, c, d, e, ...>".
 */
fun <T> v0_2<T>.singleElement(): T {
    var i = 0
    val iterator = listIterator(0)
    val first = iterator.next()
    if (!iterator.hasNext()) {
        return first
    }
    val builder = StringBuilder("expected one element but was: <")
    builder.append(first)
    while (i < 4 && iterator.hasNext()) {
        builder.append(", ")
        builder.append(iterator.next())
        i++
    }
    if (iterator.hasNext()) {
        builder.append(", ...")
    }
    builder.append('>')
    throw IllegalArgumentException(builder.toString())
}

/**
 * Both loops go from high to low indices so each removal leaves the positions still to visit in
 * place; for size 6, start 1 and end 3, indices 5 and 4 are tested, 2 and 1 removed, and index 3
 * kept.
 */
public fun <T> MutableList<T>.removeMatchingRange(predicate: i_2<T>, startIndex: Int, endIndex: Int) {
    // matching elements after endIndex are removed, then the whole range [startIndex, endIndex)
    for (i in size - 1 downTo endIndex + 1) {
        if (predicate.apply(this[i])) {
            removeAt(i)
        }
    }
    for (i in endIndex - 1 downTo startIndex) {
        removeAt(i)
    }
}

/**
 * Zeros go first, then a dot left at the end, so "3.00000" becomes "3." and then "3".
 */
private val trailingZeros = Pattern.compile("0*$")
private val trailingDot = Pattern.compile("\\.$")
