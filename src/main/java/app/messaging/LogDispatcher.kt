/*
 * Forwards debug, info and warn messages to Logger, wrapping the message lambda unevaluated in a
 * different Callback type per level. A null tag selects Logger's untagged overload; otherwise the
 * tag is passed through.
 */
package app.messaging

import videocompress.MultiCallback
import logging.Logger
import logsink.LogSink
import app.task.SupplierWrapper

public class LogDispatcher : LogSink {

    override fun debug(tag: Any?, messageBuilder: () -> String) {
        if (tag == null) {
            Logger.debug(DelegatingHandler(messageBuilder))
            return
        }
        Logger.debug(tag, ScanCallback(messageBuilder))
    }

    override fun info(tag: Any?, messageBuilder: () -> String) {
        if (tag == null) {
            val supplier = MultiCallback(messageBuilder, 1)
            Logger.delegate.info(supplier)
            return
        }
        Logger.delegate.info(tag, SupplierWrapper(messageBuilder))
    }

    override fun warn(tag: Any?, messageBuilder: () -> String) {
        if (tag == null) {
            Logger.warn(StringSupplier(messageBuilder))
            return
        }
        Logger.warn(tag, DebugCallback(messageBuilder))
    }

}
