package com.welvelix.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * The app's dialog fragment base (obfuscated name of ThinkDialogFragment). It shows and dismisses
 * itself without throwing once the host has saved its state, and builds its dialog with the
 * {@link a_2} builder (title, message or custom view or list, up to three buttons).
 */
public class c_2 extends DialogFragment {

    /** Shows this dialog on the activity under the tag, unless the activity is finishing or has saved its state. */
    public void showSafely(FragmentActivity activity, String tag) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        if (manager.isStateSaved()) {
            return;
        }
        show(manager, tag);
    }

    public void showSafely(Fragment fragment, String tag) {
        if (fragment == null || !fragment.isAdded()) {
            return;
        }
        FragmentManager manager = fragment.getChildFragmentManager();
        if (manager.isStateSaved()) {
            return;
        }
        show(manager, tag);
    }

    /**
     * The dialog for a fragment that has nothing to show (no activity or no arguments, e.g. after
     * the process was recreated): an empty dialog that closes itself as soon as it is shown.
     */
    public Dialog createFallbackDialog() {
        Context context = getContext();
        Dialog dialog = new Dialog(context != null ? context : requireActivity());
        dialog.setOnShowListener(d -> dismissAllowingStateLoss());
        return dialog;
    }

    /** Dismisses this dialog if it is shown, or finishes the activity when it is a dialog activity. */
    public void dismissSafely(FragmentActivity activity) {
        if (isAdded() && !getParentFragmentManager().isStateSaved()) {
            dismiss();
        } else if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    public void dismissSafely() {
        dismissSafely(getActivity());
    }

    /** A dialog fragment that belongs to an activity of type HOST. */
    public static class c_3<HOST extends FragmentActivity> extends c_2 {
        @SuppressWarnings("unchecked")
        public HOST getHostActivity() {
            return (HOST) getActivity();
        }

        public void showDialog(HOST activity, String tag) {
            showSafely(activity, tag);
        }
    }

    /** A dialog fragment that belongs to a fragment of type HOST. */
    public static class d_2<HOST extends Fragment> extends c_2 {
        @SuppressWarnings("unchecked")
        public HOST getHostFragment() {
            Fragment parent = getParentFragment();
            return (HOST) parent;
        }
    }

    /** One entry of a dialog's list: an id and a text. */
    public static class e_2 {
        public int id;
        public CharSequence text;
        public CharSequence comment;
        public boolean checked;

        public e_2(int id, CharSequence text) {
            this.id = id;
            this.text = text;
        }

        public e_2(int id, CharSequence text, CharSequence comment) {
            this(id, text);
            this.comment = comment;
        }

        @Override
        public String toString() {
            return text == null ? "" : text.toString();
        }
    }

    /**
     * Builds the AlertDialog of a dialog fragment. The one-letter fields are the names that
     * some callers use for the readable ones (c = title, j = message, y = custom view,
     * z = title visibility, u and v = list and its listener).
     */
    public static class a_2 {

        /** Told about the custom view once it is put in the dialog. */
        public interface a_3 {
            void a(View view);
        }

        public final Context context;

        // title
        public CharSequence c;
        public CharSequence title;
        public CharSequence titleText;
        public int titleStyle;
        public int z = View.VISIBLE;
        public int titleVisibility = View.VISIBLE;
        // message
        public CharSequence j;
        public CharSequence message;
        // custom view
        public View y;
        public View customView;
        public View contentView;
        public a_3 viewBinder;
        // positive button
        public CharSequence positiveButtonText;
        public DialogInterface.OnClickListener positiveButtonClickListener;
        public boolean positiveButtonCloses = true;
        // neutral button
        public CharSequence neutralButtonText;
        public DialogInterface.OnClickListener neutralButtonClickListener;
        // negative button
        public CharSequence negativeText;
        public DialogInterface.OnClickListener negativeListener;
        // button colours
        public boolean n;
        public int o;
        public boolean hasPositiveButtonTextColor;
        public int positiveButtonTextColor;
        public boolean hasPositiveButtonColor;
        public int positiveButtonColor;
        public boolean hasButtonColor;
        public int buttonColor;
        public boolean r;
        public int s;
        public boolean hasNegativeButtonTextColor;
        public int negativeButtonTextColor;
        // list items (e_2 entries or plain texts) and the listener told the clicked position
        @SuppressWarnings("rawtypes")
        public List u;
        public DialogInterface.OnClickListener v;
        @SuppressWarnings("rawtypes")
        public List items;
        public DialogInterface.OnClickListener itemClickListener;
        @SuppressWarnings("rawtypes")
        public List listItems;
        public DialogInterface.OnClickListener listItemClickListener;
        @SuppressWarnings("rawtypes")
        public List choiceItems;
        public DialogInterface.OnClickListener choiceClickListener;
        public DialogInterface.OnClickListener onItemClickListener;
        public CharSequence[] arrayItems;
        public DialogInterface.OnClickListener arrayItemsListener;

        public a_2(Context context) {
            this.context = context;
        }

        public a_2 setTitle(int titleRes) {
            this.c = context.getString(titleRes);
            return this;
        }

        public a_2 setTitle(CharSequence title) {
            this.c = title;
            return this;
        }

        public a_2 setHeaderTitle(CharSequence title) {
            return setTitle(title);
        }

        public a_2 setMessage(int messageRes) {
            this.j = context.getString(messageRes);
            return this;
        }

        public a_2 setMessage(CharSequence message) {
            this.j = message;
            return this;
        }

        /** closes: whether a tap on the button closes the dialog; when false the tap only calls the listener and the dialog stays open. */
        public a_2 setPositiveButton(int textRes, DialogInterface.OnClickListener listener, boolean closes) {
            this.positiveButtonText = context.getString(textRes);
            this.positiveButtonClickListener = listener;
            this.positiveButtonCloses = closes;
            return this;
        }

        public a_2 setPositiveButton(int textRes, DialogInterface.OnClickListener listener) {
            return setPositiveButton(textRes, listener, true);
        }

        public a_2 setNegativeButton(int textRes, DialogInterface.OnClickListener listener) {
            this.negativeText = context.getString(textRes);
            this.negativeListener = listener;
            return this;
        }

        /** A plain list of texts; the listener gets the tapped index. */
        public a_2 setItems(CharSequence[] texts, DialogInterface.OnClickListener listener) {
            this.arrayItems = texts;
            this.arrayItemsListener = listener;
            return this;
        }

        @SuppressWarnings("rawtypes")
        public a_2 setItems(List entries, DialogInterface.OnClickListener listener) {
            this.items = entries;
            this.itemClickListener = listener;
            return this;
        }

        public AlertDialog build() {
            return create();
        }

        private static <T> T first(T... values) {
            for (T value : values) {
                if (value != null) {
                    return value;
                }
            }
            return null;
        }

        @SuppressWarnings("rawtypes")
        private static CharSequence[] texts(List entries) {
            CharSequence[] result = new CharSequence[entries.size()];
            for (int i = 0; i < result.length; i++) {
                Object entry = entries.get(i);
                result[i] = entry instanceof e_2 ? ((e_2) entry).text
                        : entry instanceof CharSequence ? (CharSequence) entry : String.valueOf(entry);
            }
            return result;
        }

        /** Builds the dialog from what was set. */
        @SuppressWarnings("rawtypes")
        public AlertDialog create() {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            CharSequence titleValue = first(c, title, titleText);
            if (z == View.VISIBLE && titleVisibility == View.VISIBLE && !TextUtils.isEmpty(titleValue)) {
                builder.setTitle(titleValue);
            }
            CharSequence messageValue = first(j, message);
            if (!TextUtils.isEmpty(messageValue)) {
                builder.setMessage(messageValue);
            }
            View view = first(y, customView, contentView);
            if (view != null) {
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                builder.setView(view);
                if (viewBinder != null) {
                    viewBinder.a(view);
                }
            }
            if (arrayItems != null) {
                builder.setItems(arrayItems, arrayItemsListener);
            } else {
                List entries = first(u, items, listItems, choiceItems);
                if (entries != null) {
                    DialogInterface.OnClickListener listener =
                            first(v, itemClickListener, listItemClickListener, choiceClickListener, onItemClickListener);
                    int checked = -1;
                    for (int i = 0; i < entries.size(); i++) {
                        Object entry = entries.get(i);
                        if (entry instanceof e_2 && ((e_2) entry).checked) {
                            checked = i;
                        }
                    }
                    if (checked >= 0 || entries == choiceItems) {
                        builder.setSingleChoiceItems(texts(entries), checked, listener);
                    } else {
                        builder.setItems(texts(entries), listener);
                    }
                }
            }
            if (positiveButtonText != null) {
                builder.setPositiveButton(positiveButtonText, positiveButtonClickListener);
            }
            if (negativeText != null) {
                builder.setNegativeButton(negativeText, negativeListener);
            }
            if (neutralButtonText != null) {
                builder.setNeutralButton(neutralButtonText, neutralButtonClickListener);
            }
            final AlertDialog dialog = builder.create();
            final Integer positiveColor = n ? Integer.valueOf(o)
                    : hasPositiveButtonTextColor ? Integer.valueOf(positiveButtonTextColor)
                    : hasPositiveButtonColor ? Integer.valueOf(positiveButtonColor)
                    : hasButtonColor ? Integer.valueOf(buttonColor) : null;
            final Integer negativeColor = r ? Integer.valueOf(s)
                    : hasNegativeButtonTextColor ? Integer.valueOf(negativeButtonTextColor) : null;
            final boolean keepOpen = positiveButtonText != null && !positiveButtonCloses;
            final DialogInterface.OnClickListener positiveListener = positiveButtonClickListener;
            if (positiveColor != null || negativeColor != null || keepOpen) {
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface d) {
                        Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                        if (positiveColor != null && positive != null) {
                            positive.setTextColor(positiveColor);
                        }
                        if (keepOpen && positive != null) {
                            positive.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View button) {
                                    if (positiveListener != null) {
                                        positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                                    }
                                }
                            });
                        }
                        Button negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                        if (negativeColor != null && negative != null) {
                            negative.setTextColor(negativeColor);
                        }
                    }
                });
            }
            return dialog;
        }
    }

    @Override
    public Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }
}
