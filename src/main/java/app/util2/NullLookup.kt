/*
 * Resolver that never resolves anything: resolve returns null for every name.
 */
package app.util2

class NullLookup : ResolverFunction {

    override  fun  resolve(name: String): ResolvedResult? {
        return null
    }
}
