/*
 * Keeps three bounded sample queues: draining (mode 0), charging (mode 1) and recent (mode 2).
 * After each addition it recomputes the mean current and temperature of the queue just changed.
 * getSampleValues turns a queue into a list of floats for display. addSample and getSampleValues
 * both synchronize on the singleton, so getSampleValues never sees a queue mid-trim.
 */
package app.battery;

import android.annotation.SuppressLint;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

import app.battery.model.BatterySample;
import app.common.SampleValueFunction;

public final class BatteryStatsCollector {
    @SuppressLint("StaticFieldLeak")
    public static volatile BatteryStatsCollector instance;
    /**
     * Recent samples, capped at 25 with the oldest dropped first.
     */
    public final LinkedList recentSamples = new LinkedList();
    /**
     * Charging and draining samples, each capped at 61 with the oldest dropped first.
     */
    public final LinkedList chargeSamples = new LinkedList();
    public final LinkedList drainSamples = new LinkedList();

    /**
     * Means written only by updateAverages; each stays 0 until the first sample of its mode.
     */
    public float chargeAvgTemperature;
    public float chargeAvgVoltage;
    public float drainAvgTemperature;
    public float drainAvgVoltage;
    public float sampleAvgTemperature;
    public float sampleAvgVoltage;

    public static BatteryStatsCollector getInstance() {
        if (instance == null) {
            synchronized (BatteryStatsCollector.class) {
                if (instance == null) {
                    instance = new BatteryStatsCollector();
                }
            }
        }
        return instance;
    }

    /**
     * A mode other than 0 to 2 stores nothing and leaves every average unchanged. Example: the
     * 62nd drain sample raises the size to 62 and the loop drops the oldest, back to 61.
     */
    public final synchronized void addSample(BatterySample sample, int mode) {
        LinkedList q;
        switch (mode) {
            case 0:
                drainSamples.add(sample);
                q = drainSamples;
                while (q.size() > 61) {
                    q.remove(0);
                }
                break;
            case 1:
                chargeSamples.add(sample);
                q = chargeSamples;
                while (q.size() > 61) {
                    q.remove(0);
                }
                break;
            case 2:
                recentSamples.add(sample);
                q = recentSamples;
                while (q.size() > 25) {
                    q.remove(0);
                }
                break;
            default:
        }
        // Runs under this method's lock, and the queue just gained a sample, so its size is at
        // least 1 in the divisions.
        updateAverages(mode);
    }

    /**
     * Not synchronized itself, so callers other than addSample must hold the collector's lock; an
     * empty queue would give NaN from 0/0. Example: currents 100, 200 and 300 average 200.
     */
    public final void updateAverages(int mode) {
        LinkedList q;
        float avgVoltage, avgTemp;
        switch (mode) {
            case 0:
                q = drainSamples;
                avgVoltage = 0f;
                avgTemp = 0f;
                Iterator dIt = q.iterator();
                while (dIt.hasNext()) {
                    BatterySample s = (BatterySample) dIt.next();
                    avgVoltage += s.current;
                    avgTemp += s.temperature;
                }
                // Plain mean over the whole queue (the "voltage" averages hold the current the chart shows in mA).
                drainAvgVoltage = avgVoltage / q.size();
                drainAvgTemperature = avgTemp / q.size();
                break;
            case 1:
                q = chargeSamples;
                avgVoltage = 0f;
                avgTemp = 0f;
                Iterator cIt = q.iterator();
                while (cIt.hasNext()) {
                    BatterySample s = (BatterySample) cIt.next();
                    avgVoltage += s.current;
                    avgTemp += s.temperature;
                }
                chargeAvgVoltage = avgVoltage / q.size();
                chargeAvgTemperature = avgTemp / q.size();
                break;
            case 2:
                q = recentSamples;
                avgVoltage = 0f;
                avgTemp = 0f;
                Iterator rIt = q.iterator();
                while (rIt.hasNext()) {
                    BatterySample s = (BatterySample) rIt.next();
                    avgVoltage += s.current;
                    avgTemp += s.temperature;
                }
                sampleAvgVoltage = avgVoltage / q.size();
                sampleAvgTemperature = avgTemp / q.size();
                break;
        }
    }

    /**
     * Type 0 maps through SampleValueFunction(1), and types 1 and 2 map to current too. Any other type
     * returns null. Each list is built new while holding the lock.
     */
    public final synchronized List<Float> getSampleValues(int type) {
        switch (type) {
            case 0:
                return (List<Float>) drainSamples.stream()
                        .map(new SampleValueFunction(1))
                        .collect(Collectors.toList());
            case 1:
                return (List<Float>) chargeSamples.stream()
                        .map(new VoltageValueFunction())
                        .collect(Collectors.toList());
            case 2:
                return (List<Float>) recentSamples.stream()
                        .map(new VoltageSampleFunction())
                        .collect(Collectors.toList());
            default:
                return null;
        }
    }
}
