package tasks;

import java.util.List;

import videocompress.ui.view.VideoCompressView;

/** Kind 3: on the main thread, hands the looked-up videos to the compress preview screen. */
public final class IndexedTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public IndexedTask(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run() {
        ((VideoCompressView) target).showVideoList((List) value);
    }
}
