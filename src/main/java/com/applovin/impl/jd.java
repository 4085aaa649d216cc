package com.applovin.impl;

/**
 * Task posted on the main handler a while after a permission screen was opened for the user.
 * Kind 4 runs the check that was handed in (a Runnable) once the wait is over; the name says
 * which permission it is about.
 */
public final class jd implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public jd(int kind, Object target, Object arg) {
        this.a = kind;
        this.b = target;
        this.c = arg;
    }

    @Override
    public void run() {
        switch (this.a) {
            case 4:
                if (this.b instanceof Runnable) {
                    ((Runnable) this.b).run();
                }
                break;
            default:
                break;
        }
    }
}
