/*
 * Fills a battery info screen from the BatteryMonitor singleton when the presenter resumes, then
 * keeps it current from EventBus events until it stops. onInit must run first, because it gets the
 * monitor from the view's context and every later method reads batteryModel. onResume pushes a
 * full snapshot and registers the presenter with EventBus. Each @Subscribe handler then updates
 * one part of the view on the main thread. onStop unregisters the presenter, so events stop
 * reaching the screen after that.
 */
package ora.lib.battery.ui.presenter;

import android.content.Intent;

import app.battery.BatteryMonitor;

import app.core.ThLogger;

import contract.BatteryInfoMainView;

import e40.BatteryLevelEvent;
import app.battery.model.BatterySample;
import app.battery.model.ChargeTimeEvent;
import e40.ChargingStateEvent;
import app.battery.model.DrainTimeEvent;
import app.battery.model.SampleEvent;

import mvp.PresenterBase;

import mvpview.BaseView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter that fills a BatteryInfoMainView from BatteryMonitor on resume, then keeps it current from
 * EventBus events until onStop.
 */
public class BatteryInfoMainPresenter extends PresenterBase {
    public static final ThLogger logger = new ThLogger("BatteryInfoMainPresenter");
    /**
     * Set in onInit and null until then, so onResume and the event handlers depend on onInit
     * having run.
     */
    public BatteryMonitor batteryModel;

    @Override
    public final void onInit(BaseView view) {
        // The view must be a BatteryInfoMainView; any other BaseView fails here with
        // ClassCastException.
        batteryModel = BatteryMonitor.getInstance(((BatteryInfoMainView) view).getContext());
    }

    @Override
    public final void onResume() {
        // The base view can be null once detached, and then the whole refresh is skipped,
        // including EventBus registration.
        BatteryInfoMainView view = (BatteryInfoMainView) this.view;
        if (view != null) {
            view.setBatteryLevel(batteryModel.getBatteryLevel());
            boolean isCharging = batteryModel.isCharging();
            // the source the battery is currently charging from
            String pluggedLabel = batteryModel.getPluggedLabel();
            // Charging state is only shown when the monitor can name a power source; a null label
            // leaves the previous state on screen.
            if (pluggedLabel != null) {
                view.setChargingState(pluggedLabel, isCharging);
            }
            // Only one estimate is pushed: time to full while charging, remaining drain time
            // otherwise.
            if (isCharging) {
                view.setChargeTime(batteryModel.getRandomizedChargeTime());
            } else {
                view.setDrainTime(batteryModel.drainTimeMillis);
            }
            Intent healthIntent = batteryModel.getBatteryIntent();
            // A missing intent and a missing extra both give -1, which the check below filters
            // out, so the view only ever receives a positive health value.
            int health = healthIntent == null ? -1 : healthIntent.getIntExtra("health", -1);
            if (health > 0) {
                view.setBatteryHealth(health);
            }
            Intent technologyIntent = batteryModel.getBatteryIntent();
            // Technology is skipped when absent rather than shown as empty.
            String technology = technologyIntent == null ? null : technologyIntent.getStringExtra("technology");
            if (technology != null) {
                view.setBatteryTechnology(technology);
            }
            Intent voltageIntent = batteryModel.getBatteryIntent();
            int voltage = voltageIntent == null ? -1 : voltageIntent.getIntExtra("voltage", -1);
            if (voltage > 0) {
                view.setBatteryVoltage(voltage);
            }
            // EventBus throws if a subscriber that is already registered registers again, and
            // onResume can run several times before onStop, hence the check.
            boolean registered = EventBus.getDefault().isRegistered(this);
            if (!registered) {
                EventBus.getDefault().register(this);
            }
        }
    }

    /**
     * Nothing happens on pause; events keep arriving until onStop.
     */
    @Override
    public final void onPause() {

    }

    @Override
    public final void onStop() {
        boolean registered = EventBus.getDefault().isRegistered(this);
        if (registered) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Each handler below runs on the main thread and returns early when the view is gone, so an
     * event that arrives after detach changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBatteryChargeChangedEvent(ChargeTimeEvent event) {
        logger.debug("==> onBatteryChargeChangedEvent, howLongToBeFull: " + event.timeToFull);
        BatteryInfoMainView view = (BatteryInfoMainView) this.view;
        if (view == null) {
            return;
        }
        view.setChargeTime(event.timeToFull);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBatteryChargingChangedEvent(ChargingStateEvent event) {
        logger.debug("==> onBatteryChargingChangedEvent, isCharging: " + event.charging);
        BatteryInfoMainView view = (BatteryInfoMainView) this.view;
        if (view != null) {
            // The event carries only the charging flag; the label is read from the monitor when
            // the event is handled, and a null label drops the update.
            String pluggedLabel = batteryModel.getPluggedLabel();
            if (pluggedLabel != null) {
                view.setChargingState(pluggedLabel, event.charging);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBatteryPercentChangedEvent(BatteryLevelEvent event) {
        logger.debug("==> onBatteryPercentChangedEvent, percent: " + event.percent);
        BatteryInfoMainView view = (BatteryInfoMainView) this.view;
        if (view == null) {
            return;
        }
        view.setBatteryLevel(event.percent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBatteryInfoUpdateEvent(SampleEvent event) {
        logger.debug("==> onBatteryInfoUpdateEvent");
        BatteryInfoMainView view = (BatteryInfoMainView) this.view;
        if (view == null) {
            return;
        }
        BatterySample sample = event.sample;
        batteryModel.getBatteryLevel();
        view.updateBatteryInfo(sample);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBatteryLifeChangedEvent(DrainTimeEvent event) {
        logger.debug("==> onBatteryLifeChangedEvent, batteryLife: " + event.batteryLife);
        BatteryInfoMainView view = (BatteryInfoMainView) this.view;
        if (view == null) {
            return;
        }
        view.setDrainTime(event.batteryLife);
    }
}
