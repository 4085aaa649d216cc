/*
 * Builds a Processor around the component's detector, creating it on first access.
 */
package vision.scan

import detection.Detector

class ProcessorFactory(private val component: ScannerComponent) : () -> Any {
    override fun invoke(): Any = Processor(
        detector = component.detector.value as Detector
    )
}
