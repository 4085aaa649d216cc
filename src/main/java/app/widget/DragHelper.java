package app.widget;

/** Drag state of a sheet being dragged or settling (the state values of a view drag helper). */
public class DragHelper {
    public static final int STATE_IDLE = 0;
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;

    public int dragState = STATE_IDLE;

    public boolean isSettling() {
        return dragState == STATE_SETTLING;
    }
}
