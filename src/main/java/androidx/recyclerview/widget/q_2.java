package androidx.recyclerview.widget;

/** Short-named list diff callbacks, for DiffUtil and ListAdapter. */
public final class q_2 {
    private q_2() {
    }

    /**
     * Compares an old and a new list by position: b, same item; a, same content; c, the change
     * payload (null for none); d, the new list's size; e, the old list's size.
     */
    public abstract static class b_2 extends DiffUtil.Callback {
        public abstract boolean a(int oldPosition, int newPosition);

        public abstract boolean b(int oldPosition, int newPosition);

        public Object c(int oldPosition, int newPosition) {
            return null;
        }

        public abstract int d();

        public abstract int e();

        @Override
        public final int getOldListSize() {
            return e();
        }

        @Override
        public final int getNewListSize() {
            return d();
        }

        @Override
        public final boolean areItemsTheSame(int oldPosition, int newPosition) {
            return b(oldPosition, newPosition);
        }

        @Override
        public final boolean areContentsTheSame(int oldPosition, int newPosition) {
            return a(oldPosition, newPosition);
        }

        @Override
        public final Object getChangePayload(int oldPosition, int newPosition) {
            return c(oldPosition, newPosition);
        }
    }

    /** Compares two items: b, same item; a, same content. */
    public abstract static class e_2 extends DiffUtil.ItemCallback<Object> {
        public abstract boolean a(Object oldItem, Object newItem);

        public abstract boolean b(Object oldItem, Object newItem);

        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            return b(oldItem, newItem);
        }

        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            return a(oldItem, newItem);
        }
    }
}
