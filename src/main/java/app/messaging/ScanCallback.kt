package app.messaging

import app.core.ThLogger
import callback.Callback
import webtab.ResultConsumer
import app.ui.contract.ScanViewContract
import io.bidmachine.NetworkRegistry
import ora.lib.common.ui.activity.BaseScanActivity
import ora.lib.alvavel.ui.presenter.AlvaVelMainPresenter
import scan.ScanMonitor

/**
 * Adapts one untyped target to several callback interfaces, each casting it to what it needs: a
 * presenter for scan results, a scan activity for the scanning flag, or a String-returning lambda
 * for get.
 */
class ScanCallback(val target: Any?) :
    Callback, NetworkRegistry.c_2, ResultConsumer, ScanMonitor.Listener {

    override fun accept(value: Any?) {
        val presenter = this.target as AlvaVelMainPresenter
        val result = value as AlvaVelMainPresenter.ScanResult
        val n: ThLogger = AlvaVelMainPresenter.LOG
        // Results that arrive while no view is attached are dropped without error.
        val view = presenter.view as ScanViewContract? ?: return
        // A started result shows the start state; otherwise the result's groups are shown.
        if (result.started) {
            view.showStart()
        } else {
            view.showGroups(result.groups)
        }
    }

    override fun b(isScan: Boolean) {
        val activity = this.target as BaseScanActivity<*>
        val u: ThLogger = BaseScanActivity.LOG4
        activity.setScanning(isScan)
    }

    override fun get(): Any? {
        return (target as Function0<*>).invoke() as String
    }
}
