/*
 * Turns touches on a square view into an ordered list of pad cells and draws it. onTouchEvent maps
 * each touch point through hitCell to a shared Cell instance, and addCell records it in both
 * pattern (the order) and drawn (a 3 x 3 grid of visited cells), which must change together;
 * clearPattern empties both. Listeners hear onPatternStart when a drawing begins, then
 * onPatternComplete with a copy of the cells when the finger lifts, or onPatternReset when the
 * drawing is abandoned. onDraw reads the same state, plus viewMode and the stealth flag, to paint
 * lines and dots; drawPattern feeds ids through the same addCell path without any touch.
 */
package ora.lib.applock.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The 3 x 3 pattern pad of the lock screens. The user draws through the dots; when the finger is
 * lifted the listeners get the drawn cells. View modes: 0 correct, 1 auto draw, 2 wrong (the path
 * shows in red until the pattern is cleared). In stealth mode the path is not drawn.
 */
public class PatternLockViewFixed extends View {

    /** One dot of the pad, row and column 0 to 2. */
    public static final class Cell {
        public final int row;
        public final int column;

        public Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        /** 0 to 8, row by row. */
        public int getId() {
            // For example row 1, column 2 gives id 5.
            return row * 3 + column;
        }

        @Override
        public String toString() {
            return "(row=" + row + ",column=" + column + ")";
        }
    }

    /**
     * One shared instance per position; Cell has no equals, so two cells from this table match by
     * identity only when they are the same position.
     */
    private static final Cell[][] CELLS = new Cell[3][3];

