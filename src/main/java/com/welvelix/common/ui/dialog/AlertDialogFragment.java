package com.welvelix.common.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import app.dialog.ItemClickListener;
import app.dialog.SingleChoiceItemClickListener;

/**
 * The dialog fragment family's full builder: on top of {@link c_2.a_2} (title, message, custom
 * view, buttons) it has a title icon, a list of {@link Item}s shown through an {@link ItemAdapter}
 * (plain or single choice), button text colours, and a positive button that can keep the dialog
 * open. BaseDialogFragment and CommonDialogFragment builders are this builder.
 */
public class AlertDialogFragment extends c_2 {

    /** How the list entries are picked. */
    public enum ChoiceMode {
        None,
        SingleChoice
    }

    /** One entry of the dialog's list. */
    public static class Item extends c_2.e_2 {
        public Item(int id, CharSequence text) {
            super(id, text);
        }

        public Item(int id, CharSequence text, CharSequence comment) {
            super(id, text, comment);
        }
    }

    /** The list of the dialog; a single-choice list shows a check mark on the checked entry. */
    public static class ItemAdapter extends BaseAdapter {
        public final Context context;
        public List<Item> items;
        public ChoiceMode choiceMode;

        public ItemAdapter(Context context, List<Item> items, ChoiceMode choiceMode) {
            this.context = context;
            this.items = items;
            this.choiceMode = choiceMode;
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public Item getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return items.get(position).id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            boolean single = choiceMode == ChoiceMode.SingleChoice;
            View view = convertView;
            if (view == null) {
                view = LayoutInflater.from(context).inflate(single
                        ? android.R.layout.simple_list_item_single_choice
                        : android.R.layout.simple_list_item_1, parent, false);
            }
            Item item = items.get(position);
            TextView textView = (TextView) view.findViewById(android.R.id.text1);
            textView.setText(item.text);
            if (textView instanceof CheckedTextView) {
                ((CheckedTextView) textView).setChecked(item.checked);
            }
            return view;
        }
    }

    /**
     * Styles the buttons once the dialog shows (getButton has them only then) and, when the
     * positive button must not close the dialog, gives it a click that only calls its listener.
     * (Same steps as app.dialog.DialogShowListener, which depends on a feature screen.)
     */
    static final class ButtonStyler implements DialogInterface.OnShowListener {
        final Builder builder;
        final AlertDialog dialog;

        ButtonStyler(Builder builder, AlertDialog dialog) {
            this.builder = builder;
            this.dialog = dialog;
        }

