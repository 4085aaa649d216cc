/*
 * Runs a junk scan for a given JunkPackageScanner and drives periodic UI updates. updateState
 * starts a ScanRunnable thread for the scanner. It also starts a ProgressUpdater thread that posts
 * a k_2 task to the main-thread handler every 200 ms while scanning is true. onDestroy flags the
 * scanner and its log and temp-file scanners as cancelled and clears pending posts.
 */
package ora.lib.mireria.ui.presenter;

import app.util.AppUtils;

import android.os.Handler;
import android.os.Looper;

import com.moloco.sdk.acm.eventprocessing.k_2;

import app.core.ThLogger;

import junkscan.JunkLogScanner;
import junkscan.JunkPackageScanner;
import junkscan.JunkTempFileScanner;

import mvp.PresenterBase;

import scanning.ScanRunnable;

import app.contract2.TrafficMultiView;
import app.contract2.TrafficStateView;

@SuppressWarnings({"unused", "squid:ModifiersOrderCheck"})
public class ScanJunkPresenter extends PresenterBase<TrafficMultiView> implements TrafficStateView {
	public static final ThLogger log = ThLogger.forClass(ScanJunkPresenter.class);

	public JunkPackageScanner scanTask;
	public Handler handler;

	// Volatile because the ProgressUpdater thread polls it while other threads may write it.
	public volatile boolean scanning = true;

	@Override
	public final void onCreate(TrafficMultiView view) {
		handler = new Handler(Looper.getMainLooper());
	}

	@Override
	public final void updateState(JunkPackageScanner junkPackageScanner, boolean scanCache) {
		this.scanTask = junkPackageScanner;
		Thread calculateThread = new Thread(new ScanRunnable(this, scanCache));
		calculateThread.start();

		scanning = true;
		new Thread(new ProgressUpdater()).start();
	}

	public final class ProgressUpdater implements Runnable {
		@Override
		public final void run() {
			while (scanning) {
				handler.post(new k_2(ScanJunkPresenter.this, 2));
				AppUtils.sleep(200);
			}
		}
	}

	@Override
	public final void onDestroy() {
		if (scanTask != null) {
			scanTask.cancelled = true;
			JunkLogScanner logScanner = scanTask.logScanner;
			if (logScanner != null) {
				logScanner.cancelled = true;
			}
			JunkTempFileScanner tempFileScanner = scanTask.tempFileScanner;
			if (tempFileScanner != null) {
				tempFileScanner.cancelled = true;
			}
			scanTask = null;
		}
		// Removes the update posts queued so far.
		handler.removeCallbacksAndMessages(null);
	}
}
