package com.applovin.impl;

import profile.DeviceProfile;

/** Start-up job run on its own thread. Kind 1 reads the device profile once. */
public final class ga_2 implements Runnable {
    public final Object target;
    public final int kind;

    public ga_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
            default:
                DeviceProfile.profile = DeviceProfile.load();
        }
    }
}
