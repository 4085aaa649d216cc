package ora.lib.wifisecurity.ui.activity;

import java.util.ArrayList;

/** The reveal delays (ms) of the four Wi-Fi checks, by check index. */
public final class ScanDelayList extends ArrayList<Long> {
}
