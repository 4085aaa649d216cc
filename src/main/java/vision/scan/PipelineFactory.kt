/*
 * Builds the Pipeline from the component's dimension range bounds and its task manager's handler.
 * Reading taskManager.value creates that manager, and starts its thread, if this has not happened
 * yet.
 */
package vision.scan

import app.icons.CoroutineDispatchers
import tasks.TaskManager

class PipelineFactory(private val component: ScannerComponent) : () -> Any {
    override fun invoke(): Any {
        val config = Pipeline.Config(
            component.config.dimensionsRangePx.first,
            component.config.dimensionsRangePx.last,
        )
        return Pipeline(
            config = config,
            threading = CoroutineDispatchers,
            handler = (component.taskManager.value as TaskManager).handler,
        )
    }
}
