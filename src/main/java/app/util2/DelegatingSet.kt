/*
 * Exposes a wg3 built around a delegate set as a Kotlin Set.
 */
package app.util2

import ads_mobile_sdk.wg3

internal class DelegatingSet(delegate: Set<Any?>) : wg3(delegate), Set<Any?>
