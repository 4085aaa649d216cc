/*
 * Case-insensitive scheme and host checks on a Uri, where a null scheme or host yields false.
 */
package app.util2

import android.net.Uri

fun Uri.isGmsgUri(): Boolean = "gmsg".equals(scheme, ignoreCase = true) && "mobileads.google.com".equals(host, ignoreCase = true)

fun Uri.isHttpUri(): Boolean = scheme.equals("http", true) || scheme.equals("https", true)
