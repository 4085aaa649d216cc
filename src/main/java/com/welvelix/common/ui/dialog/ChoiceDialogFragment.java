package com.welvelix.common.ui.dialog;

/** The list entries of {@link c_2}'s choice dialogs, under the name part of the code uses. */
public final class ChoiceDialogFragment {

    private ChoiceDialogFragment() {
    }

    /** A choice: its id is also the value that choosing it stands for. */
    public static class Item extends c_2.e_2 {
        public final int value;

        public Item(int id, CharSequence text) {
            super(id, text);
            this.value = id;
        }
    }
}
