/*
 * Supplies a new ResultCollector each time it is invoked.
 */
package vision.scan

object ResultCollectorFactory : () -> Any {
    override fun invoke(): Any = ResultCollector()
}
