package actionmenu;

import android.content.Context;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * A popup menu anchored on a view. Set {@link #items} and {@link #listener}, then call
 * {@link #show()}; picking an entry passes its {@link ActionEvent} to the listener.
 * A {@link Divider} in the items starts a new group, drawn with a line above it.
 */
public final class ActionHandler {
    public final Context context;
    public final View anchor;
    public List items = new ArrayList<>();
    public ActionListener listener;

    public ActionHandler(Context context, View anchor) {
        this.context = context;
        this.anchor = anchor;
    }

    public ActionHandler(View anchor) {
        this(anchor.getContext(), anchor);
    }

    public void show() {
        final PopupMenu popupMenu = new PopupMenu(context, anchor);
        Menu menu = popupMenu.getMenu();
        final List<ActionEvent> entries = new ArrayList<>();
        int group = 0;
        if (items != null) {
            for (Object item : items) {
                if (item instanceof Divider) {
                    group++;
                    continue;
                }
                ActionEvent event = (ActionEvent) item;
                // The menu item id is the position in entries, so two entries may share an id.
                MenuItem menuItem = menu.add(group, entries.size(), entries.size(), event.title);
                entries.add(event);
                if (event.iconRes != 0) {
                    menuItem.setIcon(event.iconRes);
                }
                if (event.checkable || event.isToggle) {
                    menuItem.setCheckable(true);
                    menuItem.setChecked(event.checked || event.isChecked);
                }
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            menu.setGroupDividerEnabled(true);
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                int index = menuItem.getItemId();
                if (index < 0 || index >= entries.size()) {
                    return false;
                }
                ActionEvent event = entries.get(index);
                ActionListener actionListener = listener;
                if (actionListener != null) {
                    actionListener.onAction(event);
                    actionListener.onActionSelected(event);
                    actionListener.onActionClick(event);
                    actionListener.onMenuItemSelected(event);
                }
                return true;
            }
        });
        popupMenu.show();
    }

    /** One entry of the menu. {@link #id} and {@link #kind} hold the same value. */
    public static class ActionEvent {
        public final int id;
        public final int kind;
        public final int iconRes;
        public final String title;
        /** Whether the entry shows a check mark; {@link #isToggle} is the same setting. */
        public boolean checkable;
        public boolean checked;
        public boolean isToggle;
        public boolean isChecked;

        public ActionEvent(int id, String title) {
            this(id, 0, title);
        }

        public ActionEvent(int id, int iconRes, String title) {
            this.id = id;
            this.kind = id;
            this.iconRes = iconRes;
            this.title = title;
        }
    }

    /** Starts a new group of entries. */
    public static final class Divider extends ActionEvent {
        public Divider() {
            super(-1, 0, null);
        }
    }

    /**
     * Told which entry was picked. The four methods are names of the same event; an implementation
     * overrides the one it uses, and all are called for each pick.
     */
    public interface ActionListener {
        default void onAction(ActionEvent event) {
        }

        default void onActionSelected(ActionEvent event) {
        }

        default void onActionClick(ActionEvent event) {
        }

        default void onMenuItemSelected(ActionEvent event) {
        }
    }
}
