/*
 * Message whose one field is a repeated list of items held in an ItemList; p() and s() read and
 * replace that list, and the list's own flag a, not the message's frozen state, decides whether it
 * can be edited.
 */
package ads_mobile_sdk;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.util2.MutableRandomAccessList;

/** Ad SDK message holding a repeated field of ju0 messages. */
public final class ku0 extends zs0 {
    private static final ku0 DEFAULT = new ku0();

    static {
        DEFAULT.freeze();
    }

    /**
     * Starts as an empty list with a false, so add, set and remove throw
     * UnsupportedOperationException until s() installs a list made by mutableCopy(); the shallow
     * clone of zs0.mutableCopy leaves a copy holding this same list.
     */
    private MutableRandomAccessList items = ItemList.frozenEmpty();

    private ku0() {
    }

    public static ku0 O() {
        return DEFAULT;
    }

    /** The items list (frozen unless its flag a is set). */
    public static MutableRandomAccessList p(ku0 message) {
        return message.items;
    }

    public static void s(ku0 message, MutableRandomAccessList list) {
        message.items = list;
    }

    /** Array-backed repeated field list. */
    static final class ItemList extends j_2 {
        private final List<Object> values;

        ItemList(Collection<?> values, boolean mutable) {
            super(mutable);
            // Copies into a new ArrayList, so later edits never reach the collection passed in.
            this.values = new ArrayList<>(values);
        }

        static ItemList frozenEmpty() {
            return new ItemList(new ArrayList<>(), false);
        }

        @Override
        public Object get(int index) {
            return values.get(index);
        }

        @Override
        public int size() {
            return values.size();
        }

        @Override
        public void add(int index, Object element) {
            if (!a) {
                throw new UnsupportedOperationException();
            }
            values.add(index, element);
        }

        @Override
        public Object set(int index, Object element) {
            if (!a) {
                throw new UnsupportedOperationException();
            }
            return values.set(index, element);
        }

        @Override
        public Object remove(int index) {
            if (!a) {
                throw new UnsupportedOperationException();
            }
            return values.remove(index);
        }

        @Override
        public MutableRandomAccessList mutableCopy(int capacity) {
            // The capacity argument is not used; the result is a separate, editable copy of the
            // current values, e.g. a frozen list of 2 items yields a mutable list of those same 2.
            return new ItemList(values, true);
        }
    }
}