    static {
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                CELLS[i][j] = new Cell(i, j);
            }
        }
    }

    /** The listeners told of the drawing; the same list under both names. */
    public final ArrayList<PatternListener> listeners = new ArrayList<>();
    /**
     * Both fields point to one list object, so a listener added through either name is told
     * through both.
     */
    public final ArrayList<PatternListener> patternListeners = listeners;

    /**
     * At most 9 entries, since addCell refuses a cell already marked in drawn.
     */
    private final ArrayList<Cell> pattern = new ArrayList<>(9);
    private final boolean[][] drawn = new boolean[3][3];
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no finger position yet; onDraw only draws the trailing line once touchX is 0 or
     * more.
     */
    private float touchX = -1;
    private float touchY = -1;
    private boolean inProgress;
    private boolean inStealthMode;
    private boolean tactileFeedbackEnabled = true;
    private int viewMode = 0;

    public PatternLockViewFixed(Context context) {
        this(context, null);
    }

    public PatternLockViewFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotPaint.setColor(Color.WHITE);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);
        // An 8 dp stroke turned into pixels, e.g. 16 px on a screen of density 2.
        pathPaint.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
        setClickable(true);
    }

    /** The pattern as the text that is hashed: the cell ids in drawing order, e.g. "0124". */
    public static String toPatternString(PatternLockViewFixed view, List<?> pattern) {
        // A null list gives ""; every element must be a Cell or the cast throws. For cells (0,0),
        // (0,1), (1,1) the result is "014".
        if (pattern == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Object o : pattern) {
            sb.append(((Cell) o).getId());
        }
        return sb.toString();
    }

    public static String patternToString(PatternLockViewFixed view, List<?> pattern) {
        return toPatternString(view, pattern);
    }

    public void setInStealthMode(boolean inStealthMode) {
        this.inStealthMode = inStealthMode;
        invalidate();
    }

    public void setTactileFeedbackEnabled(boolean enabled) {
        this.tactileFeedbackEnabled = enabled;
    }

    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
        invalidate();
    }

    public int getViewMode() {
        return viewMode;
    }

    public List<Cell> getPattern() {
        // A copy, so callers cannot change the view's own list.
        return new ArrayList<>(pattern);
    }

    public void clearPattern() {
        pattern.clear();
        for (boolean[] row : drawn) {
            java.util.Arrays.fill(row, false);
        }
        // Clearing also leaves the wrong mode, so the red path ends with the pattern.
        viewMode = 0;
        inProgress = false;
        invalidate();
    }

    /** Clears the pattern and tells the listeners. */
    public void resetPattern() {
        clearPattern();
        // Walks a copy so a listener may add or remove listeners during the call without a
        // ConcurrentModificationException.
        for (PatternListener listener : new ArrayList<>(listeners)) {
            listener.onPatternReset();
        }
    }

    /** Enters a whole pattern as if it had been drawn (cells given by id 0 to 8). */
    public void drawPattern(int... cellIds) {
        // Runs the same start, add and complete steps as a touch drawing; id 7 maps to row 2,
        // column 1, a repeated id is skipped, and an id outside 0 to 8 throws.
        clearPattern();
        notifyStart();
        for (int id : cellIds) {
            addCell(CELLS[id / 3][id % 3]);
        }
        notifyComplete();
    }

    private void notifyStart() {
        for (PatternListener listener : new ArrayList<>(listeners)) {
            listener.onPatternStart();
        }
    }

    private void notifyComplete() {
        // Set before the listeners run, so none of them sees a drawing still in progress.
        inProgress = false;
        ArrayList<Cell> cells = new ArrayList<>(pattern);
        for (PatternListener listener : new ArrayList<>(listeners)) {
            listener.onPatternComplete(cells);
        }
        invalidate();
    }

    private void addCell(Cell cell) {
        // A drawn cell is never added twice, so passing back over a dot changes nothing.
        if (drawn[cell.row][cell.column]) {
            return;
        }
        drawn[cell.row][cell.column] = true;
        pattern.add(cell);
        if (tactileFeedbackEnabled) {
            // A failing haptic call is swallowed so it cannot stop a drawing; the flags make it
            // vibrate whatever the view and system settings are.
            try {
                performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
                        HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING | HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
            } catch (Exception ignored) {
            }
        }
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / 3f;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
    }

    private float centerX(int column) {
        // For a width of 300 with no padding each cell is 100 wide and column 1 is centred at 150.
        return getPaddingLeft() + column * cellWidth() + cellWidth() / 2f;
    }

    private float centerY(int row) {
        return getPaddingTop() + row * cellHeight() + cellHeight() / 2f;
    }

    /** The cell whose inner area holds the point, or null. */
    private Cell hitCell(float x, float y) {
        float w = cellWidth();
        float h = cellHeight();
        if (w <= 0 || h <= 0) {
            return null;
        }
        // The int cast truncates toward zero, so a point just left of the padding lands in column
        // 0; the radius test below then rejects it as far from that centre.
        int column = (int) ((x - getPaddingLeft()) / w);
        int row = (int) ((y - getPaddingTop()) / h);
        if (row < 0 || row > 2 || column < 0 || column > 2) {
            return null;
        }
        // A hit needs the point within 35% of the smaller cell side from the centre: with
        // 100-pixel cells the radius is 35, so (190, 150) is in column 1 but 40 from its centre
        // and misses.
        float radius = Math.min(w, h) * 0.35f;
        float dx = x - centerX(column);
        float dy = y - centerY(row);
        return dx * dx + dy * dy <= radius * radius ? CELLS[row][column] : null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // Every new touch drops the previous pattern and starts a fresh drawing.
                clearPattern();
                inProgress = true;
                notifyStart();
                Cell cell = hitCell(x, y);
                if (cell != null) {
                    addCell(cell);
                }
                touchX = x;
                touchY = y;
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                if (inProgress) {
                    // A move event can carry several batched points; checking each in order
                    // catches cells a fast swipe crosses between reports.
                    for (int i = 0; i < event.getHistorySize(); i++) {
                        Cell cell = hitCell(event.getHistoricalX(i), event.getHistoricalY(i));
                        if (cell != null) {
                            addCell(cell);
                        }
                    }
                    Cell cell = hitCell(x, y);
                    if (cell != null) {
                        addCell(cell);
                    }
                    touchX = x;
                    touchY = y;
                    invalidate();
                }
                return true;
            }
            case MotionEvent.ACTION_UP: {
                if (inProgress) {
                    // A lift that touched no cell is a reset, so listeners never get
                    // onPatternComplete with an empty list.
                    if (pattern.isEmpty()) {
                        inProgress = false;
                        resetPattern();
                    } else {
                        notifyComplete();
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_CANCEL: {
                if (inProgress) {
                    resetPattern();
                }
                return true;
            }
            default:
                // Other actions, such as extra pointers, are left unhandled.
                return false;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // An unspecified side takes the other side's size, and the smaller side wins, e.g. a 400
        // by 600 offer gives a 400 by 400 view.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            height = width;
        }
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = height;
        }
        int size = Math.min(width, height);
        setMeasuredDimension(size, size);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Dots are 8% of the smaller cell side, grown 1.6 times when selected.
        float dotRadius = Math.min(cellWidth(), cellHeight()) * 0.08f;
        // Stealth mode hides the path except in wrong mode 2, so a failed attempt still shows in
        // red.
        boolean showPath = !inStealthMode || viewMode == 2;
        pathPaint.setColor(viewMode == 2 ? Color.RED : Color.WHITE);
        if (showPath && !pattern.isEmpty()) {
            for (int i = 1; i < pattern.size(); i++) {
                Cell a = pattern.get(i - 1);
                Cell b = pattern.get(i);
                canvas.drawLine(centerX(a.column), centerY(a.row), centerX(b.column), centerY(b.row), pathPaint);
            }
            // The line to the finger only shows while drawing and once a touch position is known.
            if (inProgress && touchX >= 0) {
                Cell last = pattern.get(pattern.size() - 1);
                canvas.drawLine(centerX(last.column), centerY(last.row), touchX, touchY, pathPaint);
            }
        }
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                // Visited dots are white, or red in wrong mode; all others are light gray, and in
                // stealth mode every dot looks unvisited.
                boolean selected = showPath && drawn[i][j];
                dotPaint.setColor(selected ? (viewMode == 2 ? Color.RED : Color.WHITE) : Color.LTGRAY);
                canvas.drawCircle(centerX(j), centerY(i), selected ? dotRadius * 1.6f : dotRadius, dotPaint);
            }
        }
    }
}
