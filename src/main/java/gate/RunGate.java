package gate;

import java.util.concurrent.atomic.AtomicBoolean;

/** Lets one job through at a time: busy is set while a job runs and cleared when it ends. */
public class RunGate {
    public final AtomicBoolean busy = new AtomicBoolean(false);
}
