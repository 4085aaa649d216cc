/*
 * Runs one of three jobs chosen by type, on whatever thread executes it. Type 0 groups the
 * presenter's photos by month here and posts a DispatchTask of type 0 to display them. Type 1
 * sends an event and then shuts down a listener registry. Any other type empties the antivirus
 * scan result table.
 */
package app.garvevel.task;

import analytics.ConfigReaderBase;

import antivirus.AntivirusDataSource;
import app.antivirus.AntivirusManager;

import eventbus.ListenerRegistry;

import java.util.concurrent.CopyOnWriteArraySet;

import ora.lib.antivirus.ui.activity.AntivirusDeveloperActivity;
import ora.lib.garvevel.ui.presenter.GarveVelMainPresenter;

import app.battery.gradient.ViewabilityMapFactory;

public final class TaskRunner implements Runnable {
    public final int type;
    public final Object target;

    /**
     * Takes target before type, the reverse of DispatchTask's parameter order.
     */
    public TaskRunner(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                final GarveVelMainPresenter presenter = (GarveVelMainPresenter) this.target;
                presenter.mainHandler.post(
                        new DispatchTask(0, presenter,
                                GarveVelMainPresenter.groupByMonth(presenter.manager.getPhotos())));
                break;
            case 1:
                final ConfigReaderBase collector = (ConfigReaderBase) this.target;
                collector.sendEvent(collector.createEventTime(), 1028, new ViewabilityMapFactory());
                final ListenerRegistry registry = collector.listeners;
                // Iterating a CopyOnWriteArraySet walks a snapshot, so entries are marked released
                // and notified one by one. Only then does clear() remove them all, after which the
                // registry itself is marked released.
                final CopyOnWriteArraySet entries = registry.entries;
                // Releases every entry, delivering any pending notification first.
                for (ListenerRegistry.Entry entry : (CopyOnWriteArraySet<ListenerRegistry.Entry>) entries) {
                    ListenerRegistry.Callback callback = registry.callback;
                    entry.released = true;
                    if (entry.pendingNotify) {
                        entry.pendingNotify = false;
                        callback.invoke(entry.listener, entry.flags.build());
                    }
                }
                entries.clear();
                registry.released = true;
                break;
            default:
                final AntivirusDeveloperActivity activity = (AntivirusDeveloperActivity) this.target;
                ((AntivirusDataSource) AntivirusManager.getInstance(activity).dataSource)
                        .scanResultDao.dbHelper.getWritableDatabase().delete("scan_result", null, null);
                break;
        }
    }

}