        @Override
        public void onShow(DialogInterface d) {
            Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            Button neutral = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
            Button negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            if (positive != null) {
                positive.setAllCaps(false);
                if (builder.hasPositiveButtonTextColor) {
                    positive.setTextColor(builder.positiveButtonTextColor);
                }
                if (!builder.positiveButtonAutoDismiss) {
                    positive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (builder.positiveButtonListener != null) {
                                builder.positiveButtonListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                            }
                        }
                    });
                }
            }
            if (neutral != null) {
                neutral.setAllCaps(false);
            }
            if (negative != null) {
                negative.setAllCaps(false);
                negative.setTextColor(builder.hasNegativeButtonTextColor
                        ? builder.negativeButtonTextColor : builder.defaultNegativeButtonTextColor);
            }
        }
    }

    public static class Builder extends c_2.a_2 {
        public Drawable titleIcon;
        /** Title area visibility (View.VISIBLE / View.GONE). */
        public int headerVisibility = View.VISIBLE;
        public CharSequence negativeButtonText;
        public DialogInterface.OnClickListener negativeButtonListener;
        public DialogInterface.OnClickListener positiveButtonListener;
        /** When false the positive button only calls its listener and the dialog stays open. */
        public boolean positiveButtonAutoDismiss = true;
        /** Both buttons' text colour. */
        public boolean buttonColorEnabled;
        public boolean customButtonColorEnabled;
        public int customButtonColor;
        /** Positive button's text colour (buttonColor / positiveButtonColor of a_2). */
        public boolean positiveButtonColorEnabled;
        public int defaultNegativeButtonTextColor;
        public ItemAdapter adapter;
        public ChoiceMode choiceMode = ChoiceMode.None;
        public DialogInterface.OnClickListener choiceItemClickListener;

        public Builder(Context context) {
            super(context);
            TypedArray array = context.obtainStyledAttributes(new int[]{android.R.attr.textColorSecondary});
            defaultNegativeButtonTextColor = array.getColor(0, 0xFF757575);
            array.recycle();
        }

        public Builder setNegativeButton(int textRes, DialogInterface.OnClickListener listener, boolean highlight) {
            setNegativeButton(textRes, listener);
            return this;
        }

        @SuppressWarnings({"rawtypes", "unchecked"})
        private List<Item> listEntries() {
            List entries = u != null ? u : items != null ? items : listItems != null ? listItems : choiceItems;
            if (entries == null && arrayItems != null) {
                entries = new ArrayList();
                for (int i = 0; i < arrayItems.length; i++) {
                    entries.add(arrayItems[i]);
                }
            }
            if (entries == null) {
                return null;
            }
            List<Item> result = new ArrayList<>();
            for (int i = 0; i < entries.size(); i++) {
                Object entry = entries.get(i);
                if (entry instanceof Item) {
                    result.add((Item) entry);
                } else if (entry instanceof c_2.e_2) {
                    c_2.e_2 e = (c_2.e_2) entry;
                    Item item = new Item(e.id, e.text, e.comment);
                    item.checked = e.checked;
                    result.add(item);
                } else {
                    result.add(new Item(i, entry instanceof CharSequence ? (CharSequence) entry : String.valueOf(entry)));
                }
            }
            return result;
        }

        @Override
        public AlertDialog create() {
            // Readable fields first, then the one-letter ones of a_2.
            if (negativeText == null && negativeButtonText != null) {
                negativeText = negativeButtonText;
                negativeListener = negativeButtonListener;
            }
            positiveButtonAutoDismiss &= positiveButtonCloses;
            if (positiveButtonListener == null) {
                positiveButtonListener = positiveButtonClickListener;
            } else if (positiveButtonClickListener == null) {
                positiveButtonClickListener = positiveButtonListener;
            }
            if (headerVisibility != View.VISIBLE) {
                z = headerVisibility;
            }
            if (itemClickListener == null) {
                itemClickListener = v != null ? v : listItemClickListener != null ? listItemClickListener
                        : onItemClickListener != null ? onItemClickListener : arrayItemsListener;
            }
            if (choiceItemClickListener == null && choiceItems != null) {
                choiceItemClickListener = choiceClickListener;
            }
            if (!hasPositiveButtonTextColor) {
                Integer color = n ? Integer.valueOf(o)
                        : customButtonColorEnabled ? Integer.valueOf(customButtonColor)
                        : buttonColorEnabled || hasButtonColor ? Integer.valueOf(buttonColor)
                        : positiveButtonColorEnabled || hasPositiveButtonColor ? Integer.valueOf(positiveButtonColor) : null;
                if (color != null) {
                    hasPositiveButtonTextColor = true;
                    positiveButtonTextColor = color;
                }
            }
            if (!hasNegativeButtonTextColor) {
                Integer color = r ? Integer.valueOf(s)
                        : customButtonColorEnabled ? Integer.valueOf(customButtonColor)
                        : buttonColorEnabled ? Integer.valueOf(buttonColor) : null;
                if (color != null) {
                    hasNegativeButtonTextColor = true;
                    negativeButtonTextColor = color;
                }
            }
            n = false;
            r = false;
            hasButtonColor = false;
            hasPositiveButtonColor = false;

            // A list is shown in a ListView of its own so its clicks go through the item listeners.
            ListView listView = null;
            List<Item> entries = adapter == null ? listEntries() : null;
            if (adapter == null && entries != null) {
                boolean single = choiceItems != null || choiceItemClickListener != null;
                for (Item item : entries) {
                    single |= item.checked;
                }
                adapter = new ItemAdapter(context, entries, single ? ChoiceMode.SingleChoice : choiceMode);
            }
            if (adapter != null && y == null && customView == null && contentView == null) {
                listView = new ListView(context);
                listView.setAdapter(adapter);
                customView = listView;
            }
            @SuppressWarnings("rawtypes")
            List savedU = u, savedItems = items, savedListItems = listItems, savedChoiceItems = choiceItems;
            CharSequence[] savedArray = arrayItems;
            u = null;
            items = null;
            listItems = null;
            choiceItems = null;
            arrayItems = null;
            AlertDialog dialog = super.create();
            u = savedU;
            items = savedItems;
            listItems = savedListItems;
            choiceItems = savedChoiceItems;
            arrayItems = savedArray;

            if (titleIcon != null) {
                dialog.setIcon(titleIcon);
            }
            if (listView != null) {
                if (adapter.choiceMode == ChoiceMode.SingleChoice) {
                    listView.setOnItemClickListener(new SingleChoiceItemClickListener(this, dialog));
                } else {
                    listView.setOnItemClickListener(new ItemClickListener(this, dialog));
                }
            }
            dialog.setOnShowListener(new ButtonStyler(this, dialog));
            return dialog;
        }
    }
}
